package clicks;

import android.view.View;

import com.norrelor.cn.data.entity.Product;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.ui.mine.view.VipActivity;

import util.AppUtils;

/**
 * VIP screen clicks: type 0 closes the screen, type 1 pays for the chosen product with the chosen
 * method; paying needs login.
 */
public final class VipClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final int type;

    public VipClickListener(VipActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            activity.finish();
            return;
        }
        if (!AccountSp.isLogin()) {
            AppUtils.startLoginActivity(activity);
            return;
        }
        if (activity.items.isEmpty()) {
            return;
        }
        Product product = (Product) activity.items.get(activity.payRetries);
        activity.model.pay(product, activity.binding.llWechatPay.isSelected());
    }
}
