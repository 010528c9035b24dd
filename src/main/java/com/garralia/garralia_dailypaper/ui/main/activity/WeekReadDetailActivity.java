/*
 * Shows one weekly plan. A header holds the user name and the creation time, each plan item gets a
 * row, and a footer holds the plan's memo. initView reads the index and range from the intent and
 * requests the whole range; returnWeekReadData then picks the entry at that index and fills the
 * header, rows and footer. A "ChangeWeekRead" event switches to the default range and entry 0,
 * whose data returnNewWeekReadData shows. The 编辑 button opens WeekEditActivity with the index and
 * range currently held, and onDestroy posts "ChangeWeekRead" so that listeners reload.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.WeekReadData;
import com.garralia.garralia_dailypaper.ui.main.contract.WeekReadMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.WeekReadMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.WeekReadMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.List;

import rx.functions.Action1;

/**
 * 项目描述:     周计划详情
 */


public class WeekReadDetailActivity extends BaseActivity<WeekReadMainPresenter, WeekReadMainModel> implements WeekReadMainContract.View {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.lv_weekList)
    IRecyclerView lvWeekList;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Rows are the ContentsBean items of a single plan, not whole plans.
     */
    private CommonRecycleViewAdapter<WeekReadData.DataBean.ContentsBean> weekReadDetailAdapter;
    /**
     * These header and footer views are looked up once in initView and filled again by each
     * result.
     */
    private TextView edRemarks;
    private TextView userName;
    private TextView userTime;
    /**
     * The last plan list received and the items of the chosen plan, both replaced on each result.
     */
    List<WeekReadData.DataBean> weekReadDataData;
    List<WeekReadData.DataBean.ContentsBean> contentsBeanList;
    /**
     * Index and range of the plan shown, forwarded by 编辑: those of the intent, or entry 0 and the
     * range of a "ChangeWeekRead" reload.
     */
    private int position;
    private String startTime, endTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_week_read_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        ok.setVisibility(View.VISIBLE);
        title.setText("周报详情");
        ok.setText("编辑");
        /**
         * 获取周计划数据
         */
        position = getIntent().getIntExtra("position", -1);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        mPresenter.getWeekReadData(SPUtils.getSharedStringData(this, "token"), startTime, endTime);
        //周计划详情头部布局
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_week_read_head_item, null);
        userName = headView.findViewById(R.id.user_name);//填报人
        userTime = headView.findViewById(R.id.user_state);//填报时间
        // The header's name is the value stored under "userName" and is set only once, here; only
        // the time changes with each result.
        userName.setText(SPUtils.getSharedStringData(this, "userName"));

        //周计划详情尾部布局
        View footView = LayoutInflater.from(this).inflate(R.layout.week_read_detail_footer_item, null);
        edRemarks = footView.findViewById(R.id.ed_remarks);//备注信息

        // 周计划列表
        weekReadDetailAdapter = new CommonRecycleViewAdapter<WeekReadData.DataBean.ContentsBean>(WeekReadDetailActivity.this, R.layout.read_week_detail_pager_item) {
            @Override
            public void convert(ViewHolderHelper helper, WeekReadData.DataBean.ContentsBean contentsBean) {
                TextView weekPlan = helper.getView(R.id.ed_dayContent);//计划内容
                TextView weekProject = helper.getView(R.id.ed_dayProjectContent);//所属项目
                TextView weekTime = helper.getView(R.id.ed_dayTimeContent);//完成时间
                TextView weekSituation = helper.getView(R.id.ed_daySituationContent);//完成情况
                TextView weekPlanTitle = helper.getView(R.id.tv_dayContentTitle);
                TextView weekProjectTitle = helper.getView(R.id.tv_dayProjectContentTitle);
                TextView weekTimeTitle = helper.getView(R.id.tv_dayTimeTitle);
                TextView weekSituationTitle = helper.getView(R.id.tv_daySituationTitle);
                RelativeLayout RlAbolish = helper.getView(R.id.rl_abolish);
                weekPlan.setText(contentsBean.getContent());
                weekProject.setText(contentsBean.getProName());
                // The completion time is stored as a long and shown through
                // StringUtils.longToDate, like the header's creation time.
                weekTime.setText(StringUtils.longToDate(contentsBean.getCompleteTime()));
                // Status 0 shows 未完成 and status 1 shows 完成; any other value leaves the text the
                // view already had.
                if (contentsBean.getCompleteStatus() == 0) {
                    weekSituation.setText("未完成");
                } else if (contentsBean.getCompleteStatus() == 1) {
                    weekSituation.setText("完成");
                }
                // abolish == 1 marks a cancelled item. The rl_abolish overlay is shown and every
                // label and value is greyed; any other item gets the layout's look back, as a row
                // recycled while scrolling may have shown a cancelled one.
                if (contentsBean.getAbolish() == 1) {
                    RlAbolish.setVisibility(View.VISIBLE);
                    weekPlan.setTextColor(Color.parseColor("#DDDDDD"));
                    weekProject.setTextColor(Color.parseColor("#DDDDDD"));
                    weekTime.setTextColor(Color.parseColor("#DDDDDD"));
                    weekSituation.setTextColor(Color.parseColor("#DDDDDD"));
                    weekPlanTitle.setTextColor(Color.parseColor("#DDDDDD"));
                    weekProjectTitle.setTextColor(Color.parseColor("#DDDDDD"));
                    weekTimeTitle.setTextColor(Color.parseColor("#DDDDDD"));
                    weekSituationTitle.setTextColor(Color.parseColor("#DDDDDD"));
                } else {
                    RlAbolish.setVisibility(View.GONE);
                    weekPlan.setTextColor(Color.parseColor("#222222"));
                    weekProject.setTextColor(Color.parseColor("#222222"));
                    weekTime.setTextColor(Color.parseColor("#222222"));
                    weekSituation.setTextColor(Color.parseColor("#222222"));
                    weekPlanTitle.setTextColor(Color.parseColor("#666666"));
                    weekProjectTitle.setTextColor(Color.parseColor("#666666"));
                    weekTimeTitle.setTextColor(Color.parseColor("#666666"));
                    weekSituationTitle.setTextColor(Color.parseColor("#666666"));
                }
            }
        };
        // The header and footer are added before any adapter is set. The adapter itself is
        // attached only when a result arrives.
        lvWeekList.addHeaderView(headView);
        lvWeekList.addFooterView(footView);
        mRxManager.on("ChangeWeekRead", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Entry 0 replaces the intent's index, and the range fields change too, so a later
                // 编辑 click forwards these new values.
                position = 0;
                startTime = TimeUtil.getNextDay(90);
                endTime = TimeUtil.getCurrentDay() + "3000";
                // The data of getNewWeekReadData is shown by returnNewWeekReadData, which always
                // takes entry 0 of the result.
                mPresenter.getNewWeekReadData(SPUtils.getSharedStringData(WeekReadDetailActivity.this, "token"), startTime, endTime);
            }
        });
    }

    @Override
    public void showLoading(String s) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String s) {

    }

    /**
     * 返回周计划数据并显示
     *
     * @param weekReadData
     */
    @Override
    public void returnWeekReadData(WeekReadData weekReadData) {
        if (null != weekReadData) {
            // A null result changes nothing on screen.
            weekReadDataData = weekReadData.getData();
            // The index comes from the "position" extra set by WeekReadActivity, together with
            // the range of that screen's last load, which this request uses.
            contentsBeanList = weekReadData.getData().get(getIntent().getIntExtra("position", -1)).getContents();
            // For index 2, the header time, the rows and the memo all come from getData().get(2).
            // The index must be within the list returned for this range, which matches
            // WeekReadActivity's list when the range is the same.
            userTime.setText(StringUtils.longToDate(weekReadDataData.get(getIntent().getIntExtra("position", -1)).getCreateTime()));
            edRemarks.setText(weekReadData.getData().get(getIntent().getIntExtra("position", -1)).getMemo());

            // Calling clear before addAll keeps only the chosen plan's items, so rows of a plan
            // shown earlier do not remain.
            weekReadDetailAdapter.clear();
            weekReadDetailAdapter.addAll(contentsBeanList);
            weekReadDetailAdapter.notifyDataSetChanged();
            lvWeekList.setAdapter(weekReadDetailAdapter);
            lvWeekList.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void returnNewWeekReadData(WeekReadData weekReadData) {
        // Works like returnWeekReadData with the index fixed at 0, so the result must hold at
        // least one plan. A null result changes nothing.
        if (null != weekReadData) {
            weekReadDetailAdapter.clear();
            weekReadDataData = weekReadData.getData();
            // get(0) takes the first plan of the default range, whichever plan was open before the
            // event.
            contentsBeanList = weekReadData.getData().get(0).getContents();
            userTime.setText(StringUtils.longToDate(weekReadDataData.get(0).getCreateTime()));
            edRemarks.setText(weekReadData.getData().get(0).getMemo());
            weekReadDetailAdapter.addAll(contentsBeanList);
            weekReadDetailAdapter.notifyDataSetChanged();
            lvWeekList.setAdapter(weekReadDetailAdapter);
            lvWeekList.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void returnCommitData(ReflectCommitData reflectCommitData) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is posted after super.onDestroy, so WeekReadActivity's listener resets its range
        // and reloads the list whenever this screen closes, whether or not anything was edited.
        // That listener ignores the false value.
        mRxManager.post("ChangeWeekRead", false);
    }

    @OnClick({R.id.back, R.id.ok})
    public void onViewClicked(View view) {
        // Only back and ok are bound to this method, so any other id falls through with no action.
        switch (view.getId()) {
            case R.id.back:
                // finish also leads to onDestroy, which posts the reload event.
                finish();
                break;
            case R.id.ok:
                Intent ToWeekEdit = new Intent(WeekReadDetailActivity.this, WeekEditActivity.class);
                // The index and range of the plan shown are forwarded, so the edit screen can pick
                // the same plan from the list.
                ToWeekEdit.putExtra("position", position);
                ToWeekEdit.putExtra("startTime", startTime);
                ToWeekEdit.putExtra("endTime", endTime);
                startActivity(ToWeekEdit);
                break;
        }
    }
}
