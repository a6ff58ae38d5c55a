/*
 * Holds three named int constants; its throwing constructor means it is never instantiated.
 */
package com.norrelor.cn;

public final class R$xml {
    public static final int backup_rules = 2132017152;
    public static final int data_extraction_rules = 2132017153;
    public static final int file_paths = 2132017154;

    public R$xml() {
        throw null;
    }
}
