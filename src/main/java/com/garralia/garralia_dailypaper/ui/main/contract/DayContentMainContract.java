/*
 * Declares the view, model and presenter roles for submitting new day content as an okhttp
 * RequestBody. The model emits ReflectCommitData, the same type the view's returnCommitData
 * callback receives.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface DayContentMainContract {
    interface View extends BaseView {
        void returnCommitData(ReflectCommitData data);
    }

    interface Model extends BaseModel {
        Observable<ReflectCommitData> getNewDayContent(String access_token, RequestBody contents);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes the same token and body as Model.getNewDayContent, in the same order.
         */
        public abstract void getNewDayContentData(String access_token, RequestBody contents);
    }
}
