/*
 * Publishes the picture on the gallery's current page to the community. shareToCommunity reads the
 * template, and the result at the view's position, from ShareResultActivity. It sends their task
 * id and sign and reports back through onShared or onMessage; a signed-out user is sent to
 * LoginActivity first.
 */
package com.norrelor.cn.ui.gallery.model;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import app.api.PaintCommunityApi;
import app.network.ApiClient;

import callback.ResultCallback;

import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.ui.auth.LoginActivity;
import com.norrelor.cn.ui.gallery.view.ShareResultActivity;

import presenter.GalleryPresenter;

import java.util.HashMap;

public class GalleryModel extends ViewModel implements GalleryPresenter {
    public ShareResultActivity view;

    /**
     * Signed out, login comes first (request code 1) and onLoggedIn goes on.
     */
    @Override
    public void shareToCommunity() {
        if (!AccountSp.isLogin()) {
            view.startActivityForResult(new Intent(view, LoginActivity.class), 1);
            return;
        }
        // view.position must index view.taskResults; the task id comes from the template and the
        // sign from the result on that page.
        FileInfo.TaskResultList result = view.taskResults.get(view.position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", view.template.getTaskId());
        params.put("taskSign", result.getTaskSign());
        PaintCommunityApi api = (PaintCommunityApi) ApiClient.getInstance().create(PaintCommunityApi.class);
        api.sharePaintToCommunity(params).observe(view.getLifecycleOwner(), new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.onShared();
            }

            @Override
            public void onFailure(String message) {
                view.onMessage(message);
            }

            @Override
            public void onFinish() {
            }
        }));
    }

    @Override
    public void onLoggedIn() {
        // Runs the share again, which checks the login state once more before sending.
        shareToCommunity();
    }
}
