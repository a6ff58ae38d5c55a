package actions;

import android.view.View;

import com.norrelor.cn.data.entity.MakeSameBean;
import com.norrelor.cn.ui.gallery.view.ShareResultActivity;

import common.LiveEventBus;

/**
 * Gallery clicks: type 0 closes the screen; type 1 asks the main screen to make the same again
 * and closes.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ShareResultActivity activity;
    public final int type;

    public ClickHandler(ShareResultActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 1) {
            LiveEventBus.Holder.INSTANCE.with("make_same").setValue(new MakeSameBean());
        }
        activity.finish();
    }
}
