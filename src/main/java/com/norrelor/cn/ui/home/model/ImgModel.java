/*
 * Sends one task result to the community feed and reports back through the view held in callback,
 * which must be set before either method runs. The server call is observed on the view's lifecycle
 * owner, so its answer is dropped once that owner is destroyed. Success tells the view the post
 * went through, failure shows the server's message, and the loading indicator is hidden when the
 * request finishes, whatever the outcome.
 */
package com.norrelor.cn.ui.home.model;

import androidx.lifecycle.ViewModel;

import app.api.PaintTaskApi;
import app.network.ApiClient;

import callback.ResultCallback;

import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.entity.FileInfo;

import imgcontract.BaseImgModel;
import imgcontract.ImgView;

import java.util.HashMap;

public class ImgModel extends ViewModel implements BaseImgModel {
    public ImgView callback;

    @Override
    public void submitToCommunity(FileInfo.TemplateListBean template, FileInfo.TaskResultList result) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", template.getTaskId());
        params.put("taskSign", result.getTaskSign());
        PaintTaskApi api = (PaintTaskApi) ApiClient.getInstance().create(PaintTaskApi.class);
        api.sharePaintToCommunity(params).observe(callback.getLifecycleOwner(), new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onCommunitySubmitted();
            }

            @Override
            public void onFailure(String message) {
                callback.showMessage(message);
            }

            @Override
            public void onFinish() {
                callback.hideLoading();
            }
        }));
    }

    /**
     * The share chooser has closed.
     */
    @Override
    public void onShareFinished() {
        callback.hideLoading();
    }
}
