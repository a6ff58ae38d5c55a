package com.norrelor.cn.ui.auth;

import com.norrelor.cn.base.BaseActivity;

/**
 * The sign-in screen.
 */
public class LoginActivity extends BaseActivity {
}
