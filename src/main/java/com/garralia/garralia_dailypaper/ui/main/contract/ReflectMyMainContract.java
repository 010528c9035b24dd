/*
 * Declares the roles for two reflect requests. A query by token, integer employeeId and searchDate
 * yields ReflectDayData. A commit of a reachAimIds string yields ReflectCommitData. The view has
 * one callback per result type, and the presenter methods repeat the model methods' names and
 * arguments.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.ReflectDayData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ReflectMyMainContract {
    interface View extends BaseView {
        void returnReflectData(ReflectDayData data);

        void returnCommitData(ReflectCommitData data);
    }

    interface Model extends BaseModel {
        Observable<ReflectDayData> getReflectData(String accessToken, int employeeId, String searchDate);

        Observable<ReflectCommitData> commitReflectData(String accessToken, String reachAimIds);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getReflectData(String accessToken, int employeeId, String searchDate);

        public abstract void commitReflectData(String accessToken, String reachAimIds);
    }
}
