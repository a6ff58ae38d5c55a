package androidx.camera.core.impl;

import com.norrelor.cn.ui.gallery.view.ShareResultActivity;

/**
 * A step posted after a gallery has its data; type 3 brings the share gallery's current page into
 * view.
 */
public final class O0O0ou166O0O0ou8bcu166_2 implements Runnable {
    public final Object target;
    public final int type;

    public O0O0ou166O0O0ou8bcu166_2(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        ShareResultActivity activity = (ShareResultActivity) target;
        if (!activity.isFinishing()) {
            activity.binding.recyclerView.scrollToPosition(activity.position);
        }
    }
}
