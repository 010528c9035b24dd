/*
 * Home screen and menu. On start it asks the presenter for the menu with the stored token, and
 * returnMenuData shows only the day, week and "me" groups that the reply lists. If the reply fails
 * with the user-does-not-exist message, the token is cleared and the login screen opens. Menu taps
 * open the matching screens. Scan asks for camera permission and opens CaptureActivity, and
 * onActivityResult passes a login QR token, or any other scanned text, to QrScanConfirmActivity.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.MenuData;
import com.garralia.garralia_dailypaper.ui.main.contract.MenuMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.MenuMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.MenuMainPresenter;
import com.garralia.garralia_dailypaper.utils.google.zxing.activity.CaptureActivity;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class HomeActivity extends BaseActivity<MenuMainPresenter, MenuMainModel> implements MenuMainContract.View {

    @Bind(R.id.scan)
    TextView scan;
    @Bind(R.id.tv_writePager)
    TextView tvWritePager;
    @Bind(R.id.tv_readPager)
    TextView tvReadPager;
    @Bind(R.id.tv_weekWritePager)
    TextView tvWeekWritePager;
    @Bind(R.id.tv_weekReadPager)
    TextView tvWeekReadPager;
    @Bind(R.id.tv_checkMyPager)
    TextView tvCheckMyPager;
    @Bind(R.id.tv_checkListPager)
    TextView tvCheckListPager;
    @Bind(R.id.tv_checkStatisticsPager)
    TextView tvCheckStatisticsPager;
    @Bind(R.id.Rl_dayPager)
    RelativeLayout RlDayPager;
    @Bind(R.id.Rl_weekPager)
    RelativeLayout RlWeekPager;
    @Bind(R.id.Rl_checkMy)
    RelativeLayout RlCheckMy;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Ties the scanner's result to onActivityResult.
     */
    private int REQUEST_CODE = 1;
    /**
     * Sent under the extra "REFUSE_CODE" to tell CaptureActivity whether camera permission was
     * refused (REFUSE_CODE) or granted (OK_CODE).
     */
    private String REFUSE_CODE = "isRefuse";
    private String OK_CODE="isok";
    /**
     * Hides Activity.RESULT_OK (-1) inside this class, so a scan is handled only when the scanner
     * returns its own result code.
     */
    private int RESULT_OK = CaptureActivity.RESULT_CODE_QR_SCAN;
    /**
     * Holds the piece of the last login QR text that follows its final "=".
     */
    private String scannedToken;
    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Uses the token saved under "token", which returnMenuData clears when the user is not
        // found.
        mPresenter.getMenuData(SPUtils.getSharedStringData(HomeActivity.this,"token"));
    }


    @OnClick({R.id.scan, R.id.tv_writePager, R.id.tv_readPager, R.id.tv_weekWritePager, R.id.tv_weekReadPager, R.id.tv_checkMyPager, R.id.tv_checkListPager, R.id.tv_checkStatisticsPager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan:
                RxPermissions rxPermissions = new RxPermissions(this);
                // requestEach emits one Permission per requested permission, here only CAMERA.
                rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe
                        (new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                // Granted opens the scanner for a result. Permanently denied, with
                                // no rationale allowed, opens it without expecting one. Denied but
                                // still askable does nothing, so the user can tap again.
                                if (permission.granted) {
                                    Intent intent = new Intent(HomeActivity.this, CaptureActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("REFUSE_CODE",OK_CODE);
                                    intent.putExtras(b);
                                    startActivityForResult(intent, REQUEST_CODE);
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    Intent intent = new Intent(HomeActivity.this, CaptureActivity.class);
                                    //传一个值是否扫码授权的标志到扫码后回首页的页面
                                    Bundle b = new Bundle();
                                    b.putString("REFUSE_CODE",REFUSE_CODE);
                                    intent.putExtras(b);
                                    // Started without a request code, so no scan result comes back
                                    // to onActivityResult from this path.
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            case R.id.tv_writePager:
                //写日志
                startActivity(new Intent(HomeActivity.this, DayWriteActivity.class));
                break;
            case R.id.tv_readPager:
                //阅读日志
                startActivity(new Intent(HomeActivity.this, DayReadActivity.class));
                break;
            case R.id.tv_weekWritePager:
                //写周报
                startActivity(new Intent(HomeActivity.this, WeekWriteActivity.class));
                break;
            case R.id.tv_weekReadPager:
                //阅读周报
                startActivity(new Intent(HomeActivity.this, WeekReadActivity.class));
                break;
            case R.id.tv_checkMyPager:
                //我的整改

                startActivity(new Intent(HomeActivity.this, ReflectMyActivity.class));
                break;
            case R.id.tv_checkListPager:
                //整改单列表
                startActivity(new Intent(HomeActivity.this, ReflectTotalActivity.class));
                break;
            case R.id.tv_checkStatisticsPager:
                //整改统计分析
                startActivity(new Intent(HomeActivity.this, ReflectStatisticsActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // This relies on the scanner always returning an Intent with extras when it
                // reports its own result code.
                final String qrResult = data.getExtras().getString("qr_scan_result");
                // A login QR is recognised only by the substring "token=BIM_".
                if (qrResult!=null&&qrResult.contains("token=BIM_")) {
                    // "x?token=BIM_ab" splits into ["x?token","BIM_ab"] and the loop keeps the
                    // last piece, "BIM_ab". With more "=", as in "token=BIM_a=b", only "b" is
                    // kept.
                    String[] splitTokens=qrResult.split("=");
                    for (String splitToken : splitTokens) {
                        scannedToken = splitToken;

                    }
                    if(scannedToken!=null){
                        Intent toQrConfirmIntent=new Intent(HomeActivity.this, QrScanConfirmActivity.class);
                        // Stored under "accessToken", separate from the login "token". An empty
                        // OtherUrl marks this as the login path.
                        SPUtils.setSharedStringData(HomeActivity.this,"accessToken",scannedToken);
                        toQrConfirmIntent.putExtra("OtherUrl","");
                        startActivity(toQrConfirmIntent);
                    }

                } else {
                    //不是登录二维码，把扫描内容作为地址传过去
                    Intent toQrConfirmIntent=new Intent(HomeActivity.this, QrScanConfirmActivity.class);
                    toQrConfirmIntent.putExtra("OtherUrl",qrResult);
                    startActivity(toQrConfirmIntent);

                }


            }
        }
        // Runs for every result, including ones this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading(String title) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnMenuData(MenuData menuData) {
        // Codes other than "day", "week" and "me" are ignored. This method only ever makes groups
        // visible and never hides one.
        if (menuData.getData() != null && menuData.getData().size() > 0) {
            for (int i = 0; i < menuData.getData().size(); i++) {
                if (menuData.getData().get(i).getCode().equals("day")) {
                    RlDayPager.setVisibility(View.VISIBLE);
                }else if (menuData.getData().get(i).getCode().equals("week")) {
                    RlWeekPager.setVisibility(View.VISIBLE);
                }else if (menuData.getData().get(i).getCode().equals("me")){
                    RlCheckMy.setVisibility(View.VISIBLE);
                }
            }
        }
        // Success is not required for the menu loop above. Here the token is cleared so the next
        // start cannot reuse it, and LoginActivity opens while this screen stays on the back
        // stack.
        if (!menuData.isSuccess() && menuData.getMsg().equals("用户不存在")) {
            SPUtils.setSharedStringData(HomeActivity.this, "token", "");
            startActivity(new Intent(HomeActivity.this, LoginActivity.class));
        }
    }
}
