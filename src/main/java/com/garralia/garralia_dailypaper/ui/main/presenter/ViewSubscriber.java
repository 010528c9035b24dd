package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.jaydenxiao.common.base.BaseView;

import rx.Subscriber;

/**
 * Shows the view's loading state while one request runs and reports its failure; onNext hands the
 * answer to the view.
 */
abstract class ViewSubscriber<T> extends Subscriber<T> {
    private final BaseView view;

    ViewSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading("");
    }

    @Override
    public void onCompleted() {
        view.stopLoading();
    }

    @Override
    public void onError(Throwable e) {
        view.stopLoading();
        view.showErrorTip(e.getMessage());
    }
}
