/*
 * Declares the roles for a week page that both reads and submits. getWeekRead and getNewWeekRead
 * take the same token and time range, and both yield WeekReadData. getNewWeekContent submits a
 * RequestBody and yields ReflectCommitData. Each model method has one view callback and a
 * presenter method with a Data suffix.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.WeekReadData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface WeekReadMainContract {
    interface View extends BaseView {
        void returnWeekReadData(WeekReadData data);

        /**
         * Has the same parameter type as returnWeekReadData, so the two read results differ only
         * in which callback receives them.
         */
        void returnNewWeekReadData(WeekReadData data);

        void returnCommitData(ReflectCommitData data);
    }

    interface Model extends BaseModel {
        Observable<WeekReadData> getWeekRead(String access_token, String startTime, String endTime);

        Observable<ReflectCommitData> getNewWeekContent(String access_token, RequestBody contents);

        Observable<WeekReadData> getNewWeekRead(String access_token, String startTime, String endTime);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getWeekReadData(String access_token, String startTime, String endTime);

        public abstract void getNewWeekContentData(String access_token, RequestBody contents);

        public abstract void getNewWeekReadData(String access_token, String startTime, String endTime);
    }
}
