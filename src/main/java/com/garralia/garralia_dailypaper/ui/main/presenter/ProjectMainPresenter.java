/*
 * Fetches the project list with the session token and hands the parsed ProjectData to
 * returnProjectDataData; only onNext is overridden, the rest is left to ViewSubscriber.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.ProjectData;
import com.garralia.garralia_dailypaper.ui.main.contract.ProjectMainContract;

/**
 * Loads the projects to pick from.
 */
public class ProjectMainPresenter extends ProjectMainContract.Presenter {
    @Override
    public void getProjectDataData(String access_token) {
        mRxManager.add(mModel.getProject(access_token).subscribe(new ViewSubscriber<ProjectData>(mView) {
            @Override
            public void onNext(ProjectData data) {
                mView.returnProjectDataData(data);
            }
        }));
    }
}
