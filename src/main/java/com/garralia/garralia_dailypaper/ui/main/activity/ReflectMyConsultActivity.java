/*
 * Read-only list screen. On start it asks the presenter for entries for the time handed in by the
 * starting intent and shows them through ReflectMyReadListAdapter. It shares the presenter, model
 * and view contract with ReflectMyActivity, but offers only a back action and never commits.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.ReflectDayData;
import com.garralia.garralia_dailypaper.ui.main.adapter.ReflectMyReadListAdapter;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectMyMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.ReflectMyMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.ReflectMyMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

/*我的日省吾身列表*/
public class ReflectMyConsultActivity extends BaseActivity<ReflectMyMainPresenter, ReflectMyMainModel> implements ReflectMyMainContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.IR_reflectList)
    ListView IRreflectList;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private ReflectMyReadListAdapter reflectMyAdapter;



    @Override
    public int getLayoutId() {
        return R.layout.activity_reflect_consult_my;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("日省吾身");

        // The time comes from the intent extra "selectTime". If the caller did not put it there,
        // getStringExtra yields null, the same value ReflectMyActivity sends.
        mPresenter.getReflectData(SPUtils.getSharedStringData(this, "token"),
                SPUtils.getSharedIntData(this, "uid"), getIntent().getStringExtra("selectTime"));
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }

    }


    /**
     * The presenter drives the loading indicator through showLoading and stopLoading.
     */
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

    /**
     * A null response leaves the adapter already set in place; otherwise a new adapter replaces
     * the old one.
     */
    @Override
    public void returnReflectData(ReflectDayData reflectDayData) {
        if (reflectDayData != null) {
            reflectMyAdapter = new ReflectMyReadListAdapter(this, reflectDayData.getData());
            IRreflectList.setAdapter(reflectMyAdapter);

        }

    }


    /**
     * Required by the shared contract; this screen sends no commit, so there is nothing to handle.
     */
    @Override
    public void returnCommitData(ReflectCommitData reflectCommitData) {


    }


}
