/*
 * Passes the token and the start and end times unchanged to the model and hands the parsed
 * DayReadData to returnDayReadData; only onNext is handled here, anything else is left to
 * ViewSubscriber.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.DayReadData;
import com.garralia.garralia_dailypaper.ui.main.contract.DayReadMainContract;

/**
 * Loads the daily logs of a time range.
 */
public class DayReadMainPresenter extends DayReadMainContract.Presenter {
    @Override
    public void getDayReadData(String access_token, String startTime, String endTime) {
        mRxManager.add(mModel.getDayRead(access_token, startTime, endTime).subscribe(new ViewSubscriber<DayReadData>(mView) {
            @Override
            public void onNext(DayReadData data) {
                mView.returnDayReadData(data);
            }
        }));
    }
}
