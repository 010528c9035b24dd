/*
 * Declares the view, model and presenter roles for fetching MenuData with only an access token.
 * The model emits the same type that the view's returnMenuData callback accepts.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.MenuData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface MenuMainContract {
    interface View extends BaseView {
        void returnMenuData(MenuData data);
    }

    interface Model extends BaseModel {
        Observable<MenuData> getMenu(String access_token);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getMenuData(String access_token);
    }
}
