/*
 * Builds the task-center screen: it shows counters for free uses, rewarded videos, shares and
 * market-score points, and hands each button to a shared click-listener class. initData gets a
 * TaskModel from a ViewModelProvider scoped to this fragment, links it back to this view as its
 * owner and keeps it as the presenter. It also listens on the "login" bus channel. refreshCounts
 * reads its numbers from UserDataSp and ConfigValues and writes them into the binding, so
 * onCreateView must have created the binding first. onResume reruns refreshCounts so the texts
 * catch up with counters changed while the screen was hidden.
 */
package com.norrelor.cn.ui.mine.view;

import clicks.TaskClickListener;

import common.ConfigValues;
import common.LiveEventBus;

import contract.TaskPresenter;
import contract.TaskView;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import clicks.VideoDownloadAndAliPayClickListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.norrelor.cn.base.BaseFragment;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;
import com.norrelor.cn.databinding.ActivityTaskBinding;
import com.norrelor.cn.ui.mine.model.TaskModel;

import observer.LiveDataObserver;

import util.AppUtils;

import utils.CommonUtils;
import clicks.ShareSaveAndBackClickListener;

public class TaskFragment extends BaseFragment implements TaskView {
    public static final int DEFAULT_VALUE = 0x0;
    public ActivityTaskBinding binding;
    public TaskPresenter model;
    public RewardVideoAD rewardVideoAd;

    public int requestState = -1;
    public boolean isRequesting = false;

    @Override
    public void initData() {
        // A provider scoped to this fragment returns the same TaskModel instance across
        // configuration changes instead of building a new one.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        TaskModel myModel = viewModelProvider.get(TaskModel.class);
        // The owner is set before the model is stored, so the presenter can reach this view as
        // soon as it is used.
        myModel.owner = this;
        setModel(myModel);
        // The observer is registered with this fragment as lifecycle owner, so login events are
        // tied to the fragment's lifecycle.
        LiveEventBus.Holder.INSTANCE.get("login")
                .observe(this, new LiveDataObserver(this, 3));
    }

    @Override
    public void showError(String errorMsg) {
        AppUtils.showToast(errorMsg);
        // The presenter is told only after the toast is posted, so it learns the message has
        // already been shown.
        model.onErrorShown();
    }

    @Override
    public void initEvents() {
        // Back and market-score use the same TaskClickListener class and differ only in the
        // integer argument, which selects the action.
        binding.ivBack.setOnClickListener(new TaskClickListener(this, 0));
        binding.btnWatchVideo.setOnClickListener(new VideoDownloadAndAliPayClickListener(this, 6));
        binding.btnShare.setOnClickListener(new ShareSaveAndBackClickListener(this,
                11));
        binding.btnMarketScore.setOnClickListener(new TaskClickListener(this, 1));
    }

    public void setModel(Object object) {
        // The cast throws ClassCastException for any object that is not a TaskPresenter, so the
        // model passed in from initData must implement that contract.
        this.model = (TaskPresenter) object;
    }

    public void refreshCounts() {
        AccountSp.getAppStartCount("taskCenter");
        int freeNo = UserDataSp.getFreeNo();
        binding.tvFreeCount.setText(getString(2131821220, freeNo));
        int videoNo = ConfigValues.getInt("videoNo");
        // 当日已用次数以日期为前缀存储
        String procName = CommonUtils.currentDate("yyyy-MM-dd");
        // The key is the current date followed by "videoNoUse", so each calendar day reads a
        // separate counter.
        int videoNoTodayCount = ConfigValues.getInt(procName + "videoNoUse");
        int videoNoPrice = ConfigValues.getInt("videoNo");
        binding.tvVideoCount.setText(getString(2131821099, videoNo, videoNoTodayCount, videoNoPrice));

        int videoPoint = ConfigValues.getInt("videoPoint");
        binding.tvVideoPoint.setText(getString(2131821092, videoPoint));

        String procNameShare = CommonUtils.currentDate("yyyy-MM-dd");
        int shareNoTodayCount = ConfigValues.getInt(procNameShare + "shareNoUse");
        int shareNoPrice = ConfigValues.getInt("shareNo");
        // The format receives today's used share count first and then the configured "shareNo"
        // value.
        binding.tvShareCount.setText(getString(2131821097, shareNoTodayCount, shareNoPrice));

        int shareNoPoint = ConfigValues.getInt("shareNoPoint");
        binding.tvSharePoint.setText(getString(2131821092, shareNoPoint));

        int marketScorePoint = ConfigValues.getInt("marketScorePoint");
        // All three point labels share one format resource and differ only in the config key read.
        binding.tvMarketScorePoint.setText(getString(2131821092, marketScorePoint));
    }

    @Override
    public void initViews() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityTaskBinding.inflate(inflater, container);
        return binding.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the ad reference so the fragment no longer holds it after destruction.
        rewardVideoAd = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume rather than once, because the counters can change while
        // another screen is in front.
        refreshCounts();
    }


    @Override
    public Activity getHostActivity() {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        return requireActivity();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
