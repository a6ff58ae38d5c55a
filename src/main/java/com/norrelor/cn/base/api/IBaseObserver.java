/*
 * Adds no members to the androidx Observer; implementers such as BaseObserver supply onChanged.
 */
package com.norrelor.cn.base.api;

import androidx.lifecycle.Observer;

public interface IBaseObserver<T> extends Observer<T> {
}
