// Stand-in for the QQ open SDK's answer listener (sign-in is not rebuilt here).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onCancel();
}
