/*
 * Declares the view, model and presenter roles for fetching ProjectData with only an access token.
 * The presenter's getProjectDataData takes the same argument as Model.getProject, and
 * returnProjectDataData receives the type that method emits.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.ProjectData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ProjectMainContract {
    interface View extends BaseView {
        void returnProjectDataData(ProjectData data);
    }

    interface Model extends BaseModel {
        Observable<ProjectData> getProject(String access_token);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getProjectDataData(String access_token);
    }
}
