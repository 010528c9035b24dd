/*
 * Sends a daily-log body built by the caller to the model and hands the server's answer to the
 * view's returnCommitData. The RequestBody passes through untouched.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.ui.main.contract.DayContentMainContract;

import okhttp3.RequestBody;

/**
 * Sends a written daily log.
 */
public class DayContentMainPresenter extends DayContentMainContract.Presenter {
    @Override
    public void getNewDayContentData(String access_token, RequestBody contents) {
        // Adding the subscription to mRxManager keeps it with the presenter's other subscriptions.
        mRxManager.add(mModel.getNewDayContent(access_token, contents).subscribe(new ViewSubscriber<ReflectCommitData>(mView) {
            @Override
            public void onNext(ReflectCommitData data) {
                mView.returnCommitData(data);
            }
        }));
    }
}
