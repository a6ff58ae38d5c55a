// Stand-in for the device identifier (OAID) provider: the device is not rebuilt, so the identifier
// is derived from the device's ANDROID_ID.
package com.bun.miitmdid;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public final class OaidProvider {
    public interface Listener {
        void onOaid(String oaid);
    }

    public static void request(Context context, Listener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onOaid(UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString());
    }
}
