/*
 * Fetches the per-day totals for one employee between the two dates and hands the parsed
 * ReflectTotalData to returnReflectAllData. The date strings go to the model unchanged, so their
 * format is the caller's to match.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.ReflectTotalData;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectAllMainContract;

/**
 * Loads the per-day reflection totals of a date range.
 */
public class ReflectAllMainPresenter extends ReflectAllMainContract.Presenter {
    @Override
    public void getReflectAllData(String accessToken, int employeeId, String searchDate, String searchDateEnd) {
        mRxManager.add(mModel.getReflectAllData(accessToken, employeeId, searchDate, searchDateEnd).subscribe(new ViewSubscriber<ReflectTotalData>(mView) {
            @Override
            public void onNext(ReflectTotalData data) {
                mView.returnReflectAllData(data);
            }
        }));
    }
}
