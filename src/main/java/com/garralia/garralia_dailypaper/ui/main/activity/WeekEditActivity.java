/*
 * Edits one week's plan and sends it back to the server. initView requests the weeks for the
 * Intent's startTime and endTime with the stored token. initRecycle then adds the header list for
 * existing items, the footer with the add button and memo box, and the empty mData list for new
 * items. When the data arrives, returnWeekReadData picks the week at the Intent's "position",
 * fills the header list and memo, and attaches the adapter over mData. Saving joins existing and
 * new items into JSON and passes it to the presenter; a successful commit closes the screen and
 * posts "ChangeWeekRead".
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ReflectCommitData;
import com.garralia.garralia_dailypaper.been.WeekReadData;
import com.garralia.garralia_dailypaper.ui.main.adapter.WeekEditHeaderListViewAdapter;
import com.garralia.garralia_dailypaper.ui.main.adapter.WeekEditListViewAdapter;
import com.garralia.garralia_dailypaper.ui.main.contract.WeekReadMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.WeekReadMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.WeekReadMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WeekEditActivity extends BaseActivity<WeekReadMainPresenter, WeekReadMainModel>
        implements WeekReadMainContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.rv_EditWeekPager)
    ListView rvEditWeekPager;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;


    private WeekEditListViewAdapter editRecycleAdapter;
    /**
     * Items already saved for the chosen week; null until returnWeekReadData runs, which the save
     * action checks.
     */
    private List<WeekReadData.DataBean.ContentsBean> contentsBeanList;
    /**
     * Holds only the items added on this screen. During a save the existing items are placed in
     * front of them, and taken out again once the body is built.
     */
    private List<WeekReadData.DataBean.ContentsBean> mData;
    private TextView tvAddPagerItem;
    private ListView IrHeader;
    private WeekEditHeaderListViewAdapter headerAdapter;
    private EditText edRemarks;
    private View header;
    /**
     * Id of the chosen week, sent as "id" in the save body; 0 until the data arrives.
     */
    private int weekId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_week_edit;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so its results come back through the
        // return methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        ok.setVisibility(View.VISIBLE);
        title.setText("编辑周计划详情");
        ok.setText("保存");
        mPresenter.getWeekReadData(SPUtils.getSharedStringData(this, "token"),
                getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime"));
        // The response handler fills edRemarks and IrHeader and wraps mData, all created in
        // initRecycle, so these must exist by the time the data is delivered.
        initRecycle();

    }

    private void initRecycle() {
        header = LayoutInflater.from(this).inflate(R.layout.activity_week_edit_header, null);
        IrHeader = header.findViewById(R.id.rv_EditWeekPagerHeader);
        // The header holds its own ListView for existing items, so the outer list's adapter only
        // shows mData between header and footer.
        rvEditWeekPager.addHeaderView(header);
        View footer = LayoutInflater.from(this).inflate(R.layout.week_write_pager_footer_item, null);
        tvAddPagerItem = footer.findViewById(R.id.tv_AddPagerItem);
        edRemarks = footer.findViewById(R.id.ed_remarks);
        rvEditWeekPager.addFooterView(footer);
        mData = new ArrayList<>();
        tvAddPagerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter shares the mData list, so adding to it and notifying is enough to
                // show a new empty row.
                mData.add(new WeekReadData.DataBean.ContentsBean());
                editRecycleAdapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.back, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // Before the plan has loaded, or when its load failed, there is nothing to save.
                if (contentsBeanList == null) {
                    break;
                }
                // 已有计划放在前面，与新增计划一并提交
                mData.addAll(0, contentsBeanList);
                if (mData.size() > 0 && mData != null) {
                    Boolean flag = true;
                    JSONArray weekJsonArray = new JSONArray();
                    for (int i = 0; i < mData.size(); i++) {
                        // An item missing content or proName is not sent: the first such item
                        // cancels the whole save.
                        if (mData.get(i).getContent() != null && mData.get(i).getProName() != null) {
                            JSONObject weekJsonObject = new JSONObject();
                            weekJsonObject.put("content", mData.get(i).getContent());
                            weekJsonObject.put("proName", mData.get(i).getProName());
                            weekJsonObject.put("completeTime", mData.get(i).getCompleteTime());
                            weekJsonObject.put("completeStatus", mData.get(i).getCompleteStatus());
                            weekJsonObject.put("abolish", mData.get(i).getAbolish());
                            // An id of 0 marks an item with no server id, so null is passed for
                            // "id" instead of 0.
                            if (mData.get(i).getId() == 0) {
                                weekJsonObject.put("id", null);
                            } else {
                                weekJsonObject.put("id", mData.get(i).getId());
                            }
                            weekJsonArray.add(weekJsonObject);
                        } else {
                            flag = false;
                            LoadingDialog.showConnDialog(this, "提示信息", "请填写工作计划、名称及时间！", false);
                            // Removing the existing items restores mData to the new items alone
                            // before the early exit, as the success path does below.
                            mData.removeAll(contentsBeanList);
                            break;
                        }
                    }
                    if (flag) {
                        JSONObject weekContent = new JSONObject();
                        // The body's top level carries the memo typed in the footer, the week id
                        // and the contents array built above.
                        weekContent.put("memo", edRemarks.getText().toString());
                        weekContent.put("id", weekId);
                        weekContent.element("contents", weekJsonArray);
                        // The JSON text is sent as the request body with a UTF-8 JSON media type.
                        RequestBody requestBody = RequestBody.create
                                (MediaType.parse("application/json; charset=utf-8"),
                                        weekContent.toString());
                        mPresenter.getNewWeekContentData(SPUtils.getSharedStringData(this, "token"), requestBody);
                        // mData holds the new items alone again, so that a save the server
                        // refuses can be sent once more as it was.
                        mData.removeAll(contentsBeanList);
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        // Loading state is shown in the page's LoadingTip rather than a dialog; the title argument
        // is not used.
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
    public void returnWeekReadData(WeekReadData weekReadData) {
        if (weekReadData != null) {
            // The week is chosen by the "position" extra, an index into the returned list; it is
            // read again for each of the three values, all from the same entry.
            weekId = weekReadData.getData().get(getIntent().getIntExtra("position", -1)).getId();
            contentsBeanList = weekReadData.getData().get(getIntent().getIntExtra("position", -1)).getContents();
            edRemarks.setText(weekReadData.getData().get(getIntent().getIntExtra("position", -1)).getMemo());

            headerAdapter = new WeekEditHeaderListViewAdapter(this, contentsBeanList);
            IrHeader.setAdapter(headerAdapter);
            headerAdapter.notifyDataSetChanged();
            // The adapter gets a new RxManager, and each data delivery replaces both adapters.
            editRecycleAdapter = new WeekEditListViewAdapter(this, mData, new RxManager());
            rvEditWeekPager.setAdapter(editRecycleAdapter);
        }
    }

    @Override
    public void returnNewWeekReadData(WeekReadData weekReadData) {

    }

    @Override
    public void returnCommitData(ReflectCommitData reflectCommitData) {
        // The screen closes first, then "ChangeWeekRead" with true is posted so subscribers to
        // that event can react; a failed commit leaves the screen open with its input.
        if (reflectCommitData.isSuccess()) {
            finish();
            mRxManager.post("ChangeWeekRead", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any loading dialog still shown is closed along with the screen.
        LoadingDialog.cancelDialogForLoading();
    }
}
