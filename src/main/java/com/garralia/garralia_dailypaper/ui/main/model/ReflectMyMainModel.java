/*
 * Serves two reflect requests on the NET_MAIN service. The first is a ReflectDayData query for one
 * employee and searchDate. The second commits the reached aims as a single string and yields
 * ReflectCommitData. Both put Api.getCacheControl() first, pass results through an identity map,
 * and compose io_main last.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.ReflectDayData;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectMyMainContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ReflectMyMainModel implements ReflectMyMainContract.Model {
    @Override
    public Observable<ReflectDayData> getReflectData(String accessToken, int employeeId, String searchDate) {
        return Api.getDefault(HostType.NET_MAIN).
                getReflectList(Api.getCacheControl(), accessToken, employeeId, searchDate).
                map(new Func1<ReflectDayData, ReflectDayData>() {
                    @Override
                    public ReflectDayData call(ReflectDayData data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<ReflectDayData>io_main());
    }

    @Override
    public Observable<ReflectCommitData> commitReflectData(String accessToken, String reachAims) {
        return Api.getDefault(HostType.NET_MAIN).
                commitReflectId(Api.getCacheControl(), accessToken, reachAims).
                map(new Func1<ReflectCommitData, ReflectCommitData>() {
                    @Override
                    public ReflectCommitData call(ReflectCommitData data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<ReflectCommitData>io_main());
    }


}
