package androidx.activity;

public final class KeyUtils {
    public static String buildKey(String prefix, String name) {
        return prefix + name;
    }
}
