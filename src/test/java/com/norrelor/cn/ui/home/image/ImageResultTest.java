/*
 * Opens ImageResultListActivity on a two-picture work that StandIn registers with its server. The
 * tests check the page index, copying the prompt, saving the current picture to AppPaths.imageDir,
 * submitting to the community, the community label hidden when openVip is true, and the finish
 * when the "info" extra is missing. setUp clears preferences and sets openVip false, so the
 * community label shows unless a test turns the flag on.
 */
package com.norrelor.cn.ui.home.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrelor.cn.data.sp.SpHelper;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norrelor.MainApplication;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.sp.AccountSp;

import config.AppPaths;
import testing.StandIn;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageResultTest {
    private FileInfo.TemplateListBean work;

    @Before
    public void setUp() {
        SpHelper.prefs.edit().clear().commit();
        AccountSp.setOpenVip(false);
        work = StandIn.work("月光下的森林");
    }

    private ImageResultListActivity open() {
        Intent intent = new Intent(MainApplication.instance, ImageResultListActivity.class).putExtra("info", (android.os.Parcelable) work);
        return Robolectric.buildActivity(ImageResultListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheIndexAndFollowsTheSettledPage() {
        ImageResultListActivity activity = open();
        // tvIndex counts from 1 over the two pictures while currentIndex counts from 0, so page 1
        // reads 2/2 with currentIndex 1.
        assertEquals("1/2", activity.binding.tvIndex.getText().toString());
        StandIn.settle(activity.binding.recyclerView, 1);
        StandIn.until(() -> activity.binding.tvIndex.getText().toString().equals("2/2"));
        assertEquals(1, activity.currentIndex);
    }

    @Test
    public void copyPutsThePromptOnTheClipboard() {
        ImageResultListActivity activity = open();
        activity.binding.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("月光下的森林", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void downloadWritesTheCurrentPicture() {
        ImageResultListActivity activity = open();
        activity.binding.btnDownload.performClick();
        // The file is named fileTimestamp, an underscore, the current index and .jpg; no page was
        // settled, so the index is 0.
        File file = new File(AppPaths.imageDir, activity.fileTimestamp + "_0.jpg");
        // The write happens off the main thread, so this waits for a non-empty file and then for
        // the toast naming its absolute path.
        StandIn.until(() -> file.length() > 0);
        StandIn.until(() -> StandIn.toast() != null);
        assertEquals("已保存到 " + file.getAbsolutePath(), StandIn.toast());
    }

    @Test
    public void submittingToTheCommunityTurnsTheLabelShared() {
        ImageResultListActivity activity = open();
        assertEquals("投稿社区", activity.binding.tvCommunity.getText().toString());
        activity.binding.tvCommunity.performClick();
        StandIn.until(() -> activity.binding.tvCommunity.getText().toString().equals("已投稿"));
        assertEquals(1, StandIn.server().works.get(work.getTaskId()).get("isCommunity"));
    }

    @Test
    public void nonVipUsersSeeNoCommunityButton() {
        // Set before open() so that the activity reads true while it builds its screen.
        AccountSp.setOpenVip(true);
        assertEquals(View.GONE, open().binding.tvCommunity.getVisibility());
    }

    @Test
    public void missingInfoFinishesWithAToast() {
        // The activity is built with no intent, so there is no "info" extra; it finishes during
        // setup and toasts 图片加载异常请重试.
        ImageResultListActivity activity = Robolectric.buildActivity(ImageResultListActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        StandIn.until(() -> StandIn.toast() != null);
        assertEquals("图片加载异常请重试", StandIn.toast());
    }
}
