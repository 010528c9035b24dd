/*
 * Fetches ProjectData for one access token from the NET_MAIN service and returns the pending
 * request as an Observable.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.ProjectData;
import com.garralia.garralia_dailypaper.ui.main.contract.ProjectMainContract;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ProjectMainModel extends BasePresenter implements ProjectMainContract.Model {
    @Override
    public Observable<ProjectData> getProject(String access_token) {
        // Api.getProject gets Api.getCacheControl() first, then the token. Each ProjectData passes
        // through the map unchanged before compose applies the io_main transformer.
        return Api.getDefault(HostType.NET_MAIN).
                getProject(Api.getCacheControl(), access_token).
                map(new Func1<ProjectData, ProjectData>() {
                    @Override
                    public ProjectData call(ProjectData projectData) {
                        return projectData;
                    }
                })
                .compose(RxSchedulers.<ProjectData>io_main());
    }
}
