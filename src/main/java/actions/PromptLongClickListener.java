/*
 * Copies the share gallery's prompt text to the system clipboard under the label "prompt", then
 * shows a toast built from a string resource.
 */
package actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.norrelor.cn.ui.gallery.view.ShareResultActivity;

/**
 * A long press on the prompt copies it.
 */
public final class PromptLongClickListener implements View.OnLongClickListener {
    public final ShareResultActivity activity;

    public PromptLongClickListener(ShareResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("prompt", activity.template.getPrompt()));
        activity.showToast(activity.getString(2131821108));
        // Returning true consumes the long press, so the view does not also run its click
        // afterwards.
        return true;
    }
}
