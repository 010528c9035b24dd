/*
 * Two calls on the same token and QR id, each handing its QrConfirmBeen to its own view callback:
 * getQrLogin to returnQrLoginData, getScanQrLogin to returnScanQrLoginData. The presenter runs
 * whichever the view asks for and does not enforce the scan-then-confirm order itself.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.QrConfirmBeen;
import com.garralia.garralia_dailypaper.ui.main.contract.QrScanLoginContract;

/**
 * Tells the server that a web client's login QR code was scanned, then confirms that login.
 */
public class QrScanLoginPresenter extends QrScanLoginContract.Presenter {
    @Override
    public void getQrLoginDataRequest(String access_token, String qrID) {
        mRxManager.add(mModel.getQrLogin(access_token, qrID).subscribe(new ViewSubscriber<QrConfirmBeen>(mView) {
            @Override
            public void onNext(QrConfirmBeen data) {
                mView.returnQrLoginData(data);
            }
        }));
    }

    @Override
    public void getScanQrLoginDataRequest(String access_token, String qrID) {
        mRxManager.add(mModel.getScanQrLogin(access_token, qrID).subscribe(new ViewSubscriber<QrConfirmBeen>(mView) {
            @Override
            public void onNext(QrConfirmBeen data) {
                mView.returnScanQrLoginData(data);
            }
        }));
    }
}
