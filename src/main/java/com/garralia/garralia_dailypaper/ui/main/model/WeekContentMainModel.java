/*
 * Posts new week content, an okhttp RequestBody, with an access token to the NET_MAIN service
 * through Api.getAddWeekContent. It returns the response as an Observable of ReflectCommitData.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.ui.main.contract.WeekContentMainContract;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class WeekContentMainModel extends BasePresenter implements WeekContentMainContract.Model {
    @Override
    public Observable<ReflectCommitData> getNewWeekContent(String access_token, RequestBody contents) {
        // As in DayContentMainModel, no cache-control value is passed for this write. The map
        // hands back each ReflectCommitData unchanged, then io_main is composed over the chain.
        return Api.getDefault(HostType.NET_MAIN).
                getAddWeekContent(access_token, contents).
                map(new Func1<ReflectCommitData, ReflectCommitData>() {
                    @Override
                    public ReflectCommitData call(ReflectCommitData data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<ReflectCommitData>io_main());
    }
}
