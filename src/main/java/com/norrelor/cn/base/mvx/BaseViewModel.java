/*
 * An AndroidViewModel with nothing added, so subclasses reach the Application passed to the
 * constructor through it.
 */
package com.norrelor.cn.base.mvx;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel{

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
