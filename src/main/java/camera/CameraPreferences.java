/*
 * Holds one static SharedPreferences reference, which stays null until some code assigns it.
 */
package camera;

import android.content.SharedPreferences;

public final class CameraPreferences {
    public static SharedPreferences preferences;
}
