/*
 * Tests picture creation from start to end. The home tab collects the prompt, model and size and
 * starts GetPictureService. The service sends a create request to the server, polls it, updates
 * the project row and posts results on LiveEventBus. Other tests start the service directly with
 * intent extras, and use the server's nextCreateCode and nextPollCode to reach the error branches.
 * setUp clears the prefs, the database and the server's task map.
 */
package com.norrelor.cn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StandIn.onDisk;

import com.norrelor.cn.data.sp.SpHelper;

import android.content.Intent;
import android.widget.RadioGroup;

import com.norrelor.MainApplication;
import com.norrelor.cn.R;
import com.norrelor.cn.data.DataMgr;
import com.norrelor.cn.data.dao.CoreDatabase;
import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.dao.project.ProjectDao;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.ui.MainActivity;
import com.norrelor.cn.ui.home.view.HomeFragment;

import common.LiveEventBus;
import server.StandInServer;
import testing.StandIn;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatePictureTest {
    private StandInServer server;
    private ProjectDao dao;

    @Before
    public void setUp() throws Exception {
        SpHelper.prefs.edit().clear().commit();
        server = StandIn.server();
        dao = CoreDatabase.getInstance(MainApplication.instance).projectDao();
        DataMgr.clearDb(MainApplication.instance);
        onDisk(() -> null);
        server.tasks.clear();
        // The bus holder is a shared singleton that keeps its last values between tests. Resetting
        // both events to null means a non-null value can only come from this test.
        LiveEventBus.Holder.INSTANCE.with("EVENT_CREATE_IMAGE_SUCCESS").setValue(null);
        LiveEventBus.Holder.INSTANCE.with("EVENT_NO_TIMES").setValue(null);
    }

    @Test
    public void homeCreatesThePictureAndSavesTheProject() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragments are read only once the activity reports tab 0 as current.
        StandIn.until(() -> activity.current == 0);
        HomeFragment home = (HomeFragment) activity.fragments[0];
        home.etPrompt.setText("湖边的小屋");
        // The second model is picked, and the request below is expected to carry modelType "2".
        home.selectItem(1);
        RadioGroup sizes = home.requireView().findViewById(R.id.rgSize);
        // The third size button is expected to give a work of width 576.
        sizes.getChildAt(2).performClick();
        home.requireView().findViewById(R.id.btnCreate).performClick();
        // Robolectric records a started service; the test hands it on as the system would
        StandIn.until(() -> shadowOf(MainApplication.instance).peekNextStartedService() != null);
        Intent started = shadowOf(MainApplication.instance).getNextStartedService();
        // The recorded intent is handed to a service built here. Flags are 0 and the start id is
        // 1.
        Robolectric.buildService(GetPictureService.class, started).create().startCommand(0, 1);

        StandIn.until(() -> LiveEventBus.Holder.INSTANCE.get("EVENT_CREATE_IMAGE_SUCCESS").getValue() != null);
        FileInfo.TemplateListBean work = (FileInfo.TemplateListBean) LiveEventBus.Holder.INSTANCE.get("EVENT_CREATE_IMAGE_SUCCESS").getValue();
        assertEquals("湖边的小屋", work.getPrompt());
        assertEquals(576, work.getWidth());
        // The server's task map holds the form it received for each task id.
        Map<String, String> request = server.tasks.get(work.getTaskId());
        assertEquals("2", request.get("modelType"));
        // onDisk throws a checked exception that the condition cannot throw, so it is wrapped.
        // completed 2 is the state the saved project should reach.
        StandIn.until(() -> {
            try {
                return onDisk(() -> dao.queryProjectById(work.getTaskId()).completed) == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aChosenKeywordGoesIntoThePromptAndClosesThePopup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.until(() -> activity.current == 0);
        HomeFragment home = (HomeFragment) activity.fragments[0];
        home.etPrompt.setText("小屋");
        home.requireView().findViewById(R.id.btnKeyword).performClick();
        StandIn.until(() -> home.popupWindow != null && home.popupWindow.isShowing());
        android.view.ViewGroup words = (android.view.ViewGroup) home.popupWindow.getContentView();
        words.getChildAt(0).performClick();
        assertEquals("小屋,星空", home.etPrompt.getText().toString());
        StandIn.until(() -> !home.popupWindow.isShowing());
    }

    /**
     * Inserts a project and takes the returned id, then starts the service with the model,
     * project, sizeCode and config extras, as the home tab would.
     */
    private Project start(ChooseItem config) throws Exception {
        Project project = new Project();
        project.prompt = "一只猫";
        project.id = onDisk(() -> dao.insertReturnIds(project).get(0));
        Intent intent = new Intent().putExtra("model", new ChooseItem("通用", true)).putExtra("project", project)
                .putExtra("sizeCode", "512x512").putExtra("config", config);
        Robolectric.buildService(GetPictureService.class, intent).create().startCommand(0, 1);
        return project;
    }

    @Test
    public void noTimesDeletesTheRowAndPostsTheMessage() throws Exception {
        // This create code must post the "no free times today" message on EVENT_NO_TIMES and
        // delete the row.
        server.nextCreateCode = 1000015;
        start(null);
        StandIn.until(() -> LiveEventBus.Holder.INSTANCE.get("EVENT_NO_TIMES").getValue() != null);
        assertEquals("今日免费次数已用完", LiveEventBus.Holder.INSTANCE.get("EVENT_NO_TIMES").getValue());
        assertTrue(onDisk(() -> dao.queryAllDatas()).isEmpty());
    }

    @Test
    public void unknownCodeDeletesTheRowAndToastsItsMessage() throws Exception {
        // An unknown create code also deletes the row, and the toast shows the failure text
        // followed by the code, here 1000099.
        server.nextCreateCode = 1000099;
        start(null);
        StandIn.until(() -> StandIn.toast() != null);
        assertEquals("创作失败: 1000099", StandIn.toast());
        assertTrue(onDisk(() -> dao.queryAllDatas()).isEmpty());
    }

    @Test
    public void pollErrorMarksTheRowFailed() throws Exception {
        // A poll error keeps the row but marks it completed -1, and the toast shows the code.
        server.nextPollCode = 5;
        start(null);
        StandIn.until(() -> StandIn.toast() != null);
        assertEquals("查询失败: 5", StandIn.toast());
        StandIn.until(() -> {
            try {
                return onDisk(() -> dao.queryAllDatas().get(0).completed) == -1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void requestLeavesOutEmptyKeysAndTakesTheConfigJson() throws Exception {
        ChooseItem config = new ChooseItem("高级", false);
        config.enName = "{\"negative_prompt\":\"模糊\",\"sampler_index\":\"Euler\",\"steps\":40}";
        start(config);
        StandIn.until(() -> !server.tasks.isEmpty());
        Map<String, String> request = server.tasks.values().iterator().next();
        assertEquals("一只猫", request.get("prompt"));
        assertEquals("40", request.get("step"));
        assertEquals("模糊", request.get("negativePrompt"));
        assertEquals("0", request.get("modelType"));
        assertFalse(request.containsKey("style") || request.containsKey("modifier") || request.containsKey("type"));
    }
}
