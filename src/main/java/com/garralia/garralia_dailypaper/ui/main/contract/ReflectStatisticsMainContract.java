/*
 * Declares the roles for a statistics query that takes an access token, an integer employeeId and
 * a searchYM string. The model's Observable emits ReflectStatisticsData, which
 * returnReflectStatisticsData receives. The presenter method shares the model method's name and
 * arguments.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.ReflectStatisticsData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ReflectStatisticsMainContract {
    interface View extends BaseView {
        void returnReflectStatisticsData(ReflectStatisticsData data);
    }

    interface Model extends BaseModel {
        Observable<ReflectStatisticsData> getReflectStatisticsData(String accessToken, int employeeId, String searchYM);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getReflectStatisticsData(String accessToken, int employeeId, String searchYM);
    }
}
