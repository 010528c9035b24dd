/*
 * Queries ReflectTotalData from the NET_MAIN service for one employee over a range from searchDate
 * to searchDateEnd.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.ReflectTotalData;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectAllMainContract;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ReflectAllMainModel extends BasePresenter implements ReflectAllMainContract.Model {

    @Override
    public Observable<ReflectTotalData> getReflectAllData(String accessToken, int employeeId, String searchDate, String searchDateEnd) {
        // The whole chain sits on one line. Api.getReflectAll receives the cache-control value,
        // token, employeeId and both dates in that order. The map returns the data unchanged, and
        // io_main is composed last.
        return Api.getDefault(HostType.NET_MAIN). getReflectAll(Api.getCacheControl(), accessToken, employeeId, searchDate, searchDateEnd). map(new Func1<ReflectTotalData, ReflectTotalData>() {
            @Override
            public ReflectTotalData call(ReflectTotalData data) {
                return data;
            }
        }).compose(RxSchedulers.<ReflectTotalData>io_main());
    }
}
