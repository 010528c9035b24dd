/*
 * Lists entries fetched through the presenter and submits the ids the user checked. initView
 * requests the list. The presenter answers through returnReflectData, which installs a fresh
 * ReflectMyListAdapter, and through returnCommitData, which closes the screen when the result
 * reports success. The commit view gathers the adapter's checked ids into one string before
 * submitting, and the loading indicator follows the presenter's showLoading and stopLoading calls.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.ReflectDayData;
import com.garralia.garralia_dailypaper.ui.main.adapter.ReflectMyListAdapter;
import com.garralia.garralia_dailypaper.ui.main.contract.ReflectMyMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.ReflectMyMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.ReflectMyMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.List;

/*日省我身*/
public class ReflectMyActivity extends BaseActivity<ReflectMyMainPresenter, ReflectMyMainModel> implements ReflectMyMainContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_Reflect_Commit)
    TextView tvReflectCommit;
    @Bind(R.id.IR_reflectList)
    ListView IRreflectList;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Comma-joined id string built by MySelectIds; it keeps the value from the last commit that
     * had a selection.
     */
    private String checkIds;
    private List<String> checkId;

    /**
     * Stays null until the first returnReflectData call, which is why MySelectIds checks it before
     * reading the selection.
     */
    private ReflectMyListAdapter reflectMyAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reflect_my;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("日省吾身");

        // The third argument is null here; ReflectMyConsultActivity passes a time from its intent
        // in the same slot.
        mPresenter.getReflectData(SPUtils.getSharedStringData(this, "token"),
                SPUtils.getSharedIntData(this, "uid"), null);
    }

    @OnClick({R.id.tv_Reflect_Commit, R.id.back})
    public void onViewClicked(View view) {

        // Both clickable views share this handler, so the view id picks the action: commit the
        // selection or leave the screen.
        switch (view.getId()) {

            case R.id.tv_Reflect_Commit:
                MySelectIds();
                break;
            case R.id.back:
                finish();
                break;

        }

    }



    /**
     * Joins the ids the adapter reports as checked into one comma-separated string and submits it.
     * For ["3","7"] it sends "3,7". A null or empty selection sends "", so a commit always goes
     * out, also before the list has loaded.
     */
    private void MySelectIds() {
        checkId = reflectMyAdapter == null ? null : reflectMyAdapter.getCheckId();
        StringBuffer BufferAddId = new StringBuffer();
        if (checkId != null && checkId.size() > 0) {
            for (int i = 0; i < checkId.size(); i++) {
                checkIds = BufferAddId.append(checkId.get(i)).append(",").toString();
            }

            // The loop leaves a trailing comma, e.g. "3,7,", so the last character is cut off. The
            // size check above keeps this from running on an empty string.
            String subCheckId = checkIds.substring(0, checkIds.length() - 1);
            mPresenter.commitReflectData(SPUtils.getSharedStringData(this, "token"), subCheckId);

        } else {
            mPresenter.commitReflectData(SPUtils.getSharedStringData(this, "token"), "");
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
    public void returnReflectData(ReflectDayData reflectDayData) {
        if (reflectDayData != null) {
            // Each response replaces the adapter, so checks made on the previous list are dropped
            // along with it.
            reflectMyAdapter = new ReflectMyListAdapter(this, reflectDayData.getData());
            IRreflectList.setAdapter(reflectMyAdapter);

        }

    }


    @Override
    public void returnCommitData(ReflectCommitData reflectCommitData) {

        if (reflectCommitData != null) {
            // Only a successful commit closes the screen; a null or failed result leaves it open
            // with the current selection.
            if (reflectCommitData.isSuccess()) {
                finish();
            }

        }

    }


}
