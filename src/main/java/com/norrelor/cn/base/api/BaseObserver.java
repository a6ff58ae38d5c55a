/*
 * Routes each value a LiveData emits to a ResultCallback. An ApiResponse with code 1 goes to
 * onSuccess and any other code goes to onFailure with its message. A String goes to onFailure as
 * it is, and anything else, null included, goes to onFailure with a fixed message.
 */
package com.norrelor.cn.base.api;

import callback.ResultCallback;

import com.norrelor.MainApplication;

public class BaseObserver<T> implements IBaseObserver<T> {
    public final ResultCallback callback;

    public BaseObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        if (t instanceof ApiResponse) {
            ApiResponse response = (ApiResponse) t;
            if (response.getCode() == 1000007) {
                MainApplication.instance.showLoginOutDialog();
                // Code 1000007 shows the application's logout dialog and returns before the
                // callback hears anything, onFinish included.
                return;
            }
            if (response.getCode()==1) {
                callback.onSuccess(t);
            } else {
                callback.onFailure(response.getMsg());
            }
        } else if (t instanceof String) {
            callback.onFailure((String)t);
        } else {
            callback.onFailure("接口异常请联系管理员!");
        }
        callback.onFinish();
    }
}
