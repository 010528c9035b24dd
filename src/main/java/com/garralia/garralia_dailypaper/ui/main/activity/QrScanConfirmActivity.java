/*
 * Shows the result of a QR scan in one of two modes, chosen by the OtherUrl intent extra. An empty
 * string selects login confirmation: the confirm panel stays, the presenter is asked for scan data
 * using the stored token and accessToken, and the confirm button sends the login request, closing
 * the screen when the reply succeeds. Any other value shows the web panel and loads that address
 * in the WebView. Back and cancel both just close the screen.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.QrConfirmBeen;
import com.garralia.garralia_dailypaper.ui.main.contract.QrScanLoginContract;
import com.garralia.garralia_dailypaper.ui.main.model.QrScanLoginModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.QrScanLoginPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

/**
 * 描述:
 * 确认扫描登陆页面
 */
public class QrScanConfirmActivity extends BaseActivity<QrScanLoginPresenter, QrScanLoginModel> implements QrScanLoginContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.scan_commit)
    Button scanCommit;
    @Bind(R.id.scan_cancel)
    Button scanCancel;

    /**
     * Shown only in web mode; the layout id OtherWerView maps to this field.
     */
    @Bind(R.id.OtherWerView)
    WebView otherWebView;


    /**
     * Confirmation panel, visible unless web mode hides it; OtherWeb is the web panel shown in its
     * place.
     */
    @Bind(R.id.QrConfirm)
    RelativeLayout QrConfirm;
    @Bind(R.id.OtherWeb)
    RelativeLayout OtherWeb;

    private String OK_CODE = "isok";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_confirm;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        // The launching intent is expected to carry OtherUrl; an empty string, not a missing
        // extra, chooses confirmation mode.
        String url = getIntent().getStringExtra("OtherUrl");
        if (url.equals("")) {
            title.setText("登陆确认");
            // Both credentials come from shared preferences; the reply goes to
            // returnScanQrLoginData, which does nothing with it.
            mPresenter.getScanQrLoginDataRequest(SPUtils.getSharedStringData(QrScanConfirmActivity.this, "token")
                    , SPUtils.getSharedStringData(QrScanConfirmActivity.this, "accessToken"));

        } else {
            title.setText("扫描结果");
            OtherWeb.setVisibility(View.VISIBLE);
            QrConfirm.setVisibility(View.GONE);
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            otherWebView.setWebViewClient(new WebViewClient());
            otherWebView.setWebChromeClient(new WebChromeClient());
            //启用支持javascript
            WebSettings settings = otherWebView.getSettings();
            // Scripts run, while file and content URIs stay blocked for the loaded page.
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            otherWebView.loadUrl(url);
        }
    }

    @OnClick({R.id.scan_commit, R.id.scan_cancel, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.scan_commit://确定
                confirmUuid();
                break;
            case R.id.scan_cancel://取消
                QrScanConfirmActivity.this.finish();
                break;
        }
    }

    private void confirmUuid() {
        // Sends the same token pair as the scan request; the answer arrives in returnQrLoginData.
        mPresenter.getQrLoginDataRequest(SPUtils.getSharedStringData(QrScanConfirmActivity.this, "token")
                ,SPUtils.getSharedStringData(QrScanConfirmActivity.this, "accessToken"));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Errors are not displayed on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnQrLoginData(QrConfirmBeen qrConfirmData) {
        // Only success closes the screen; a failed reply leaves the buttons in place for another
        // try.
        if (qrConfirmData.isSuccess()) {
            QrScanConfirmActivity.this.finish();
        }
    }


    @Override
    public void returnScanQrLoginData(QrConfirmBeen qrConfirmData) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
