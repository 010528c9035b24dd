/*
 * Declares the view, model and presenter roles for reading day entries between a start time string
 * and an end time string. The model's Observable emits DayReadData, which is the parameter type of
 * the view's returnDayReadData.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.DayReadData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface DayReadMainContract {
    interface View extends BaseView {
        void returnDayReadData(DayReadData data);
    }

    interface Model extends BaseModel {
        Observable<DayReadData> getDayRead(String access_token, String startTime, String endTime);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getDayReadData(String access_token, String startTime, String endTime);
    }
}
