/*
 * Builds the request for day entries in a start-to-end time range against the NET_MAIN service and
 * returns it as an Observable of DayReadData.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.DayReadData;
import com.garralia.garralia_dailypaper.ui.main.contract.DayReadMainContract;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class DayReadMainModel extends BasePresenter implements DayReadMainContract.Model {
    @Override
    public Observable<DayReadData> getDayRead(String access_token, String startTime, String endTime) {
        // Api.getCacheControl() goes first, ahead of the token and both time strings. The map
        // passes each DayReadData through as is, and io_main is composed last so it covers both
        // the request and the map.
        return Api.getDefault(HostType.NET_MAIN).
                getDayList(Api.getCacheControl(), access_token, startTime, endTime).
                map(new Func1<DayReadData, DayReadData>() {
                    @Override
                    public DayReadData call(DayReadData dayReadData) {
                        return dayReadData;
                    }
                })
                .compose(RxSchedulers.<DayReadData>io_main());
    }
}
