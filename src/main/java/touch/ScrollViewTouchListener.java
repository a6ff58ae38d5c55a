package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a scrolling text view keep its touch from the parents while it scrolls.
 */
public final class ScrollViewTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        return false;
    }
}
