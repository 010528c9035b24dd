/*
 * Screen for writing a weekly plan: a list header holds the first plan item (content, project,
 * target date, completion status), the footer adds extra rows and holds the remarks, and each row
 * is a WeekWriteData in mData, which the adapter shares. Project choice goes out through
 * startActivityForResult and comes back in onActivityResult, the date comes from a picker, and the
 * status comes from a bottom popup. On commit, the header fields are checked, then memo and
 * contents are built into one JSON body, with the header item first and then each row, and the
 * body is sent through the presenter with the stored token. returnCommitData closes the screen
 * once a non-null result arrives.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.WeekWriteData;
import com.garralia.garralia_dailypaper.ui.main.adapter.WeekWriteListViewAdapter;
import com.garralia.garralia_dailypaper.ui.main.contract.WeekContentMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.WeekContentMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.WeekContentMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WeekWriteActivity extends BaseActivity<WeekContentMainPresenter, WeekContentMainModel> implements WeekContentMainContract.View {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rv_AddWeekPager)
    ListView rvAddWeekPager;
    @Bind(R.id.tv_weekDaily_Commit)
    TextView tvWeekDailyCommit;

    private TextView tvProject;
    private TextView tvReachTime;
    private TextView tvTime;
    private TextView tvAddPagerItem;
    private EditText edRemarks;
    private EditText edWeekContent;
    private WeekWriteListViewAdapter writeRecycleAdapter;
    private List<WeekWriteData> mData;
    /**
     * Last chosen project position, passed to SelectProjectActivity so it can preselect it, and
     * updated from the result; starts at 0.
     */
    private int mSelectedPosProfession =0;
    /**
     * Request code for the project picker; onActivityResult handles only results carrying this
     * value.
     */
    private int REQUEST_CODE =1;

    private Date startTime;
    private static final List<String> options1Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_week_write;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("写周计划");
        // Runs after the bound fields are set, since initRecycle adds the header and footer to
        // rvAddWeekPager.
        initRecycle();
    }

    private void initRecycle() {
        //添加ListView Header
        View header = LayoutInflater.from(this).inflate(R.layout.week_write_pager_header_item, null);
        // The header is inflated on its own rather than as part of the activity layout, so its
        // views are looked up on the header view itself.
        edWeekContent = header.findViewById(R.id.ed_weekContent);
        tvReachTime = header.findViewById(R.id.ed_reachTimeContent);
        tvProject = header.findViewById(R.id.tv_weekProjectContent);
        tvTime = header.findViewById(R.id.ed_weekTimeContent);

        tvProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ToSelect = new Intent(WeekWriteActivity.this, SelectProjectActivity.class);
                ToSelect.putExtra("mSelectedPosProfession",mSelectedPosProfession);
                startActivityForResult(ToSelect, REQUEST_CODE);
            }
        });
        tvReachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowReachTimeDialog();
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTimeDialog();
            }
        });
        // The header and footer are added before setAdapter, an order older ListView versions
        // require; the header then sits at list position 0, ahead of every row.
        rvAddWeekPager.addHeaderView(header);

        //添加ListView Footer
        View footer = LayoutInflater.from(this).inflate(R.layout.week_write_pager_footer_item, null);
        tvAddPagerItem = footer.findViewById(R.id.tv_AddPagerItem);
        edRemarks = footer.findViewById(R.id.ed_remarks);
        rvAddWeekPager.addFooterView(footer);

        // mData is the same list object the adapter renders, so changing it and then notifying the
        // adapter redraws the rows; commit reads content, proName and completeTime back from these
        // items.
        mData = new ArrayList<WeekWriteData>();
        writeRecycleAdapter = new WeekWriteListViewAdapter(WeekWriteActivity.this, mData, new RxManager());
        rvAddWeekPager.setAdapter(writeRecycleAdapter);

        tvAddPagerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap appends one blank WeekWriteData row, and a row whose content, project
                // or time is still null later blocks the commit.
                mData.add(new WeekWriteData());
                writeRecycleAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Shows a bottom popup with two choices and writes the picked label into tvTime, which commit
     * maps to completeStatus: "完成" gives 1 and "未完成" gives 0.
     */
    private void ShowTimeDialog() {
        ViewGroup contentView = findViewById(android.R.id.content);
        //初始化底部弹框中自定义布局内控件
        View popupTimeView = View.inflate(this, R.layout.activity_week_completestatus_item, null);
        final TextView tvComplete = popupTimeView.findViewById(R.id.tv_complete);
        final TextView tvNoComplete = popupTimeView.findViewById(R.id.tv_noComplete);
        //创建PopupWindow
        final PopupWindow popWindow = new PopupWindow(
                popupTimeView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        //设置点击外边正常退出
        popWindow.setFocusable(true);
        // Focusable lets the popup take touch and key focus, so it can be dismissed with back;
        // with outside touch disabled, the two options are otherwise the usual way out.
        popWindow.setOutsideTouchable(false);
        //给控件注册click事件
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_complete:
                        tvTime.setText("完成");
                        break;
                    case R.id.tv_noComplete:
                        tvTime.setText("未完成");
                        break;
                    default:
                        break;
                }
                // Dismissal runs after any click on either option, so the popup closes once a
                // status is set.
                popWindow.dismiss();
            }
        };
        tvComplete.setOnClickListener(listener);
        tvNoComplete.setOnClickListener(listener);
        //PopupWindow背景颜色
        ColorDrawable dw = new ColorDrawable(0x30000000);
        // A translucent black background drawable is set before showing, which gives the popup a
        // visible backdrop.
        popWindow.setBackgroundDrawable(dw);
        // The popup is anchored to the activity's content root, full width at the bottom centre of
        // the screen.
        popWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * Opens a year-month-day wheel picker that starts on the current date; on confirm it keeps the
     * Date in startTime and shows it as text in tvReachTime.
     */
    private void ShowReachTimeDialog() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startTime =date;
                // getTime gives a four-digit year and zero-padded month and day joined by dashes,
                // and this text is what commit later sends as completeTime.
                String time=getTime(date);
                tvReachTime.setText(time);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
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
                .isCenterLabel(false)
                .build();
        Calendar calendar = Calendar.getInstance();
        // A fresh Calendar holds the current moment, so the picker opens on today rather than on
        // the last pick.
        pvTime.setDate(calendar);
        pvTime.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理选择项目的返回结果
        if (requestCode == REQUEST_CODE && data != null) {
            String selectBatch = data.getStringExtra("selectBatchProfession");
            // A missing extra falls back to position 0.
            mSelectedPosProfession = data.getIntExtra("mSelectedPosProfession",0);
            tvProject.setText(selectBatch);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @OnClick({R.id.tv_weekDaily_Commit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_weekDaily_Commit:
                // The header's content, project and target date must all be non-empty; completion
                // status is optional, and when it is unset the completeStatus key is left out of
                // the header item.
                if (!(edWeekContent.getText().toString().equals("")) && !(tvProject.getText().toString().equals("")) && !(tvReachTime.getText().toString().equals("")) ) {
                    WeekWriteData weekWriteData = new WeekWriteData();
                    weekWriteData.setProName(tvProject.getText().toString());
                    weekWriteData.setContent(edWeekContent.getText().toString());
                    weekWriteData.setCompleteTime(tvReachTime.getText().toString());
                    if (tvTime.getText().equals("完成")){
                        weekWriteData.setCompleteStatus(1);
                    }else if (tvTime.getText().equals("未完成")){
                        weekWriteData.setCompleteStatus(0);
                    }
                    weekWriteData.setAbolish(0);
                    // Each extra row must have non-null content, project and time. Each failing
                    // row shows the prompt and clears flag, so nothing is sent. Example: of three
                    // rows, row 2 has no time, so rows 1 and 3 go into the array, one prompt
                    // appears, and no request is made.
                    if (mData.size()>0&& mData!=null){
                        Boolean flag=true;
                        JSONArray weekJsonArray = new JSONArray();
                        for (int i = 0; i < mData.size(); i++) {
                            JSONObject weekJsonObject=null;
                            if (mData.get(i).getContent()!=null && mData.get(i).getProName()!=null && mData.get(i).getCompleteTime()!=null){
                                weekJsonObject = new JSONObject();
                                weekJsonObject.put("content", mData.get(i).getContent());
                                weekJsonObject.put("proName", mData.get(i).getProName());
                                weekJsonObject.put("completeTime", mData.get(i).getCompleteTime());
                                weekJsonObject.put("completeStatus", mData.get(i).getCompleteStatus());
                                weekJsonObject.put("abolish", mData.get(i).getAbolish());
                                weekJsonArray.add(weekJsonObject);
                            }else {
                                flag=false;
                                LoadingDialog.showConnDialog(this, "提示信息", "请填写工作计划、名称及时间！", false);
                            }
                        }
                        if (flag){
                            JSONObject weekContent = new JSONObject();
                            weekContent.put("memo", edRemarks.getText().toString());
                            JSONObject weekJsonFirstObject=new JSONObject();
                            weekJsonFirstObject.put("content", edWeekContent.getText().toString());
                            weekJsonFirstObject.put("proName", tvProject.getText().toString());
                            weekJsonFirstObject.put("completeTime", tvReachTime.getText().toString());
                            if (tvTime.getText().equals("完成")){
                                weekJsonFirstObject.put("completeStatus", 1);
                            }else if (tvTime.getText().equals("未完成")){
                                weekJsonFirstObject.put("completeStatus", 0);
                            }
                            weekJsonFirstObject.put("abolish", 0);
                            // Inserting at index 0 puts the header item before the rows; with two
                            // valid rows, contents ends up holding three entries, the header item
                            // first.
                            weekJsonArray.add(0,weekJsonFirstObject);
                            // The body has the shape {"memo": remarks, "contents": [header item,
                            // row items...]}; memo may be an empty string, since remarks are not
                            // validated.
                            weekContent.element("contents", weekJsonArray);
                            // The JSON text is sent as the request body with the JSON media type
                            // and UTF-8 charset.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), weekContent.toString());
                            // The auth token is read from shared preferences under the key "token"
                            // and passed with the body to the presenter.
                            mPresenter.getNewWeekContentData(SPUtils.getSharedStringData(this, "token"), requestBody);
                        }
                    }else {
                        // With no extra rows, the same payload is built with a contents array that
                        // holds only the header item.
                        JSONArray weekJsonArray = new JSONArray();
                        JSONObject weekContent = new JSONObject();
                        weekContent.put("memo", edRemarks.getText().toString());
                        JSONObject weekJsonFirstObject=new JSONObject();
                        weekJsonFirstObject.put("content", edWeekContent.getText().toString());
                        weekJsonFirstObject.put("proName", tvProject.getText().toString());
                        weekJsonFirstObject.put("completeTime", tvReachTime.getText().toString());
                        if (tvTime.getText().equals("完成")){
                            weekJsonFirstObject.put("completeStatus", 1);
                        }else if (tvTime.getText().equals("未完成")){
                            weekJsonFirstObject.put("completeStatus", 0);
                        }
                        weekJsonFirstObject.put("abolish", 0);
                        weekJsonArray.add(0,weekJsonFirstObject);
                        weekContent.element("contents", weekJsonArray);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), weekContent.toString());
                        mPresenter.getNewWeekContentData(SPUtils.getSharedStringData(this, "token"), requestBody);
                    }
                }else {
                    // A missing header field shows the same prompt, and nothing is sent.
                    LoadingDialog.showConnDialog(this, "提示信息", "请填写工作计划、名称及时间！", false);
                }
                break;
            default:
                break;
        }
    }
    public String getTime(Date date) {
        // A new formatter is created on each call and uses the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /*返回提交数据*/
    @Override
    public void returnCommitData(ReflectCommitData reflectCommitData) {
        // A null result leaves the screen open, so the user can try the commit again.
        if (reflectCommitData!=null){
            finish();
        }
    }
}
