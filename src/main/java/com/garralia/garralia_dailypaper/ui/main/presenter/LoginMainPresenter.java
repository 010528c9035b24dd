package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.LoginData;
import com.garralia.garralia_dailypaper.been.LoginSuccessData;
import com.garralia.garralia_dailypaper.ui.main.contract.LoginMainContract;

/**
 * Asks for the SMS code, then signs in with number, code and device id.
 */
public class LoginMainPresenter extends LoginMainContract.Presenter {
    @Override
    public void getLoginSms(String moblie) {
        mRxManager.add(mModel.getLoginSms(moblie).subscribe(new ViewSubscriber<LoginData>(mView) {
            @Override
            public void onNext(LoginData data) {
                mView.returnLoginData(data);
            }
        }));
    }

    @Override
    public void getLoginBySms(String moblie, String code, String udid) {
        mRxManager.add(mModel.getLoginBySms(moblie, code, udid).subscribe(new ViewSubscriber<LoginSuccessData>(mView) {
            @Override
            public void onNext(LoginSuccessData data) {
                mView.returnLoginBySmsData(data);
            }
        }));
    }
}
