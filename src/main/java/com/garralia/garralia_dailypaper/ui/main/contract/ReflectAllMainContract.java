/*
 * Declares the roles for a reflect total query for one integer employeeId, bounded by searchDate
 * and searchDateEnd. The model emits ReflectTotalData, the parameter type of returnReflectAllData.
 * The presenter method takes the model method's arguments in the same order.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.ReflectTotalData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ReflectAllMainContract {
    interface View extends BaseView {
        void returnReflectAllData(ReflectTotalData data);
    }

    interface Model extends BaseModel {
        Observable<ReflectTotalData> getReflectAllData(String accessToken, int employeeId, String searchDate, String searchDateEnd);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getReflectAllData(String accessToken, int employeeId, String searchDate, String searchDateEnd);
    }
}
