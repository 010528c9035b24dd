/*
 * Runs three model requests that follow the same pattern: each subscribes with a ViewSubscriber
 * and forwards its answer to a separate view callback. Loading and error display are therefore
 * shared, and only the reply handling differs.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.WeekReadData;
import com.garralia.garralia_dailypaper.ui.main.contract.WeekReadMainContract;

import okhttp3.RequestBody;

/**
 * Loads the weekly plans of a time range (first load and reload after an edit) and sends an edited plan.
 */
public class WeekReadMainPresenter extends WeekReadMainContract.Presenter {
    @Override
    public void getWeekReadData(String access_token, String startTime, String endTime) {
        // getWeekRead and getNewWeekRead take the same arguments and both return WeekReadData.
        // Their answers still reach different callbacks, returnWeekReadData here and
        // returnNewWeekReadData below, so the view can tell which load a reply belongs to.
        mRxManager.add(mModel.getWeekRead(access_token, startTime, endTime).subscribe(new ViewSubscriber<WeekReadData>(mView) {
            @Override
            public void onNext(WeekReadData data) {
                mView.returnWeekReadData(data);
            }
        }));
    }

    @Override
    public void getNewWeekContentData(String access_token, RequestBody contents) {
        // This is the same send as in WeekContentMainPresenter, so the read screen can post an
        // edited plan and get returnCommitData without a second presenter.
        mRxManager.add(mModel.getNewWeekContent(access_token, contents).subscribe(new ViewSubscriber<ReflectCommitData>(mView) {
            @Override
            public void onNext(ReflectCommitData data) {
                mView.returnCommitData(data);
            }
        }));
    }

    @Override
    public void getNewWeekReadData(String access_token, String startTime, String endTime) {
        mRxManager.add(mModel.getNewWeekRead(access_token, startTime, endTime).subscribe(new ViewSubscriber<WeekReadData>(mView) {
            @Override
            public void onNext(WeekReadData data) {
                mView.returnNewWeekReadData(data);
            }
        }));
    }
}
