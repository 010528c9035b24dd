/*
 * Builds the two QR requests on the NET_MAIN service. Both take a cache-control value, the access
 * token and the qrID, pass the QrConfirmBeen through an identity map, and end with the io_main
 * transformer. They differ only in the Api method they call.
 */
package com.garralia.garralia_dailypaper.ui.main.model;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.api.HostType;
import com.garralia.garralia_dailypaper.been.QrConfirmBeen;
import com.garralia.garralia_dailypaper.ui.main.contract.QrScanLoginContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class QrScanLoginModel implements QrScanLoginContract.Model {
    @Override
    public Observable<QrConfirmBeen> getQrLogin(String access_token, String qrID) {
        // Calls Api.getQrLogin, with the cache-control value placed before the token and qrID.
        return Api.getDefault(HostType.NET_MAIN).
                getQrLogin(Api.getCacheControl(), access_token, qrID).
                map(new Func1<QrConfirmBeen, QrConfirmBeen>() {
                    @Override
                    public QrConfirmBeen call(QrConfirmBeen qr) {
                        return qr;
                    }
                })
                .compose(RxSchedulers.<QrConfirmBeen>io_main());
    }

    @Override
    public Observable<QrConfirmBeen> getScanQrLogin(String access_token, String qrID) {
        // The Api method here is getQrScanLogin, while this model method is named getScanQrLogin.
        return Api.getDefault(HostType.NET_MAIN).
                getQrScanLogin(Api.getCacheControl(), access_token, qrID).
                map(new Func1<QrConfirmBeen, QrConfirmBeen>() {
                    @Override
                    public QrConfirmBeen call(QrConfirmBeen qr) {
                        return qr;
                    }
                })
                .compose(RxSchedulers.<QrConfirmBeen>io_main());
    }

}
