/*
 * Joins prefix and name with no separator, so "a" and "b" give "ab".
 */
package com.norrelor.cn.data.sp;

public final class KeyUtils {
    public static String buildKey(String prefix, String name) {
        return prefix + name;
    }
}
