/*
 * Fixes the images folder under the app's external files directory once at class load, creating
 * it; MainApplication.instance must be set by then.
 */
package config;

import com.norrelor.MainApplication;

import java.io.File;

/**
 * Where the app keeps downloaded pictures.
 */
public final class AppPaths {
    public static final String imageDir = imageDir();

    private static String imageDir() {
        File dir = new File(MainApplication.instance.getExternalFilesDir(null), "images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
