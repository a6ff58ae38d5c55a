package com.norrelor.cn.ui.mine.model;

import androidx.lifecycle.ViewModel;

import app.api.PaymentApi;
import app.network.ApiClient;

import callback.ResultCallback;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;

import com.norrelor.cn.data.sp.SpHelper;
import common.ConfigValues;
import contract.TaskPresenter;
import contract.TaskView;
import util.AppUtils;
import utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class TaskModel extends ViewModel implements TaskPresenter {
    public TaskView owner;

    /**
     * Asks the server for the reward and adds its points; a video or share reward also counts one
     * use for today.
     */
    @Override
    public void getReward(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        CommonUtils.showLoading(owner.getHostActivity());
        PaymentApi api = (PaymentApi) ApiClient.getInstance().create(PaymentApi.class);
        api.getRewards(params).observe(owner.getLifecycleOwner(), new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (type < 2) {
                    String key = todayUseKey(type == 0 ? AccountSp.VIDEO_NO_USE : AccountSp.SHARE_NO_USE);
                    SpHelper.putInt(ConfigValues.getInt(key) + 1, key);
                }
                Map data = (Map) ((ApiResponse) result).getData();
                UserDataSp.setPoint(UserDataSp.getPoint() + ((Number) data.get("point")).intValue());
                owner.refreshCounts();
            }

            @Override
            public void onFailure(String message) {
                owner.showError(message);
            }

            @Override
            public void onFinish() {
                CommonUtils.hideLoading();
            }
        }));
    }

    /**
     * The key of today's use count of a kind (AccountSp.VIDEO_NO_USE or SHARE_NO_USE).
     */
    public static String todayUseKey(String use) {
        return CommonUtils.currentDate("yyyy-MM-dd") + use;
    }

    /**
     * True, after telling the user, when today's uses of the kind have reached the day's allowance.
     */
    public static boolean usedUpToday(String use, String allowanceKey) {
        if (ConfigValues.getInt(todayUseKey(use)) < ConfigValues.getInt(allowanceKey)) {
            return false;
        }
        AppUtils.showToast("今日次数已用完");
        return true;
    }

    @Override
    public void onErrorShown() {
        CommonUtils.hideLoading();
    }
}
