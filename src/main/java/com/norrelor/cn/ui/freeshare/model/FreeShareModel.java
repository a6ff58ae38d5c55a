/*
 * Asks the server for a free user's random picture for a chosen item and hands the answer to the
 * attached ShareView. share builds the request from the item and observes it on the view's
 * lifecycle owner. It then sends either the template to onTemplateSelected or the error text to
 * showMessage.
 */
package com.norrelor.cn.ui.freeshare.model;

import androidx.lifecycle.ViewModel;

import app.api.RandomPaintApi;
import app.network.ApiClient;

import callback.ResultCallback;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.entity.NewUser;

import share.SharePresenter;
import share.ShareView;

import java.util.HashMap;

public class FreeShareModel extends ViewModel implements SharePresenter {
    /**
     * Must be set before share is called; it supplies the lifecycle owner and receives the result.
     */
    public ShareView view;

    @Override
    public void share(NewUser item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("taskId", item.getTaskId());
        params.put("prompt", item.getPrompt());
        params.put("style", item.getCodes());
        // A width of 512 and a height of 768 give "512x768".
        params.put("sizeCode", item.getWidth() + "x" + item.getHeight());
        RandomPaintApi api = (RandomPaintApi) ApiClient.getInstance().create(RandomPaintApi.class);
        api.getFreeUserRandomResult(params).observe(view.getLifecycleOwner(), new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                view.onTemplateSelected(((ApiResponse<FileInfo.TemplateListBean>) result).getData());
            }

            @Override
            public void onFailure(String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {
            }
        }));
    }
}
