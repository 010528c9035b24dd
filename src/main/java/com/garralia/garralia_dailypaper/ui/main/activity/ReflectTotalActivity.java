/*
 * Shows a list of entries, each with an employee name, a date and a count, lets the user narrow
 * the list by a time range, and opens a detail screen for a tapped row. initView asks the
 * presenter for data using the stored token and uid and passes no range. The presenter answers
 * through returnReflectAllData, which replaces the adapter's rows and keeps the same list in
 * reflectTotalList for click lookups. Tapping time starts SelectTimeActivity for a result, and
 * onActivityResult repeats the request with the returned start and end strings. showLoading and
 * stopLoading switch the LoadingTip between its loading and finish states.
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
import com.garralia.garralia_dailypaper.been.ReflectTotalData;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectAllMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.ReflectAllMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.ReflectAllMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.List;

public class ReflectTotalActivity extends BaseActivity<ReflectAllMainPresenter, ReflectAllMainModel> implements ReflectAllMainContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.IR_reflectAll)
    IRecyclerView IRReflectAll;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    private CommonRecycleViewAdapter<ReflectTotalData.DataBean> reflectAllAdapter;
    /**
     * onActivityResult matches this code to recognise the reply from the time selection screen.
     */
    private int REQUEST_CODE = 1;
    /**
     * This field hides Activity.RESULT_OK (-1), so the list reloads only on SelectTimeActivity's
     * result code.
     */
    private int RESULT_OK = SelectTimeActivity.RESULT_CODE;
    private List<ReflectTotalData.DataBean> reflectTotalList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reflect_total;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so its later replies arrive in
        // returnReflectAllData and the loading callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        title.setText("列表");
        // Passes null for both range bounds. The reload in onActivityResult passes the chosen
        // bounds instead.
        mPresenter.getReflectAllData(SPUtils.getSharedStringData(ReflectTotalActivity.this, "token"), SPUtils.getSharedIntData(ReflectTotalActivity.this, "uid"), null, null);

        reflectAllAdapter = new CommonRecycleViewAdapter<ReflectTotalData.DataBean>(ReflectTotalActivity.this, R.layout
                .activity_listof_reflect_my_item) {
            @Override
            public void convert(ViewHolderHelper helper, ReflectTotalData.DataBean dataBean) {
                TextView userName = helper.getView(R.id.user_name);
                TextView userTime = helper.getView(R.id.user_state);
                TextView userDesc = helper.getView(R.id.user_describe);
                userName.setText(dataBean.getEmployeeName());
                userTime.setText(dataBean.getDate());
                // String.valueOf turns the count into text. If the count is an int, passing it
                // bare to setText would be read as a string resource id.
                userDesc.setText(String.valueOf(dataBean.getCount()));

            }
        };
        IRReflectAll.setAdapter(reflectAllAdapter);
        IRReflectAll.setLayoutManager(new LinearLayoutManager(ReflectTotalActivity.this));
        reflectAllAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int position) {
                Intent ToMyConsult = new Intent(ReflectTotalActivity.this, ReflectMyConsultActivity.class);
                // Looks up the row in reflectTotalList, which is the list last handed to the
                // adapter, and forwards that row's date as selectTime.
                ToMyConsult.putExtra("selectTime", reflectTotalList.get(position).getDate());
                startActivity(ToMyConsult);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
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
    public void returnReflectAllData(ReflectTotalData reflectTotalData) {
        // A null reply leaves both the shown rows and reflectTotalList as they were.
        if (reflectTotalData != null) {
            reflectTotalList = reflectTotalData.getData();
            // Clearing before addAll makes each reply replace the shown rows instead of appending
            // to them.
            reflectAllAdapter.clear();
            reflectAllAdapter.addAll(reflectTotalData.getData());
            reflectAllAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.time:
                Intent ToSelectTime = new Intent(ReflectTotalActivity.this, SelectTimeActivity.class);
                // The reply comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(ToSelectTime, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Any other result code leaves the current list in place.
            if (resultCode == RESULT_OK) {
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                // Same request as in initView, but bounded by the two extras. The reply again
                // lands in returnReflectAllData and replaces the rows.
                mPresenter.getReflectAllData(SPUtils.getSharedStringData(ReflectTotalActivity.this, "token"), SPUtils.getSharedIntData(ReflectTotalActivity.this, "uid"), startTime, endTime);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
