package clicks;

import android.view.View;

import com.norrelor.cn.ui.freeshare.FreeShareActivity;
import com.norrelor.cn.ui.home.image.ImageResultListActivity;
import com.norrelor.cn.ui.mine.view.VipActivity;

/**
 * One click handler for several screens; the type picks the branch and the target's class.
 */
public final class WeChatPayAndShareClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public WeChatPayAndShareClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // WeChat Pay chosen
            case 11:
                VipActivity vipActivity = (VipActivity) target;
                vipActivity.binding.llWechatPay.setSelected(true);
                vipActivity.binding.llAliPay.setSelected(false);
                return;
            // Free share of the current item
            case 7:
                FreeShareActivity freeShareActivity = (FreeShareActivity) target;
                freeShareActivity.loadingDialog.show();
                freeShareActivity.presenter.share(freeShareActivity.itemList.get(freeShareActivity.currentIndex));
                return;
            // More: share the current picture
            case 9:
                ((ImageResultListActivity) target).shareImage();
                return;
            default:
        }
    }
}
