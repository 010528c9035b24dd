/*
 * Lists weekly plans for a time range and opens the detail screen for the plan the user taps.
 * initView sets the default range and asks the presenter for plans; returnWeekReadData takes the
 * plans and replaces the adapter's rows. The range fields are shared state: the bus handlers
 * registered in onResume overwrite them before each reload, and item clicks pass on their current
 * values. The time button opens SelectAllTimeActivity, and a "searchTime" event that carries a new
 * range reloads the list.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.OnItemClickListener;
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

import rx.functions.Action1;

/**
 * 项目描述:     周计划主界面
 */


public class WeekReadActivity extends BaseActivity<WeekReadMainPresenter, WeekReadMainModel> implements WeekReadMainContract.View {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.IR_WeekContentAll)
    IRecyclerView IRWeekContentAll;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * One row per weekly plan, in the order the presenter returns them. The detail screen receives
     * a row's index and the range of the last load.
     */
    private CommonRecycleViewAdapter<WeekReadData.DataBean> weekReadDataAdapter;
    /**
     * Range of the last request, as TimeUtil returns it or as the two parts of a "searchTime"
     * string. A "ChangeWeekRead" event resets both to the defaults.
     */
    private String startTime, endTime;
    /**
     * Set on the first resume, which registers the bus events; onDestroy ends them.
     */
    private boolean busRegistered;

    @Override
    public int getLayoutId() {
        return R.layout.activity_week_read;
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
        title.setText("周计划列表");
        /**
         * 获取周计划数据
         */
        startTime = TimeUtil.getNextDay(90);
        endTime = TimeUtil.getCurrentDay();
        // The login token is read fresh from shared preferences for every request.
        mPresenter.getWeekReadData(SPUtils.getSharedStringData(this, "token"), startTime, endTime);
        //周计划
        weekReadDataAdapter = new CommonRecycleViewAdapter<WeekReadData.DataBean>(this, R.layout.activity_listof_day_daily_item) {
            @Override
            public void convert(ViewHolderHelper helper, WeekReadData.DataBean dataBean) {
                TextView userName = helper.getView(R.id.user_name);
                TextView userState = helper.getView(R.id.user_state);
                TextView userDec = helper.getView(R.id.user_describe);
                // Every row shows the name stored under "userName" in shared preferences, not a
                // name taken from the plan itself. The state column shows the plan's creation
                // time.
                userName.setText(SPUtils.getSharedStringData(WeekReadActivity.this, "userName"));
                userState.setText(StringUtils.longToDate(dataBean.getCreateTime()));
                userDec.setText(dataBean.getPlanContent());

            }
        };
        IRWeekContentAll.setAdapter(weekReadDataAdapter);
        IRWeekContentAll.setLayoutManager(new LinearLayoutManager(this));
        //跳转到周计划详情
        weekReadDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                Intent ToWeekDetail = new Intent(WeekReadActivity.this, WeekReadDetailActivity.class);
                // The index and the range of the last load are passed. WeekReadDetailActivity
                // refetches that range and picks the plan at this index.
                ToWeekDetail.putExtra("position", i);
                ToWeekDetail.putExtra("startTime", startTime);
                ToWeekDetail.putExtra("endTime", endTime);
                startActivity(ToWeekDetail);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @OnClick({R.id.back, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.time:
                // This screen takes a new range only through the "searchTime" event handled in
                // onResume.
                startActivity(new Intent(WeekReadActivity.this, SelectAllTimeActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this screen. Without this check, each return would
        // register both listeners again.
        if (busRegistered) {
            return;
        }
        busRegistered = true;
        /**
         * 当选中起止时间时改变显示数据
         */
        mRxManager.on("searchTime", new Action1<String>() {
            @Override
            public void call(String s) {
                // The payload has the form "start_end": for "A_B", startTime becomes "A" and
                // endTime becomes "B". A string with nothing after "_" gives split only one
                // element, so index 1 is out of bounds.
                String[] split = s.split("_");
                startTime = split[0];
                endTime = split[1];
                mPresenter.getWeekReadData(SPUtils.getSharedStringData(WeekReadActivity.this, "token"), startTime, endTime);
            }
        });
        /**
         * 接收周计划详情更新时的返回通知并更新显示数据
         */
        mRxManager.on("ChangeWeekRead", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The Boolean is ignored. Any "ChangeWeekRead" event, including the false one that
                // WeekReadDetailActivity posts on destroy, resets the range to the defaults and
                // reloads, so a custom range chosen earlier is dropped.
                startTime = TimeUtil.getNextDay(90);
                endTime = TimeUtil.getCurrentDay();
                mPresenter.getWeekReadData(SPUtils.getSharedStringData(WeekReadActivity.this, "token"), startTime, endTime);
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
     * 返回所有周计划数据并显示
     *
     * @param weekReadData
     */
    @Override
    public void returnWeekReadData(WeekReadData weekReadData) {
        // A null result leaves the previous rows on screen. Otherwise the rows are replaced as a
        // whole, so each row index matches the plan's index in this list.
        if (null != weekReadData) {
            weekReadDataAdapter.clear();
            weekReadDataAdapter.addAll(weekReadData.getData());
            weekReadDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnNewWeekReadData(WeekReadData weekReadData) {

    }

    @Override
    public void returnCommitData(ReflectCommitData reflectCommitData) {

    }

}
