package imageresult;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The index listener the screen keeps with its scroll listeners, so onDestroy removes it too.
 */
public final class ResultScrollListener extends RecyclerView.OnScrollListener {
}
