package androidx.camera.core;

import com.norrelor.MainApplication;

/**
 * A main-thread step; the type picks what it does. Type 2 shows the forced-logout dialog.
 */
public final class OOoOu17dOOoOu8d7u17d_2 implements Runnable {
    public final int type;

    public OOoOu17dOOoOu8d7u17d_2(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 2) {
            MainApplication.instance.showLoginOutDialog();
        }
    }
}
