/*
 * Once the view is created, runs initViews, initEvents, initData and afterInit in that fixed order
 * for subclass fragments, so each step can use what the earlier ones set up; afterInit is
 * optional. showToast shows a long toast and skips null or empty text.
 */
package com.norrelor.cn.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // call this only while attached.
            Toast.makeText(requireActivity(),msg,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
        initData();
        afterInit();
    }

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化监听器
     */
    public abstract void initEvents();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 所有初始化完成后
     */
    public void afterInit() {
    }
}
