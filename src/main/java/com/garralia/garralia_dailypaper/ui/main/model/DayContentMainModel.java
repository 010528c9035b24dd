/*
 * Sends new day content to the NET_MAIN service through Api.getAddDayContent and returns the
 * response as an Observable.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.ui.main.contract.DayContentMainContract;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class DayContentMainModel extends BasePresenter implements DayContentMainContract.Model {
    @Override
    public Observable<ReflectCommitData> getNewDayContent(String access_token, RequestBody contents) {
        // No Api.getCacheControl() value is passed, unlike the read models here. The map returns
        // each ReflectCommitData unchanged, and compose applies the RxSchedulers io_main
        // transformer to the whole chain, map included.
        return Api.getDefault(HostType.NET_MAIN).
                getAddDayContent(access_token, contents).
                map(new Func1<ReflectCommitData, ReflectCommitData>() {
                    @Override
                    public ReflectCommitData call(ReflectCommitData data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<ReflectCommitData>io_main());
    }
}
