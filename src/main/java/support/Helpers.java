package support;

import android.os.Environment;

public final class Helpers {
    public static boolean canUseStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static int toInt(double value) {
        return (int) value;
    }
}
