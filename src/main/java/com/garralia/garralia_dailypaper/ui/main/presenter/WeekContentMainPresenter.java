/*
 * Sends one weekly plan through the model and hands the server's reply to the view. ViewSubscriber
 * shows the loading state while the request runs, and on failure it stops loading and shows the
 * error message.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.ui.main.contract.WeekContentMainContract;

import okhttp3.RequestBody;

/**
 * Sends a written weekly plan.
 */
public class WeekContentMainPresenter extends WeekContentMainContract.Presenter {
    @Override
    public void getNewWeekContentData(String access_token, RequestBody contents) {
        // Only onNext is written here. The loading, completion and error handling all come from
        // ViewSubscriber, and the subscription is kept in mRxManager rather than dropped.
        mRxManager.add(mModel.getNewWeekContent(access_token, contents).subscribe(new ViewSubscriber<ReflectCommitData>(mView) {
            @Override
            public void onNext(ReflectCommitData data) {
                mView.returnCommitData(data);
            }
        }));
    }
}
