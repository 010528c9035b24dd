/*
 * Runs the SMS login screen: the user enters a phone number, asks for a code, then submits number
 * and code. The presenter answers through returnLoginData, returnLoginBySmsData or showErrorTip.
 * Each request shows a non-cancelable dialog that only those callbacks dismiss, and the resend
 * timer is built on the code click but started only when the server confirms the SMS. A successful
 * login saves session values to shared preferences, posts RxBus flags for the menu codes it
 * recognises, opens HomeActivity and closes this screen.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.LoginData;
import com.garralia.garralia_dailypaper.been.LoginSuccessData;
import com.garralia.garralia_dailypaper.ui.main.contract.LoginMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.LoginMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.LoginMainPresenter;
import com.garralia.garralia_dailypaper.utils.CountDownTimerUtils;
import com.garralia.garralia_dailypaper.utils.IMEICode;
import com.garralia.garralia_dailypaper.utils.KeyboardLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class LoginActivity extends BaseActivity<LoginMainPresenter, LoginMainModel> implements LoginMainContract.View {

    /**
     * Phone number field; its text is the account sent with both requests and is saved as
     * userCount after login.
     */
    @Bind(R.id.et_login_Count)
    EditText etLoginCount;
    /**
     * Holds the SMS code; login is refused while it is empty.
     */
    @Bind(R.id.et_login_Pwd)
    EditText etLoginPwd;
    @Bind(R.id.tv_login_WaitCode)
    TextView tvLoginWaitCode;
    @Bind(R.id.tv_login_Commit)
    TextView tvLoginCommit;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.login_main)
    KeyboardLayout loginMain;
    @Bind(R.id.loginScroll)
    ScrollView loginScroll;


    /**
     * Created anew on every accepted code request and started in returnLoginData; it is null until
     * the first such request.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Each holds the latest wait dialog for its request; the callbacks null-check them because a
     * reply or error may arrive for either request, or before that request's dialog was ever
     * created.
     */
    private Dialog LoginDialog, waitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter as the view and mModel as the model; the presenter
        // later calls back into the return methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {


        etLoginCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space as soon as it appears. Example: typing a space after 138
                // gives "138 " with start 3; split and join yield 138 and the caret goes back to
                // index 3. setText re-enters this callback, but the new text has no space, so the
                // recursion stops after one pass.
                if (s.toString().contains(" ")) {
                    String[] strarray = s.toString().split(" ");
                    String withoutSpaces = "";
                    for (int i = 0; i < strarray.length; i++) {
                        withoutSpaces = withoutSpaces + strarray[i];
                    }
                    etLoginCount.setText(withoutSpaces);
                    etLoginCount.setSelection(start);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addLayoutListener();

        // Consuming every touch keeps the user from dragging the form, so only the keyboard
        // listener's scrolls move it.
        loginScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @OnClick({R.id.tv_login_WaitCode, R.id.tv_login_Commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_WaitCode://获取验证码
                // Checks run in order: empty field first, then fewer than 11 characters. For
                // example, 1380013 (7 characters) is rejected, while longer input passes
                // unchanged.
                if (etLoginCount.getText().toString().isEmpty()) {
                    LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", "请输入手机号", false);
                } else if (etLoginCount.getText().length() < 11) {
                    LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", "请输入正确的手机号", false);
                } else {
                    // The request is sent before the dialog appears. The timer is only constructed
                    // here, with the code button, 60000 and 1000, and it waits for a successful
                    // reply in returnLoginData before starting.
                    if (NetWorkUtils.isNetConnected(LoginActivity.this)) {
                        mPresenter.getLoginSms(etLoginCount.getText().toString());
                        mCountDownTimerUtils = new CountDownTimerUtils(tvLoginWaitCode, 60000, 1000);

                        View dialogView = getLayoutInflater().inflate(R.layout.activity_login_lodingdialog, null);
                        waitDialog = new Dialog(LoginActivity.this, R.style.Dialog_NoFullWhiteScreen);
                        waitDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                                , LinearLayout.LayoutParams.WRAP_CONTENT));
                        // Non-cancelable, so the back key cannot dismiss it; returnLoginData or
                        // showErrorTip must close it.
                        waitDialog.setCancelable(false);
                        waitDialog.show();
                    } else {
                        LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", "当前网络不可用，请检查网络！", false);
                    }
                }

                break;
            case R.id.tv_login_Commit://登陆
                if (etLoginCount.getText().toString().isEmpty()) {
                    LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", "请输入手机号", false);
                } else if (etLoginPwd.getText().toString().isEmpty()) {
                    LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", "请获取验证码", false);

                } else {
                    if (NetWorkUtils.isNetConnected(LoginActivity.this)) {
                        // Sends the account, the code and the device id from IMEICode; the reply
                        // arrives in returnLoginBySmsData.
                        mPresenter.getLoginBySms(etLoginCount.getText().toString(), etLoginPwd.getText().toString(),
                                IMEICode.getUniqueId(this));

                        View dialogView = getLayoutInflater().inflate(R.layout.activity_login_lodingdialog, null);
                        LoginDialog = new Dialog(LoginActivity.this, R.style.Dialog_NoFullWhiteScreen);
                        LoginDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                                , LinearLayout.LayoutParams.WRAP_CONTENT));
                        LoginDialog.setCancelable(false);
                        LoginDialog.show();
                    } else {
                        LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", "当前网络不可用，请检查网络！", false);
                    }
                }
                break;
        }
    }

    /**
     * Progress is shown through this activity's own dialogs, so these presenter hooks do nothing.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Any failure closes whichever dialog exists and shows a fixed busy message; msg itself is
        // not displayed.
        if (LoginDialog != null) {
            LoginDialog.dismiss();
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", "服务器繁忙,稍后重试!", false);
    }


    public void addLayoutListener() {
        loginMain.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                // When the keyboard opens the form scrolls to offset 100, and when it closes the
                // form scrolls back; keyboardHeight is not used.
                if (isActive) {
                    scrollToBottom();
                } else {
                    scrollToTop();
                }
            }
        });
    }

    private void scrollToBottom() {
        // Runs 100 ms later on the view's thread, after the keyboard change has had time to resize
        // the layout.
        loginScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginScroll.smoothScrollTo(0, 100);
            }
        }, 100);
    }

    private void scrollToTop() {
        loginScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ScrollView limits the target to its scroll range, so -100 ends at the top.
                loginScroll.smoothScrollTo(0, -100);
            }
        }, 100);
    }

    @Override
    public void returnLoginData(LoginData loginData) {
        // A failure is reported only while the account field has text; a failure with an empty
        // field matches neither branch.
        if (!loginData.isSuccess() && !etLoginCount.getText().toString().isEmpty()) {
            if (waitDialog != null) {
                waitDialog.dismiss();
            }
            LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", loginData.getMsg(), false);
        } else if (loginData.isSuccess()) {
            // Uses the timer built in the code click, so the countdown starts only once the server
            // has accepted the SMS request.
            mCountDownTimerUtils.start();
            ToastUitl.showLong(loginData.getMsg());

            if (waitDialog != null) {
                waitDialog.dismiss();
            }
        }
    }

    @Override
    public void returnLoginBySmsData(LoginSuccessData loginSuccessData) {
        // Dismissed first so the dialog closes on both success and failure.
        if (LoginDialog != null) {
            LoginDialog.dismiss();
        }
        if (loginSuccessData.isSuccess()) {
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));

            // Stores token, uid, account, pwd and userName under fixed keys; the QR screen later
            // reads token from here.
            SPUtils.setSharedStringData(LoginActivity.this, "token", loginSuccessData.getData().getToken());
            SPUtils.setSharedIntData(LoginActivity.this, "uid", loginSuccessData.getData().getUserId());
            SPUtils.setSharedStringData(LoginActivity.this, "userCount", etLoginCount.getText().toString().trim());
            SPUtils.setSharedStringData(LoginActivity.this, "pwd", loginSuccessData.getData().getPwd());
            SPUtils.setSharedStringData(LoginActivity.this, "userName", loginSuccessData.getData().getUserName());


            // Each menu whose code is day, week or me posts a true flag under its tag, with day
            // posted as dat. Other codes are skipped.
            for (int i = 0; i < loginSuccessData.getData().getMenus().size(); i++) {
                if (loginSuccessData.getData().getMenus().get(i).getCode().equals("day")) {
                    RxBus.getInstance().post("dat", true);//日报
                } else if (loginSuccessData.getData().getMenus().get(i).getCode().equals("week")) {
                    RxBus.getInstance().post("week", true);//周报
                } else if (loginSuccessData.getData().getMenus().get(i).getCode().equals("me")) {
                    RxBus.getInstance().post("me", true);//我的
                }
            }
            // Finishing removes the login screen, so pressing back from HomeActivity does not
            // return to it.
            finish();
        } else {
            // A failure shows the server's own message and keeps the entered values for another
            // try.
            LoadingDialog.showConnDialog(LoginActivity.this, "提示信息", loginSuccessData.getMsg(), false);
        }
    }


}
