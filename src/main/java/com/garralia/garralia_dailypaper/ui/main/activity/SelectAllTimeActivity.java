/*
 * Lets the user pick a start and an end date-time with wheel pickers and, on commit, publishes the
 * range on RxBus instead of returning an activity result. Each picker stores the chosen Date in a
 * field and shows it, formatted by getTime, in a text view. Commit checks the text views for
 * emptiness and the Date fields for order. Clear empties only the text views. A commit after clear
 * is therefore stopped by the empty check before the old Dates are compared.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.garralia.garralia_dailypaper.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectAllTimeActivity extends BaseActivity {
    public static final int RESULT_CODE = 161;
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
     * Set only by the picker callbacks and null until the matching picker is confirmed. The
     * empty-text checks run before before() is called on them.
     */
    private Date startTime;
    private Date endTime;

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

    @OnClick({R.id.back, R.id.rl_startTime, R.id.rl_endTime, R.id.tv_cleanTime, R.id.tv_commitTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_startTime:
                ShowStartTimeDialog();
                break;
            case R.id.rl_endTime:
                ShowEndTimeDialog();
                break;
            case R.id.tv_cleanTime:
                tvStartTime.setText("");
                tvEndTime.setText("");
                break;
            case R.id.tv_commitTime:
                // Checks run in a fixed order: start, then end, then ordering. Only the first one
                // that fails shows a dialog.
                if (tvStartTime.getText().toString().equals("")) {
                    LoadingDialog.showConnDialog(SelectAllTimeActivity.this, "", "开始时间不能为空", false);
                } else {
                    if (tvEndTime.getText().toString().equals("")) {
                        LoadingDialog.showConnDialog(SelectAllTimeActivity.this, "", "结束时间不能为空", false);
                    } else {
                        // before is strict, so an equal start and end also go to the error branch.
                        if (startTime.before(endTime)) {
                            StringBuffer bufferTime = new StringBuffer();
                            // Posts "start_end" under the tag searchTime, for instance "yyyy-MM-dd
                            // HH:mm:ss_yyyy-MM-dd HH:mm:ss" in getTime's pattern. The times
                            // contain a space and colons but no underscore, so the underscore
                            // splits the two values unambiguously.
                            RxBus.getInstance().post("searchTime",bufferTime.append(tvStartTime.getText().toString()).append("_").append(tvEndTime.getText().toString()).toString());
                            finish();
                        } else {
                            LoadingDialog.showConnDialog(SelectAllTimeActivity.this, "", "开始时间不能大于结束时间", false);
                        }
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void ShowStartTimeDialog() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                startTime = date;
                String time=getTime(date);
                tvStartTime.setText(time);
            }
        })
                .setType(TimePickerView.Type.ALL)//默认全部显示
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
                .isCenterLabel(false) //是否显示标签
                .build();
        // The wheel opens on the current moment, not on a start chosen earlier.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses a fixed 24-hour pattern in the device's default time zone. Each call builds its own
        // SimpleDateFormat.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    private void ShowEndTimeDialog() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Overwrites any earlier end choice. The order check at commit uses this Date, not
                // the displayed text.
                endTime = date;
                String time=getTime(date);
                tvEndTime.setText(time);
            }
        })
                .setType(TimePickerView.Type.ALL)//默认全部显示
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
                .isCenterLabel(false) //是否显示标签
                .build();
        // As with the start picker, the wheel opens on now.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

}
