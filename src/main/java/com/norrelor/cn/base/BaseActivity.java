package com.norrelor.cn.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Calls each screen's set-up hooks from onCreate: extras and theme first, then the layout, then
 * data, then listeners. setupViews is declared only: no screen asks for it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    // The screen in front, over which app-wide dialogs are shown.
    public static BaseActivity foreground;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
        readIntentExtras();
        inflateLayout();
        bindViews();
        initBinding();
        initData();
        initView();
        initViewModel();
        initListeners();
        bindListeners();
        bindClickListeners();
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (foreground == this) {
            foreground = null;
        }
    }

    public void initTheme() {
    }

    public void readIntentExtras() {
    }

    public void inflateLayout() {
    }

    public void bindViews() {
    }

    public void initBinding() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void initViewModel() {
    }

    public void setupViews() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void bindClickListeners() {
    }

    public void setListeners() {
    }

    public void showToast(String msg) {
        toast(msg);
    }

    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
