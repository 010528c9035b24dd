/*
 * Shows reach and not-reach counts per item for a period, plus the totals. initView labels and
 * requests figures for the current TimeUtil day, and picking a month sends a new request for that
 * month. Either way the presenter answers through returnReflectStatisticsData, which refills the
 * list adapter and the two total counters. The adapter is built once in initView and reused for
 * every response.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.bigkoo.pickerview.TimePickerView;
import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ReflectStatisticsData;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectStatisticsMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.ReflectStatisticsMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.ReflectStatisticsMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReflectStatisticsActivity extends BaseActivity<ReflectStatisticsMainPresenter, ReflectStatisticsMainModel> implements ReflectStatisticsMainContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.times)
    TextView time;
    @Bind(R.id.tv_purpose)
    TextView tvPurpose;
    @Bind(R.id.tv_NoPurpose)
    TextView tvNoPurpose;
    @Bind(R.id.IR_reflectList)
    IRecyclerView IRReflectList;
    @Bind(R.id.tv_purposeNum)
    TextView tvPurposeNum;
    @Bind(R.id.tv_NoPurposeNum)
    TextView tvNoPurposeNum;
    @Bind(R.id.tv_statistics)
    TextView tvStatisticsTime;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private Date startTime;
    /**
     * Last month chosen in the picker, in the yyyy-MM form from getTime; it is what the follow-up
     * request sends.
     */
    private String selectTime;
    /**
     * Created once in initView; returnReflectStatisticsData clears and refills it rather than
     * replacing it.
     */
    private CommonRecycleViewAdapter<ReflectStatisticsData.DataBean.ListBean> reflectStatisticsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reflect_statistics;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        title.setText("统计");


        // The label and the first request use the same TimeUtil value, so what is shown matches
        // what was asked for.
        tvStatisticsTime.setText("时间:" + TimeUtil.getCurrentDay2());

        mPresenter.getReflectStatisticsData(SPUtils.getSharedStringData(this, "token"),
                SPUtils.getSharedIntData(this, "uid"), TimeUtil.getCurrentDay2());

        // Each row binds an item's name and its reach and not-reach counts, converted to text with
        // String.valueOf.
        reflectStatisticsAdapter = new CommonRecycleViewAdapter<ReflectStatisticsData.DataBean.ListBean>(this, R.layout.activity_reflect_statistics_item) {
            @Override
            public void convert(ViewHolderHelper helper, ReflectStatisticsData.DataBean.ListBean dataBean) {

                TextView tvStatisticsName = helper.getView(R.id.tv_statisticsName);
                TextView tvStatisticsReachNum = helper.getView(R.id.tv_ReachNum);
                TextView tvStatisticsNoReachNum = helper.getView(R.id.tv_NoReachNum);

                tvStatisticsName.setText(dataBean.getName());
                tvStatisticsReachNum.setText(String.valueOf(dataBean.getReach()));
                tvStatisticsNoReachNum.setText(String.valueOf(dataBean.getNotReach()));

            }
        };

        IRReflectList.setAdapter(reflectStatisticsAdapter);
        // Without a layout manager, RecyclerView lays out no rows; this one stacks them
        // vertically.
        IRReflectList.setLayoutManager(new LinearLayoutManager(this));

    }


    @OnClick({R.id.back, R.id.times})
    public void onViewClicked(View view) {

        // The id selects the action: back closes the screen, and the time view opens the month
        // picker.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.times:
                ShowStartTimeDialog();
                break;

        }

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
    public void returnReflectStatisticsData(ReflectStatisticsData reflectStatisticsData) {
        if (reflectStatisticsData != null) {
            // Clearing first means each response replaces the rows, so switching months shows only
            // the new month's items instead of appending them.
            reflectStatisticsAdapter.clear();
            reflectStatisticsAdapter.addAll(reflectStatisticsData.getData().getList());
            reflectStatisticsAdapter.notifyDataSetChanged();
            // The totals come from the same response; a null response leaves the rows and totals
            // from the previous query.
            tvPurposeNum.setText(String.valueOf(reflectStatisticsData.getData().getReachCount()));
            tvNoPurposeNum.setText(String.valueOf(reflectStatisticsData.getData().getNotReachCount()));
        }

    }

    private void ShowStartTimeDialog() {

        //选择开始时间
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                startTime = date;
                selectTime = getTime(date);
                tvStatisticsTime.setText("时间:" + selectTime);
                mPresenter.getReflectStatisticsData(SPUtils.getSharedStringData(ReflectStatisticsActivity.this, "token"),
                        SPUtils.getSharedIntData(ReflectStatisticsActivity.this, "uid"), selectTime);

            }
        }).setType(TimePickerView.Type.YEAR_MONTH).setCancelText("取消").setSubmitText("确定").setContentSize(20)
                .setTitleSize(15).setOutSideCancelable(true).isCyclic(true).setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK).setSubmitColor(Color.parseColor("#306ADE"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#306ADE"))//取消按钮文字颜色
                .isCenterLabel(false)
                .build();

        // The picker opens at the current month each time, not at the last month chosen.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    /**
     * Formats a date as a four-digit year and a two-digit month joined by a hyphen, dropping the
     * day and time. A new SimpleDateFormat is made on each call, so no formatter instance is
     * shared.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

}
