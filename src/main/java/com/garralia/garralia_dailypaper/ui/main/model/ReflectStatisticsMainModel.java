/*
 * Fetches ReflectStatisticsData from the NET_MAIN service for one employee and one searchYM value.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.ReflectStatisticsData;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectStatisticsMainContract;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ReflectStatisticsMainModel extends BasePresenter implements ReflectStatisticsMainContract.Model {
    @Override
    public Observable<ReflectStatisticsData> getReflectStatisticsData(String accessToken, int employeeId, String searchYM) {
        // Api.getReflectStatistics receives the cache-control value, token, employeeId and
        // searchYM in that order. Each result passes through the map as is, and compose applies
        // the io_main transformer to the chain.
        return Api.getDefault(HostType.NET_MAIN).
                getReflectStatistics(Api.getCacheControl(), accessToken, employeeId, searchYM).
                map(new Func1<ReflectStatisticsData, ReflectStatisticsData>() {
                    @Override
                    public ReflectStatisticsData call(ReflectStatisticsData data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<ReflectStatisticsData>io_main());
    }
}
