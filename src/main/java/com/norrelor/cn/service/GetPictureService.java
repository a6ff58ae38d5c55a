/*
 * Starts picture generation in the background. Each start command reads the request from the
 * intent extras and hands one PictureGenerateTask to a cached thread pool, so several requests can
 * run side by side. The GetPicModel built in onCreate wraps the project table, and showToast lets
 * code on pool threads show messages on the main thread.
 */
package com.norrelor.cn.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.norrelor.cn.data.dao.CoreDatabase;
import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.dao.project.ProjectRepo;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.service.model.GetPicModel;

import common.MainThreadExecutor;
import tasks.PictureGenerateTask;
import util.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs one PictureGenerateTask per start, off the main thread. Extras: "model" (the chosen model),
 * "project" (its inserted row), "sizeCode", and optionally "modifier", "painter", "imgNo",
 * "base64Image", "similarity" and "config" (a config item whose enName holds parameters as JSON).
 */
public class GetPictureService extends Service {
    public static final int DEFAULT_VALUE = 0x0;
    public GetPicModel getPicModel;
    /**
     * A cached pool creates threads as tasks arrive and reuses idle ones, so a new start never
     * waits behind a running task.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate, which runs before the first onStartCommand, so getPicModel is set
        // before any task is queued.
        getPicModel = new GetPicModel(ProjectRepo.build(CoreDatabase.getInstance(this).projectDao()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing imgNo becomes "1"; the other optional extras are passed on as null.
        String imgNo = intent.getStringExtra("imgNo");
        executor.execute(new PictureGenerateTask(this, (ChooseItem) intent.getSerializableExtra("model"),
                (Project) intent.getSerializableExtra("project"), intent.getStringExtra("modifier"),
                intent.getStringExtra("sizeCode"), intent.getStringExtra("painter"), imgNo == null ? "1" : imgNo,
                intent.getStringExtra("base64Image"), intent.getStringExtra("similarity"),
                (ChooseItem) intent.getSerializableExtra("config")));
        // With START_NOT_STICKY, the system does not recreate the service just to redeliver this
        // intent after the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is driven by start commands.
        return null;
    }

    /**
     * Tasks run on pool threads, so the toast is posted to the main thread rather than shown
     * directly.
     */
    public static void showToast(String message) {
        MainThreadExecutor.post(() -> AppUtils.showToast(message));
    }
}
