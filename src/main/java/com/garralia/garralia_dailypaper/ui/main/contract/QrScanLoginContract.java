/*
 * Declares the roles for two QR requests that share one signature: each takes an access token and
 * a qrID and yields a QrConfirmBeen. getQrLogin pairs with returnQrLoginData and getScanQrLogin
 * with returnScanQrLoginData. The presenter method names add a Request suffix to the model names.
 */
package com.garralia.garralia_dailypaper.ui.main.contract;

import com.garralia.garralia_dailypaper.been.QrConfirmBeen;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface QrScanLoginContract {
    interface View extends BaseView {
        void returnQrLoginData(QrConfirmBeen data);

        void returnScanQrLoginData(QrConfirmBeen data);
    }

    interface Model extends BaseModel {
        Observable<QrConfirmBeen> getQrLogin(String access_token, String qrID);

        Observable<QrConfirmBeen> getScanQrLogin(String access_token, String qrID);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getQrLoginDataRequest(String access_token, String qrID);

        public abstract void getScanQrLoginDataRequest(String access_token, String qrID);
    }
}
