// Stand-in for com.jaydenxiao.common (a library no registry serves): a presenter holds its view, its model
// and the subscriptions it makes, which end with the screen. Models extend it raw, so nothing is abstract.
package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

public class BasePresenter<T, E> {
    public Context mContext;
    public E mModel;
    public T mView;
    public RxManager mRxManager = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
    }

    public void onDestroy() {
        mRxManager.clear();
    }
}
