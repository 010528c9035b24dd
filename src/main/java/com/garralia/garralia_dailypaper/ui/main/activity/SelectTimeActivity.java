/*
 * Lets the user pick a start day and an end day and returns both to the calling screen as
 * yyyy-MM-dd strings. Tapping a time row opens a picker limited to year, month and day and preset
 * to today. Its callback stores the chosen Date in a field and writes the formatted day into the
 * row's label. The confirm label checks both labels and their order, then sets result RESULT_CODE
 * with extras "startTime" and "endTime" and finishes; the clear label empties only the labels.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.garralia.garralia_dailypaper.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectTimeActivity extends BaseActivity {


    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rl_startTime)
    RelativeLayout rlStartTime;
    @Bind(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @Bind(R.id.tv_cleanTime)
    TextView tvCleanTime;
    @Bind(R.id.tv_commitTime)
    TextView tvCommitTime;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;

    /**
     * Set only by the picker callbacks and null until then. The clear action leaves them
     * unchanged, so the labels, not these fields, decide whether a day counts as chosen.
     */
    private Date startTime,endTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_time;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("筛选时间");
    }


    @OnClick({R.id.rl_startTime, R.id.rl_endTime, R.id.tv_cleanTime, R.id.tv_commitTime, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_startTime:
                ShowStartTimeDialog();
                break;
            case R.id.rl_endTime:
                ShowEndTimeDialog();
                break;
            case R.id.tv_cleanTime:
                // Only the labels are emptied, so confirming after a clear is refused until both
                // days are picked again, even though the old Date values remain.
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
            case R.id.tv_commitTime:
                // Emptiness is checked on the labels. A label is only filled by its picker
                // callback, so a non-empty label means the matching Date field is set. The days
                // are compared, so a start and end on the same day are accepted.
                if (tvStartTime.getText().toString().equals("")){
                    LoadingDialog.showConnDialog(this,"","开始时间不能为空",false);
                }else if (tvEndTime.getText().toString().equals("")){
                    LoadingDialog.showConnDialog(this,"","结束时间不能为空",false);
                } else if (getTime(startTime).compareTo(getTime(endTime)) <= 0){
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("startTime",getTime(startTime));
                    bundle.putString("endTime",getTime(endTime));
                    resultIntent.putExtras(bundle);
                    // A caller waiting for a result must check for RESULT_CODE (161); the back
                    // button finishes without setting a result, which Android reports as canceled.
                    setResult(RESULT_CODE, resultIntent);
                    finish();
                }else {
                    LoadingDialog.showConnDialog(this,"","开始时间不能大于结束时间",false);
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 开始时间选择框
     */
    private void ShowStartTimeDialog() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The field is stored before the label is filled, so whenever the label is
                // non-empty the field holds the same day; the local string below shadows the field
                // name only inside this callback.
                startTime = date;
                String startTime = getTime(date);
                tvStartTime.setText(startTime);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(15)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#306ADE"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#306ADE"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();

        // Each opening starts at the current day, not at the day picked before.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 结束时间选择框
     */
    private void ShowEndTimeDialog() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTime = date;
                // Despite its name, this local holds the formatted end day.
                final String startTime = getTime(date);
                tvEndTime.setText(startTime);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#306ADE"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#306ADE"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();

        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 格式化时间
     */
    public String getTime(Date date) {
        // A new formatter is built on each call and uses the device's default time zone and locale
        // to decide the day; date must not be null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public final static int RESULT_CODE = 0xA1;
}
