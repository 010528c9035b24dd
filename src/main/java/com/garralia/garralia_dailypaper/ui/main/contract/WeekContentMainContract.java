/*
 * Declares the view, model and presenter roles for submitting new week content as an okhttp
 * RequestBody together with an access token. The presenter's getNewWeekContentData takes the same
 * two arguments as Model.getNewWeekContent.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Add-week-content contract. The view callback returnCommitData carries the ReflectCommitData
 * returned by the add call.
 */
public interface WeekContentMainContract {
    interface View extends BaseView {
        void returnCommitData(ReflectCommitData data);
    }

    interface Model extends BaseModel {
        /**
         * Yields ReflectCommitData, the type DayContentMainContract and WeekReadMainContract also
         * use for their commit results.
         */
        Observable<ReflectCommitData> getNewWeekContent(String access_token, RequestBody contents);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getNewWeekContentData(String access_token, RequestBody contents);
    }
}
