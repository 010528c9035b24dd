/*
 * Fetches one employee's statistics for the month named by searchYM and hands the parsed
 * ReflectStatisticsData to returnReflectStatisticsData. searchYM goes to the model unchanged, so
 * its format is the caller's to match.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.ReflectStatisticsData;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectStatisticsMainContract;

/**
 * Loads a month's reflection statistics.
 */
public class ReflectStatisticsMainPresenter extends ReflectStatisticsMainContract.Presenter {
    @Override
    public void getReflectStatisticsData(String accessToken, int employeeId, String searchYM) {
        mRxManager.add(mModel.getReflectStatisticsData(accessToken, employeeId, searchYM).subscribe(new ViewSubscriber<ReflectStatisticsData>(mView) {
            @Override
            public void onNext(ReflectStatisticsData data) {
                mView.returnReflectStatisticsData(data);
            }
        }));
    }
}
