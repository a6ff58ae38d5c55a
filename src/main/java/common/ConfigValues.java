package common;

import com.norrelor.cn.data.sp.SpHelper;

/**
 * Config counts, read from the same store and keys as AccountSp writes them.
 */
public final class ConfigValues {
    public static int getInt(String key) {
        return SpHelper.getInt(key);
    }
}
