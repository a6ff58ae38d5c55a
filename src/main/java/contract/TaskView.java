package contract;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * What the task model needs of its screen.
 */
public interface TaskView {
    void showError(String errorMsg);

    void refreshCounts();

    Activity getHostActivity();

    LifecycleOwner getLifecycleOwner();
}
