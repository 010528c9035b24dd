/*
 * Declares the roles for two SMS login requests. getLoginSms takes only a mobile number and yields
 * LoginData. getLoginBySms also takes a code and a udid, and yields LoginSuccessData. Each
 * presenter method mirrors the model method of the same name, and each result type matches one
 * view callback.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.LoginData;
import com.garralia.garralia_dailypaper.been.LoginSuccessData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface LoginMainContract {
    interface View extends BaseView {
        void returnLoginData(LoginData data);

        void returnLoginBySmsData(LoginSuccessData data);
    }

    interface Model extends BaseModel {
        Observable<LoginData> getLoginSms(String mobile);

        Observable<LoginSuccessData> getLoginBySms(String mobile, String code, String udid);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getLoginSms(String mobile);

        public abstract void getLoginBySms(String mobile, String code, String udid);
    }
}
