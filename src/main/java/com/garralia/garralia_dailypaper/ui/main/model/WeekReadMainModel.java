/*
 * Backs a week read page with three NET_MAIN requests: two reads of WeekReadData for a start and
 * end time, and one write of a RequestBody that yields ReflectCommitData. Every method builds its
 * Observable the same way, with the Api call first, then an identity map, then the io_main
 * transformer composed last so it wraps both.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.WeekReadData;
import com.garralia.garralia_dailypaper.ui.main.contract.WeekReadMainContract;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class WeekReadMainModel extends BasePresenter implements WeekReadMainContract.Model {
    @Override
    public Observable<WeekReadData> getWeekRead(String access_token, String startTime, String endTime) {
        // Sends the cache-control value, token and both time strings to Api.getWeekReadContent.
        return Api.getDefault(HostType.NET_MAIN).
                getWeekReadContent(Api.getCacheControl(), access_token, startTime, endTime).
                map(new Func1<WeekReadData, WeekReadData>() {
                    @Override
                    public WeekReadData call(WeekReadData weekReadData) {
                        // Returns the response object itself, so nothing is filtered or converted
                        // before io_main.
                        return weekReadData;
                    }
                })
                .compose(RxSchedulers.<WeekReadData>io_main());
    }

    @Override
    public Observable<ReflectCommitData> getNewWeekContent(String access_token, RequestBody contents) {
        // Builds the same request as WeekContentMainModel.getNewWeekContent: getAddWeekContent with
        // the token and body, and no cache-control value.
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

    @Override
    public Observable<WeekReadData> getNewWeekRead(String access_token, String startTime, String endTime) {
        // Issues the same Api.getWeekReadContent call with the same arguments as getWeekRead, so
        // the two read methods build identical requests and differ only in name.
        return Api.getDefault(HostType.NET_MAIN).
                getWeekReadContent(Api.getCacheControl(), access_token, startTime, endTime).
                map(new Func1<WeekReadData, WeekReadData>() {
                    @Override
                    public WeekReadData call(WeekReadData weekReadData) {
                        return weekReadData;
                    }
                })
                .compose(RxSchedulers.<WeekReadData>io_main());
    }
}
