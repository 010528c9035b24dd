/*
 * Two independent calls: one fetches an employee's aims for a date and hands ReflectDayData to
 * returnReflectData, the other sends the reached aim ids and hands the answer to returnCommitData.
 * The commit takes only the token and the id string, with no employee or date, so the day it
 * applies to is not chosen here.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.ReflectDayData;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectMyMainContract;

/**
 * Loads a day's aims and commits the ones reached today.
 */
public class ReflectMyMainPresenter extends ReflectMyMainContract.Presenter {
    @Override
    public void getReflectData(String accessToken, int employeeId, String searchDate) {
        mRxManager.add(mModel.getReflectData(accessToken, employeeId, searchDate).subscribe(new ViewSubscriber<ReflectDayData>(mView) {
            @Override
            public void onNext(ReflectDayData data) {
                mView.returnReflectData(data);
            }
        }));
    }

    @Override
    public void commitReflectData(String accessToken, String reachAimIds) {
        mRxManager.add(mModel.commitReflectData(accessToken, reachAimIds).subscribe(new ViewSubscriber<ReflectCommitData>(mView) {
            @Override
            public void onNext(ReflectCommitData data) {
                mView.returnCommitData(data);
            }
        }));
    }
}
