/*
 * Shows one daily report: a header with the user name, creation time and plan text, above a list
 * of the report's content entries with project name and hours. It refetches the date range the
 * list screen used. returnDayReadData then picks the report at the passed position and fills the
 * adapter. The header views sit outside the adapter, so they are filled from fields that
 * returnDayReadData sets.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.DayReadData;
import com.garralia.garralia_dailypaper.ui.main.contract.DayReadMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.DayReadMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.DayReadMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.List;

public class DayReadDetailActivity extends BaseActivity<DayReadMainPresenter, DayReadMainModel> implements DayReadMainContract.View {


    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.lv_dayList)
    IRecyclerView lvDayList;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private CommonRecycleViewAdapter<DayReadData.DataBean.ContentsBean> dayDetailAdapter;
    private List<DayReadData.DataBean.ContentsBean> dayReadDataData;
    private TextView userName, userTime;
    private String dayPlan, dayTime;
    private TextView edTomorrowContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_day_read_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("日报详情");
        initListView();

    }

    private void initListView() {
        // Inflated with no parent, so the header root's layout params are not applied. Its child
        // views are kept in fields for later updates.
        View header = LayoutInflater.from(DayReadDetailActivity.this).inflate(R.layout.activity_day_read_head_item, null);
        userName = header.findViewById(R.id.user_name);
        userTime = header.findViewById(R.id.user_state);
        edTomorrowContent = header.findViewById(R.id.ed_tomorrowContent);
        // Repeats the list screen's request with the start and end extras so the passed position
        // can index the result.
        mPresenter.getDayReadData(SPUtils.getSharedStringData(DayReadDetailActivity.this, "token"),
                getIntent().getStringExtra("startTime"),
                getIntent().getStringExtra("endTime")
        );

        dayDetailAdapter = new CommonRecycleViewAdapter<DayReadData.DataBean.ContentsBean>(this, R.layout.read_detail_pager_item) {
            @Override
            public void convert(ViewHolderHelper helper, DayReadData.DataBean.ContentsBean contentsBean) {
                // The header is rewritten on every row bind from dayPlan and dayTime.
                // returnDayReadData sets both before it adds the rows.
                userName.setText(SPUtils.getSharedStringData(DayReadDetailActivity.this, "userName"));
                edTomorrowContent.setText(dayPlan);
                userTime.setText(dayTime);

                TextView dayContent = helper.getView(R.id.ed_dayContent);
                TextView dayProjectContent = helper.getView(R.id.ed_dayProjectContent);
                TextView dayTimeContent = helper.getView(R.id.ed_dayTimeContent);
                dayContent.setText(contentsBean.getContent());
                dayProjectContent.setText(contentsBean.getProName());
                dayTimeContent.setText(String.valueOf(contentsBean.getHours()));

            }

        };

        // The header sits above the content rows as a separate view, not as an adapter item.
        lvDayList.addHeaderView(header);
        lvDayList.setAdapter(dayDetailAdapter);
        lvDayList.setLayoutManager(new LinearLayoutManager(DayReadDetailActivity.this));

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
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
    public void returnDayReadData(DayReadData dayReadData) {
        if (dayReadData != null) {
            // The position extra must index the fetched list. The same report is looked up three
            // times, for its contents, plan and creation time.
            dayReadDataData = dayReadData.getData().get(getIntent().getIntExtra("position", -1)).getContents();
            dayPlan = dayReadData.getData().get(getIntent().getIntExtra("position", -1)).getDayPlan();
            dayTime = StringUtils.longToDate(dayReadData.getData().get(getIntent().getIntExtra("position", -1)).getCreateTime());
            // Rows are appended without clearing, so each response adds to what the list already
            // holds.
            dayDetailAdapter.addAll(dayReadDataData);
        }

    }
}
