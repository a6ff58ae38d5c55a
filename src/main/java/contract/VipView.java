package contract;

import androidx.lifecycle.LifecycleOwner;

import util.AppUtils;
import utils.CommonUtils;

/**
 * What the VIP model needs of its screen.
 */
public interface VipView {
    LifecycleOwner getLifecycleOwner();

    default void showError(String message) {
        CommonUtils.hideLoading();
        AppUtils.showToast(message);
    }
}
