/*
 * Dispatches clicks by the type given at construction. Type 6 loads and shows a reward video on
 * the task screen, type 2 downloads and shares the share gallery's picture, type 4 saves the image
 * result screen's picture, and type 7 selects Alipay on the VIP screen. Any other type does
 * nothing. If the type and the target's class don't match, the cast throws ClassCastException on
 * click.
 */
package clicks;

import android.view.View;

import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.ui.gallery.view.ShareCallback;
import com.norrelor.cn.ui.gallery.view.ShareFileCallback;
import com.norrelor.cn.ui.gallery.view.ShareResultActivity;
import com.norrelor.cn.ui.home.image.ImageResultListActivity;
import com.norrelor.cn.ui.mine.model.TaskModel;
import com.norrelor.cn.ui.mine.view.TaskFragment;
import com.norrelor.cn.ui.mine.view.VipActivity;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

import config.AppPaths;
import download.Downloader;
import utils.CommonUtils;

/**
 * One click handler for several screens; the type picks the branch and the target's class.
 */
public final class VideoDownloadAndAliPayClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public VideoDownloadAndAliPayClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            // Watch a reward video; the reward counts one of today's video uses.
            case 6:
                TaskFragment taskFragment = (TaskFragment) target;
                // Once today's video uses reach their limit, the click ends here and no ad is
                // loaded.
                if (TaskModel.usedUpToday(AccountSp.VIDEO_NO_USE, AccountSp.VIDEO_NO)) {
                    return;
                }
                // The ad is stored on the fragment before loadAD, so onADLoad can call showAD on
                // that same object.
                taskFragment.rewardVideoAd = new RewardVideoAD(taskFragment.requireContext(), "reward_video", new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        taskFragment.rewardVideoAd.showAD();
                    }

                    @Override
                    public void onReward() {
                        // Reward 0 is claimed only in onReward, not when the ad loads or fails.
                        taskFragment.model.getReward(0);
                    }

                    @Override
                    public void onError(String message) {
                        taskFragment.showError(message);
                    }
                });
                taskFragment.rewardVideoAd.loadAD();
                return;
            // Share the gallery's current picture once it is downloaded
            case 2:
                ShareResultActivity shareActivity = (ShareResultActivity) target;
                // The loading indicator goes up before the download starts.
                CommonUtils.showLoading(shareActivity);
                // The current page's result is saved to imageDir as timeText_position.jpg; for
                // example, position 2 gives "<timeText>_2.jpg". The file is then handed to
                // ShareCallback.
                Downloader.download(shareActivity.taskResults.get(shareActivity.position).getTaskResult(),
                        new ShareFileCallback(shareActivity, AppPaths.imageDir, shareActivity.timeText + "_" + shareActivity.position + ".jpg",
                                new ShareCallback(shareActivity)));
                return;
            // Download the current picture
            case 4:
                ImageResultListActivity imageActivity = (ImageResultListActivity) target;
                // Once the file is saved, the callback shows its absolute path after 已保存到.
                imageActivity.downloadImage(file -> imageActivity.showMessage("已保存到 " + file.getAbsolutePath()));
                return;
            // Alipay chosen
            case 7:
                VipActivity vipActivity = (VipActivity) target;
                // Selecting one method clears the other, and VipClickListener passes llWechatPay's
                // selected state to the pay call.
                vipActivity.binding.llAliPay.setSelected(true);
                vipActivity.binding.llWechatPay.setSelected(false);
                return;
            default:
        }
    }
}
