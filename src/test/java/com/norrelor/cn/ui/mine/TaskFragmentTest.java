/*
 * Mounts TaskFragment in a bare FragmentActivity after storing a free count of 3, five daily
 * videos worth 10 points each, three shares worth 5 and a market-score reward of 20. The tests
 * check the labels built from these values, their refresh on the "login" event, a rewarded video,
 * the used-up case and showError. Today's video use is stored under a key made of the current
 * yyyy-MM-dd date followed by AccountSp.VIDEO_NO_USE.
 */
package com.norrelor.cn.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrelor.cn.data.sp.SpHelper;

import androidx.fragment.app.FragmentActivity;

import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.data.sp.UserDataSp;
import com.norrelor.cn.ui.mine.view.TaskFragment;

import common.LiveEventBus;
import testing.StandIn;
import utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    private TaskFragment fragment;

    @Before
    public void setUp() {
        SpHelper.prefs.edit().clear().commit();
        // Starts the server and points the app at it before the fragment makes its first requests.
        StandIn.server();
        UserDataSp.setFreeNo(3);
        SpHelper.putInt(5, AccountSp.VIDEO_NO);
        SpHelper.putInt(10, AccountSp.VIDEO_POINT);
        SpHelper.putInt(3, AccountSp.SHARE_NO);
        SpHelper.putInt(5, AccountSp.SHARE_POINT);
        SpHelper.putInt(20, AccountSp.MARKET_SCORE_POINT);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TaskFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void showsTheStoredCountsAndRefreshesOnLogin() {
        assertEquals("今日免费次数：3", fragment.binding.tvFreeCount.getText().toString());
        assertEquals("看视频领次数（每日5次，已看0/5）", fragment.binding.tvVideoCount.getText().toString());
        assertEquals("+5积分", fragment.binding.tvSharePoint.getText().toString());
        assertEquals("+20积分", fragment.binding.tvMarketScorePoint.getText().toString());
        UserDataSp.setFreeNo(7);
        // The label is asserted right after setValue with no wait, so the refresh must happen
        // during that call.
        LiveEventBus.Holder.INSTANCE.get("login").setValue(true);
        assertEquals("今日免费次数：7", fragment.binding.tvFreeCount.getText().toString());
    }

    @Test
    public void watchedVideoCountsTodaysUseAndAddsThePoints() {
        fragment.binding.btnWatchVideo.performClick();
        String videoUse = CommonUtils.currentDate("yyyy-MM-dd") + AccountSp.VIDEO_NO_USE;
        // A finished video adds 1 to today's count and VIDEO_POINT, 10, to the points.
        StandIn.until(() -> SpHelper.getInt(videoUse) == 1);
        assertEquals(10, UserDataSp.getPoint());
        assertEquals("看视频领次数（每日5次，已看1/5）", fragment.binding.tvVideoCount.getText().toString());
    }

    @Test
    public void usedUpVideosClaimNothing() {
        // Five uses today equals VIDEO_NO, so the click only toasts and loads no ad.
        SpHelper.putInt(5, CommonUtils.currentDate("yyyy-MM-dd") + AccountSp.VIDEO_NO_USE);
        fragment.binding.btnWatchVideo.performClick();
        StandIn.until(() -> StandIn.toast() != null);
        assertEquals("今日次数已用完", StandIn.toast());
        assertEquals(null, fragment.rewardVideoAd);
    }

    @Test
    public void showErrorToastsAndTellsTheModel() {
        CommonUtils.showLoading(fragment.requireActivity());
        fragment.showError("出错了");
        StandIn.until(() -> StandIn.toast() != null);
        assertEquals("出错了", StandIn.toast());
        // showError also closes the loading dialog opened above, leaving CommonUtils.loadingDialog
        // null.
        assertTrue(CommonUtils.loadingDialog == null);
    }
}
