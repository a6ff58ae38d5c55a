/*
 * Keeps the OAID in UserDataSp: fetchIdentifier asks OaidProvider, which calls onOaid on the given
 * manager, and getIdentifier reads back whatever was last stored.
 */
package identifier;

import android.content.Context;

import com.bun.miitmdid.OaidProvider;
import com.norrelor.cn.data.sp.UserDataSp;

/**
 * Keeps the device's advertising identifier (OAID) in the user data store.
 */
public final class IdentifierManager implements OaidProvider.Listener {
    public Context context;

    public static final class Holder {
        public static final IdentifierManager INSTANCE = new IdentifierManager();
    }

    /**
     * Does not wait for a fetch; it returns only what is already stored.
     */
    public static String getIdentifier(Context context) {
        return UserDataSp.getDeviceOAID();
    }

    public static void fetchIdentifier(Context context, IdentifierManager manager) {
        OaidProvider.request(context, manager);
    }

    @Override
    public void onOaid(String oaid) {
        UserDataSp.setDeviceOAID(oaid);
    }
}
