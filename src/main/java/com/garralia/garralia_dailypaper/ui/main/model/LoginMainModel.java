/*
 * Wraps the two SMS login requests on the NET_MAIN service, each returned as an Observable. Both
 * are built the same way: the Api call with a cache-control value first, then an identity map,
 * then the RxSchedulers io_main transformer.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.LoginData;
import com.garralia.garralia_dailypaper.been.LoginSuccessData;
import com.garralia.garralia_dailypaper.ui.main.contract.LoginMainContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LoginMainModel implements LoginMainContract.Model {
    @Override
    public Observable<LoginData> getLoginSms(String mobile) {
        // Only the mobile number follows the cache-control value in this request.
        return Api.getDefault(HostType.NET_MAIN).
                getLoginSms(Api.getCacheControl(), mobile).
                map(new Func1<LoginData, LoginData>() {
                    @Override
                    public LoginData call(LoginData loginData) {
                        return loginData;
                    }
                })
                .compose(RxSchedulers.<LoginData>io_main());
    }

    @Override
    public Observable<LoginSuccessData> getLoginBySms(String mobile, String code, String udid) {
        // Passes the mobile, code and udid in that order after Api.getCacheControl(). The map
        // emits each LoginSuccessData unchanged.
        return Api.getDefault(HostType.NET_MAIN).
                getLoginBySms(Api.getCacheControl(), mobile, code, udid).
                map(new Func1<LoginSuccessData, LoginSuccessData>() {
                    @Override
                    public LoginSuccessData call(LoginSuccessData loginSuccessData) {
                        return loginSuccessData;
                    }
                })
                .compose(RxSchedulers.<LoginSuccessData>io_main());
    }
}
