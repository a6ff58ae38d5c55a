/*
 * Returns the screen's currentIndex each time it is called, so every caller gets the page index as
 * it stands at that moment, not when the source was built.
 */
package imageresult;

import com.norrelor.cn.ui.home.image.ImageResultListActivity;

import java.util.concurrent.Callable;

/**
 * The page the screen shows when asked.
 */
public final class ImageResultSource implements Callable<Object> {
    public final ImageResultListActivity activity;

    public ImageResultSource(ImageResultListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return activity.currentIndex;
    }
}
