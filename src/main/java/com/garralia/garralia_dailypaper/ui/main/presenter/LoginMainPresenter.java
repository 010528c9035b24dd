/*
 * Two independent calls to the model, each handing its parsed answer to its own view callback: the
 * code request returns LoginData, the sign-in returns LoginSuccessData with the token. Nothing
 * here ties the calls together; their order comes from the view calling them.
 */
package com.garralia.garralia_dailypaper.ui.main.presenter;

import com.garralia.garralia_dailypaper.been.LoginData;
import com.garralia.garralia_dailypaper.been.LoginSuccessData;
import com.garralia.garralia_dailypaper.ui.main.contract.LoginMainContract;

/**
 * Asks for the SMS code, then signs in with number, code and device id.
 */
public class LoginMainPresenter extends LoginMainContract.Presenter {
    @Override
    public void getLoginSms(String mobile) {
        mRxManager.add(mModel.getLoginSms(mobile).subscribe(new ViewSubscriber<LoginData>(mView) {
            @Override
            public void onNext(LoginData data) {
                mView.returnLoginData(data);
            }
        }));
    }

    @Override
    public void getLoginBySms(String mobile, String code, String udid) {
        // udid is passed through unchanged along with the number and code.
        mRxManager.add(mModel.getLoginBySms(mobile, code, udid).subscribe(new ViewSubscriber<LoginSuccessData>(mView) {
            @Override
            public void onNext(LoginSuccessData data) {
                mView.returnLoginBySmsData(data);
            }
        }));
    }
}
