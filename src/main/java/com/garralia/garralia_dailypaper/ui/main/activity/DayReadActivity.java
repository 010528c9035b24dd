/*
 * Shows the signed-in user's daily reports for a date range and opens a detail screen for a tapped
 * row. initView requests an initial range ending on the current day and builds the adapter, whose
 * rows show the cached user name, the creation time and the plan text. When the presenter delivers
 * data, returnDayReadData replaces the adapter contents. A searchTime bus event carrying a new
 * range reloads the list. The same start and end are passed to the detail screen so it can fetch
 * the same list and pick the row by position.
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
import com.garralia.garralia_dailypaper.been.DayReadData;
import com.garralia.garralia_dailypaper.ui.main.contract.DayReadMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.DayReadMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.DayReadMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.List;

import rx.functions.Action1;

public class DayReadActivity extends BaseActivity<DayReadMainPresenter, DayReadMainModel> implements DayReadMainContract.View {


    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.IR_DayContentAll)
    IRecyclerView iRecyclerView;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private CommonRecycleViewAdapter<DayReadData.DataBean> DayReadAdapter;
    private List<DayReadData.DataBean> dayReadDataData;
    private String startTime, endTime;
    /**
     * Set on the first resume, which registers the bus events; onDestroy ends them.
     */
    private boolean busRegistered;


    @Override
    public int getLayoutId() {
        return R.layout.activity_day_read;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        title.setText("日报列表");
        // The start comes from TimeUtil.getNextDay(90) and the end is the current day. Both are
        // kept in fields because item clicks forward them to the detail screen.
        startTime = TimeUtil.getNextDay(90);
        endTime = TimeUtil.getCurrentDay();
        // The request uses the token cached in shared preferences under "token", and its result
        // comes back through returnDayReadData.
        mPresenter.getDayReadData(SPUtils.getSharedStringData(DayReadActivity.this, "token"),
                startTime,
                endTime
        );

        DayReadAdapter = new CommonRecycleViewAdapter<DayReadData.DataBean>(DayReadActivity.this, R.layout.activity_listof_day_daily_item) {

            @Override
            public void convert(ViewHolderHelper helper, DayReadData.DataBean dayReadData) {
                TextView userName = helper.getView(R.id.user_name);
                TextView userState = helper.getView(R.id.user_state);
                TextView userDec = helper.getView(R.id.user_describe);
                // Every row shows the same cached user name rather than a name taken from the
                // report.
                userName.setText(SPUtils.getSharedStringData(DayReadActivity.this, "userName"));
                userState.setText(StringUtils.longToDate(dayReadData.getCreateTime()));
                userDec.setText(dayReadData.getDayPlan());
            }

        };

        DayReadAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                Intent ToReadDetail = new Intent(DayReadActivity.this, DayReadDetailActivity.class);
                // Only the row index and the range travel to the detail screen. That screen
                // refetches the list with the same range and uses the index to pick the row, so
                // both screens must receive the list in the same order.
                ToReadDetail.putExtra("position", i);
                ToReadDetail.putExtra("startTime", startTime);
                ToReadDetail.putExtra("endTime", endTime);
                startActivity(ToReadDetail);

            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });

        iRecyclerView.setAdapter(DayReadAdapter);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(DayReadActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stops later resumes from registering a second searchTime subscriber, which
        // would reload the list once per registration.
        if (busRegistered) {
            return;
        }
        busRegistered = true;
        mRxManager.on("searchTime", new Action1<String>() {

            @Override
            public void call(String str) {
                LogUtils.logd(str);
                // Format: "<start>_<end>"
                String[] timeAll = str.split("_");
                // For "A_B", the start becomes A and the end becomes B. The string must contain an
                // underscore, and anything after a second underscore is ignored.
                startTime = timeAll[0];
                endTime = timeAll[1];
                // The new range is stored before the request so that later item clicks pass it on
                // to the detail screen.
                mPresenter.getDayReadData(SPUtils.getSharedStringData(DayReadActivity.this, "token"),
                        startTime,
                        endTime
                );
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
                // No result is awaited here; a new range arrives only through the searchTime
                // subscription.
                startActivity(new Intent(DayReadActivity.this, SelectAllTimeActivity.class));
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

    /**
     * A null response leaves the current rows in place. Otherwise the adapter is cleared and
     * refilled, so the list shows only the latest range.
     */
    @Override
    public void returnDayReadData(DayReadData dayReadData) {
        if (dayReadData != null) {
            dayReadDataData = dayReadData.getData();
            DayReadAdapter.clear();
            DayReadAdapter.addAll(dayReadData.getData());
            DayReadAdapter.notifyDataSetChanged();

        }
    }

}
