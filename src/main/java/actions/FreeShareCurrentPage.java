package actions;

import com.norrelor.cn.ui.freeshare.FreeShareActivity;

import java.util.concurrent.Callable;

/**
 * A gallery source; type 7 answers the free-share gallery's current page.
 */
public final class FreeShareCurrentPage implements Callable<Object> {
    public final Object target;
    public final int type;

    public FreeShareCurrentPage(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public Object call() {
        return ((FreeShareActivity) target).currentIndex;
    }
}
