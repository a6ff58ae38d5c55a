/*
 * Drives ShareResultActivity on a two-picture work that StandIn registers with its server, once
 * per display type, and HistoryFragment on the local project table. Type 0 is checked for sharing,
 * and type 1 for submitting to the community while a HistoryFragment is already resumed. A failed
 * project is checked for its status row. Each test starts from cleared preferences and the one
 * model type stored in setUp, and it waits with StandIn.until wherever the activity works off the
 * main thread.
 */
package com.norrelor.cn.ui.gallery;

import static org.junit.Assert.assertEquals;
import static testing.StandIn.onDisk;

import com.norrelor.cn.data.sp.SpHelper;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrelor.MainApplication;
import com.norrelor.cn.R;
import com.norrelor.cn.data.DataMgr;
import com.norrelor.cn.data.dao.CoreDatabase;
import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.ui.gallery.view.ShareResultActivity;
import com.norrelor.cn.ui.history.view.HistoryFragment;

import testing.StandIn;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryAndHistoryTest {
    private FileInfo.TemplateListBean work;

    @Before
    public void setUp() {
        // Clears every stored preference so that no login, model list or flag carries over from
        // another test; commit() finishes before the next line runs.
        SpHelper.prefs.edit().clear().commit();
        // One model type, 0, whose name the type-0 test expects to find in tvMode.
        AccountSp.setModelType("[{\"modelType\":0,\"modelName\":\"通用模型\"}]");
        work = StandIn.work("雪山日出");
    }

    /**
     * The activity reads the work from the "info" extra and its mode from "type". setup() takes it
     * through create, start and resume before any assertion.
     */
    private ShareResultActivity gallery(int type) {
        Intent intent = new Intent(MainApplication.instance, ShareResultActivity.class).putExtra("info", (android.os.Parcelable) work).putExtra("type", type);
        return Robolectric.buildActivity(ShareResultActivity.class, intent).setup().get();
    }

    @Test
    public void typeZeroSharesAndFollowsTheSettledPage() {
        ShareResultActivity activity = gallery(0);
        assertEquals(View.VISIBLE, activity.binding.btnShare.getVisibility());
        assertEquals(View.GONE, activity.binding.btnSave.getVisibility());
        assertEquals("通用模型", activity.binding.tvMode.getText().toString());
        // Settling on page 1 of the two pictures moves position from 0 to 1, and the shared file
        // name below depends on that.
        StandIn.settle(activity.binding.recyclerView, 1);
        assertEquals(1, activity.position);

        // A long click on the prompt copies the work's prompt to the clipboard.
        activity.binding.tvPrompt.performLongClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("雪山日出", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // share downloads the current picture and hands it to the share chooser
        activity.binding.btnShare.performClick();
        // The picture is fetched off the main thread, so this polls. peek leaves the intent in
        // place for getNextStartedActivity to take.
        StandIn.until(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared stream is named timeText, an underscore, the settled position and .jpg, so
        // page 1 gives timeText_1.jpg.
        assertEquals(activity.timeText + "_1.jpg", ((android.net.Uri) ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    @Test
    public void typeOneSavesToTheCommunityAndTheHistoryHearsIt() throws Exception {
        // The history is added and resumed before the save, so it is already listening when the
        // activity submits.
        HistoryFragment history = new HistoryFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, history).commitNow();
        StandIn.until(() -> history.isResumed());

        AccountSp.setLoginState(true);
        ShareResultActivity activity = gallery(1);
        assertEquals(View.GONE, activity.binding.btnShare.getVisibility());
        assertEquals("投稿社区", activity.binding.tvCommunity.getText().toString());
        // The submission reaches the server asynchronously. The label turns to 已投稿 only once the
        // server's record of the work holds isCommunity 1.
        activity.binding.btnSave.performClick();
        StandIn.until(() -> activity.binding.tvCommunity.getText().toString().equals("已投稿"));
        assertEquals(1, StandIn.server().works.get(work.getTaskId()).get("isCommunity"));
        // a mode selection after the screen is shown still updates the label
        activity.taskResults.get(0).setIsCommunity(0);
        activity.modeProvider.onNext(0);
        StandIn.until(() -> activity.binding.tvCommunity.getText().toString().equals("投稿社区"));
        // the history list asks the server for the works again
        StandIn.until(() -> "minePaintRecords".equals(StandIn.server().lastForm.get("apiName")));
    }

    @Test
    public void historyShowsAFailedProjectsStatus() throws Exception {
        DataMgr.clearDb(MainApplication.instance);
        Project project = new Project();
        project.prompt = "失败的画";
        // completed -1 marks the project as failed, and its ctime carries the text the status cell
        // must show.
        project.completed = -1;
        project.ctime = "制作失败请重试";
        // onDisk runs the insert on AppExecutor after any writes already queued there, and it
        // blocks until the insert returns.
        onDisk(() -> CoreDatabase.getInstance(MainApplication.instance).projectDao().insertReturnIds(project));
        HistoryFragment history = new HistoryFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, history).commitNow();
        StandIn.until(() -> history.projects.size() == 1);
        RecyclerView list = history.requireView().findViewById(R.id.rvHistory);
        // Without measure and layout the RecyclerView creates no rows and getChildAt(0) is null;
        // 320 by 480 gives room for the one row.
        list.measure(0, 0);
        list.layout(0, 0, 320, 480);
        View row = list.getChildAt(0);
        assertEquals("制作失败请重试", ((android.widget.TextView) row.findViewById(R.id.txt_status)).getText().toString());
    }
}
