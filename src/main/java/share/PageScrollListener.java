package share;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The page listener the free-share screen keeps with its scroll listeners, so onDestroy removes
 * it too.
 */
public final class PageScrollListener extends RecyclerView.OnScrollListener {
}
