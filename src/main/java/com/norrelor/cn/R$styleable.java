/*
 * Pairs a two-element int array with index constants 0 and 1 that name each element.
 */
package com.norrelor.cn;

public final class R$styleable {
    public static final int[] EditTextField = {2130903252, 2130903253};
    public static final int EditTextField_clearButtonDrawable = 0;
    public static final int EditTextField_clearButtonMode = 1;

    public R$styleable() {
        throw null;
    }
}
