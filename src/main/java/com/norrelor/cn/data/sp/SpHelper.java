package com.norrelor.cn.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrelor.MainApplication;

/**
 * The app's one preference store. putString and putInt take the value first and the key second;
 * putBoolean takes the key first.
 */
public final class SpHelper {
    // Bound on first use, which comes after MainApplication.onCreate has set the instance.
    public static SharedPreferences prefs = MainApplication.instance.getSharedPreferences("sp_data", Context.MODE_PRIVATE);

    public static boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public static void putString(String value, String key) {
        prefs.edit().putString(key, value).apply();
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public static void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
