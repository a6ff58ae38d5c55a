package com.norrelor.cn.service.model;

import app.network.ApiClient;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.dao.project.ProjectRepo;
import com.norrelor.cn.data.entity.FileInfo;

import java.util.HashMap;

import retrofit2.Call;

/**
 * The creation task's server calls and project rows.
 */
public class GetPicModel {
    public final ApiClient apiClient = ApiClient.getInstance();
    public final ProjectRepo projectDao;

    public GetPicModel(ProjectRepo projectDao) {
        this.projectDao = projectDao;
    }

    /**
     * The call that asks for the task's result.
     */
    public Call<ApiResponse<FileInfo.TemplateListBean>> queryTask(String taskId, String codes) {
        HashMap<String, String> params = new HashMap<>();
        params.put("taskId", taskId);
        if (codes != null) {
            params.put("style", codes);
        }
        return apiClient.getApi().getPaintAndSaveResult(params);
    }

    /**
     * The task is given up: its project is marked failed.
     */
    public void cancelTask(String taskId) {
        projectDao.updateCreateFailed(taskId);
    }
}
