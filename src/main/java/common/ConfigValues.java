package common;

import OO0Ou232OO0Oud4au232.SpHelper;

/**
 * Config counts, read from the same store and keys as AccountSp writes them.
 */
public final class ConfigValues {
    public static int getInt(String key) {
        return SpHelper.getInt(key);
    }
}
