/*
 * Fetches the menus with the session token and hands the parsed MenuData to returnMenuData; the
 * subscription is kept in mRxManager with the presenter's others.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.MenuData;
import com.garralia.garralia_dailypaper.ui.main.contract.MenuMainContract;

/**
 * Loads the signed-in user's menus.
 */
public class MenuMainPresenter extends MenuMainContract.Presenter {
    @Override
    public void getMenuData(String access_token) {
        mRxManager.add(mModel.getMenu(access_token).subscribe(new ViewSubscriber<MenuData>(mView) {
            @Override
            public void onNext(MenuData data) {
                mView.returnMenuData(data);
            }
        }));
    }
}
