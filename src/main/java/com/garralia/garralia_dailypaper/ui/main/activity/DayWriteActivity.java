/*
 * Screen for writing a daily log, built on one ListView. The header holds the first entry
 * (content, project, hours) and the next-day plan, the rows are extra entries backed by mData, and
 * the footer adds blank rows. Choosing a project opens SelectProjectActivity for a result, which
 * fills tvProject. On commit, onViewClicked checks the entries, builds a JSON body with dayPlan
 * and a contents array whose first item is the header entry, and sends it with the stored token
 * through the presenter. returnCommitData closes the screen on success. initView must run
 * initRecycle before any click, because that is where the header fields and mData are set.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.DayWriteData;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.ui.main.adapter.DayWriteListViewAdapter;
import com.garralia.garralia_dailypaper.ui.main.contract.DayContentMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.DayContentMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.DayContentMainPresenter;
import com.jaydenxiao.common.autolayout.AutoRelativeLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DayWriteActivity extends BaseActivity<DayContentMainPresenter, DayContentMainModel> implements DayContentMainContract.View {


    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.scan)
    TextView scan;
    @Bind(R.id.bar)
    AutoRelativeLayout bar;
    @Bind(R.id.rv_AddDayPager)
    ListView rvAddDayPager;
    @Bind(R.id.tv_dayDaily_Commit)
    TextView tvDayDailyCommit;
    /**
     * The adapter is given the mData list itself, so adding to the list and then calling
     * notifyDataSetChanged is enough to show a new row.
     */
    private DayWriteListViewAdapter writeRecycleAdapter;
    private List<DayWriteData> mData;
    /**
     * Last position returned by the project picker, sent back to it each time it opens; it stays 0
     * until the first result.
     */
    private int mSelectedPosProfession = 0;
    /**
     * Tells the project picker's result apart in onActivityResult.
     */
    private int REQUEST_CODE = 1;
    private Boolean flage = false;
    /**
     * This and the other header views are null until initRecycle inflates the header.
     */
    private EditText edTomorrowContent;
    private RequestBody requestBody;
    private EditText edDayContent;
    private TextView tvProject;
    private EditText edTime;
    TextView tvAddPagerItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_day_write;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("写日志");
        initRecycle();
    }

    private void initRecycle() {
        View header = LayoutInflater.from(DayWriteActivity.this).inflate(R.layout.write_pager_header_item, null);
        edTomorrowContent= header.findViewById(R.id.ed_tomorrowContent);
        edDayContent= header.findViewById(R.id.ed_dayContent);
        tvProject= header.findViewById(R.id.ed_dayProjectContent);
        edTime= header.findViewById(R.id.ed_dayTimeContent);
        tvProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ToSelect = new Intent(DayWriteActivity.this, SelectProjectActivity.class);
                ToSelect.putExtra("mSelectedPosProfession", mSelectedPosProfession);
                startActivityForResult(ToSelect, REQUEST_CODE);
            }
        });
        // Header and footer are added before setAdapter, which older ListView versions require.
        rvAddDayPager.addHeaderView(header);
        View footer = LayoutInflater.from(DayWriteActivity.this).inflate(R.layout.write_pager_footer_item, null);
        tvAddPagerItem = footer.findViewById(R.id.tv_AddPagerItem);
        rvAddDayPager.addFooterView(footer);
        mData = new ArrayList<>();
        writeRecycleAdapter = new DayWriteListViewAdapter(DayWriteActivity.this, mData, new RxManager());
        rvAddDayPager.setAdapter(writeRecycleAdapter);
        tvAddPagerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a blank entry; commit rejects any row whose content, project or hours is
                // still null.
                mData.add(new DayWriteData());
                writeRecycleAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null data gate this, and resultCode is not consulted, so
        // any return that carries an Intent updates the project.
        if (requestCode == REQUEST_CODE && data != null) {
            String selectBatch = data.getStringExtra("selectBatchProfession");
            mSelectedPosProfession = data.getIntExtra("mSelectedPosProfession", 0);
            tvProject.setText(selectBatch);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_dayDaily_Commit, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dayDaily_Commit:
                // All three header inputs must be non-empty. The next-day plan is not checked and
                // may be sent empty.
                if(!edDayContent.getText().toString().equals("")&&!edTime.getText().toString().equals("")&&!tvProject.getText().equals("")){
                    DayWriteData dayWriteData=new DayWriteData();
                    dayWriteData.setContent(edDayContent.getText().toString());
                    dayWriteData.setProName(tvProject.getText().toString());
                    dayWriteData.setHours(edTime.getText().toString());
                    // Extra rows exist, so each one must have all three values non-null before
                    // anything is sent. Empty strings still pass this check.
                    if(mData.size()>0&&mData!=null){
                        Boolean flag=true;
                        JSONArray dayJsonArray = new JSONArray();
                        // The loop keeps going after an incomplete row, so with 3 rows of which 2
                        // are incomplete, the dialog is shown twice and no request is made.
                        for(int i=0;i<mData.size();i++){
                            if(mData.get(i).getContent()!=null&&mData.get(i).getProName()!=null&&mData.get(i).getHours()!=null){
                                JSONObject dayJsonObject = new JSONObject();
                                dayJsonObject.put("content",mData.get(i).getContent());
                                dayJsonObject.put("hours", mData.get(i).getHours());
                                dayJsonObject.put("proName", mData.get(i).getProName());
                                dayJsonArray.add(dayJsonObject);
                            }else{
                                flag=false;
                                LoadingDialog.showConnDialog(DayWriteActivity.this, "提示信息", "请填写所有内容！", false);
                            }
                        }
                        if(flag){
                            JSONObject dayContent = new JSONObject();
                            dayContent.put("dayPlan", edTomorrowContent.getText().toString());
                            JSONObject dayJsonFirstObject = new JSONObject();
                            dayJsonFirstObject.put("content",edDayContent.getText().toString());
                            dayJsonFirstObject.put("hours", edTime.getText().toString());
                            dayJsonFirstObject.put("proName", tvProject.getText().toString());
                            // Putting the header entry at index 0 keeps it first: rows A and B
                            // give contents [header, A, B].
                            dayJsonArray.add(0,dayJsonFirstObject);
                            dayContent.element("contents", dayJsonArray);
                            // Body shape:
                            // {"dayPlan":…,"contents":[{"content":…,"hours":…,"proName":…},…]},
                            // sent as UTF-8 JSON.
                            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dayContent.toString());
                            // The token comes from the shared preferences key "token".
                            mPresenter.getNewDayContentData(SPUtils.getSharedStringData(DayWriteActivity.this, "token"), requestBody);
                        }

                    }else{
                        // With no extra rows, contents holds only the header entry.
                        JSONArray dayJsonArray = new JSONArray();
                        JSONObject dayContent = new JSONObject();
                        dayContent.put("dayPlan", edTomorrowContent.getText().toString());
                        JSONObject dayJsonFirstObject = new JSONObject();
                        dayJsonFirstObject.put("content",edDayContent.getText().toString());
                        dayJsonFirstObject.put("hours", edTime.getText().toString());
                        dayJsonFirstObject.put("proName", tvProject.getText().toString());
                        dayJsonArray.add(dayJsonFirstObject);
                        dayContent.element("contents", dayJsonArray);
                        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dayContent.toString());
                        mPresenter.getNewDayContentData(SPUtils.getSharedStringData(DayWriteActivity.this, "token"), requestBody);
                    }

                }else{
                    LoadingDialog.showConnDialog(DayWriteActivity.this, "提示信息", "请填写所有内容！", false);
                }
                break;
            case R.id.back:
                // Back closes the screen without saving anything typed.
                finish();
                break;
        }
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


    @Override
    public void returnCommitData(ReflectCommitData reflectCommitData) {
        // An unsuccessful reply does nothing, which leaves the input in place so the user can try
        // again.
        if (reflectCommitData.isSuccess()) {
            ToastUitl.showLong("提交成功");
            finish();
        }
    }
}
