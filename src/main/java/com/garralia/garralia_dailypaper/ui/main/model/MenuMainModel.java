/*
 * Fetches MenuData for one access token from the NET_MAIN service.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.MenuData;
import com.garralia.garralia_dailypaper.ui.main.contract.MenuMainContract;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class MenuMainModel extends BasePresenter implements MenuMainContract.Model {
    @Override
    public Observable<MenuData> getMenu(String access_token) {
        // The cache-control value comes before the token. The map returns each MenuData as
        // received, and composing io_main last applies that transformer to the full chain.
        return Api.getDefault(HostType.NET_MAIN).
                getMenu(Api.getCacheControl(), access_token).
                map(new Func1<MenuData, MenuData>() {
                    @Override
                    public MenuData call(MenuData menuData) {
                        return menuData;
                    }
                })
                .compose(RxSchedulers.<MenuData>io_main());
    }
}
