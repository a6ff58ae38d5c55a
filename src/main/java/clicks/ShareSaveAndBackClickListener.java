package clicks;

import android.content.Intent;
import android.view.View;

import com.norrelor.cn.R;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.ui.freeshare.FreeShareActivity;
import com.norrelor.cn.ui.gallery.view.ShareResultActivity;
import com.norrelor.cn.ui.mine.model.TaskModel;
import com.norrelor.cn.ui.mine.view.TaskFragment;


/**
 * One click handler for several screens; the type picks the branch and the target's class.
 */
public final class ShareSaveAndBackClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ShareSaveAndBackClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // Share the app; the share counts one of today's share uses.
            case 11:
                TaskFragment taskFragment = (TaskFragment) target;
                if (TaskModel.usedUpToday(AccountSp.SHARE_NO_USE, AccountSp.SHARE_NO)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, v.getContext().getString(R.string.app_name));
                taskFragment.startActivity(Intent.createChooser(intent, v.getContext().getString(R.string.share)));
                taskFragment.model.getReward(1);
                return;
            // Save: the gallery's current picture goes into the community
            case 5:
                ((ShareResultActivity) target).loginHandler.shareToCommunity();
                return;
            // Back from the free-share gallery
            case 4:
                ((FreeShareActivity) target).finish();
                return;
            default:
        }
    }
}
