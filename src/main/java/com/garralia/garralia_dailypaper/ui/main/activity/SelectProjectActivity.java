/*
 * Shows a single-choice project list loaded by a presenter, with an extra "无" entry first, and
 * hands the choice back when ok is tapped. initView reads the incoming selection index and project
 * name, then requests the projects with the stored token. returnProjectDataData picks the row to
 * preselect, builds the adapter and fills it. On ok, the selected name and index go back to the
 * caller as a result. When a position extra was passed in, they are also posted on RxBus tagged
 * with that position.
 */
package com.garralia.garralia_dailypaper.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ProjectData;
import com.garralia.garralia_dailypaper.ui.main.adapter.ContactSelectProfessionAdapter;
import com.garralia.garralia_dailypaper.ui.main.contract.ProjectMainContract;
import com.garralia.garralia_dailypaper.ui.main.model.ProjectMainModel;
import com.garralia.garralia_dailypaper.ui.main.presenter.ProjectMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class SelectProjectActivity extends BaseActivity<ProjectMainPresenter, ProjectMainModel> implements
        ProjectMainContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.Rl_project)
    RecyclerView RlProject;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * The value 1 equals Activity.RESULT_FIRST_USER, the first result code an app may define.
     */
    private int RESULT_CODE = 1;
    private ContactSelectProfessionAdapter contactSelectProfessionAdapter;
    private Intent resultIntent;
    private int mSelectedPosProfession;
    private String projectName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_project;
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

        title.setText("项目选择");

        resultIntent = new Intent();
        // The default index 0 is the "无" row once that row is inserted. A later projectName match
        // overrides it.
        mSelectedPosProfession = getIntent().getIntExtra("mSelectedPosProfession", 0);
        projectName = getIntent().getStringExtra("projectName");

        mPresenter.getProjectDataData(SPUtils.getSharedStringData(SelectProjectActivity.this, "token"));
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
    public void returnProjectDataData(ProjectData projectData) {
        if (projectData != null) {
            // Without a name, the index from the intent is used as it is.
            if (projectName != null) {
                // With duplicate names the last match wins. "无" is inserted at 0 below, so the
                // project at index i here is checked at i + 1 in the final list.
                for (int i = 0; i < projectData.getData().size(); i++) {
                    if (projectData.getData().get(i).getProName().equals(projectName)) {
                        mSelectedPosProfession = i + 1;
                    }
                }
            }
            // The layout manager and adapter are created anew on each reply, so a second reply
            // drops the earlier adapter and its selection.
            RlProject.setLayoutManager(new LinearLayoutManager(SelectProjectActivity.this));
            contactSelectProfessionAdapter = new ContactSelectProfessionAdapter(SelectProjectActivity.this, mSelectedPosProfession);
            RlProject.setAdapter(contactSelectProfessionAdapter);
            ProjectData.DataBean newData = new ProjectData.DataBean();
            newData.setProName("无");
            // Inserts into the list held by projectData itself, shifting every project down by
            // one.
            projectData.getData().add(0,newData);
            contactSelectProfessionAdapter.setDataSource(projectData.getData());
            contactSelectProfessionAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.back, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // Before the list has loaded there is nothing to select.
                if (contactSelectProfessionAdapter == null) {
                    break;
                }
                // Returns the adapter's current choice, which may differ from the preselected
                // index.
                resultIntent.putExtra("selectBatchProfession", contactSelectProfessionAdapter.getSelectedProName());
                resultIntent.putExtra("mSelectedPosProfession", contactSelectProfessionAdapter.getSelectedPosNum());
                setResult(RESULT_CODE, resultIntent);

                // The position extra is only echoed back. When present, the choice is also posted
                // on RxBus. For example, name A at index 2 with position "3" gives "A-2_3".
                if (getIntent().getStringExtra("position") != null) {
                    StringBuffer bufferSelect = new StringBuffer();
                    String BufferSelects = bufferSelect
                            .append(contactSelectProfessionAdapter.getSelectedProName())
                            .append("-")
                            .append(contactSelectProfessionAdapter.getSelectedPosNum())
                            .append("_")
                            .append(getIntent().getStringExtra("position"))
                            .toString();

                    RxBus.getInstance().post("mSelectedPosProfession", BufferSelects);
                }
                // finish runs after setResult, so the caller gets these extras in its
                // onActivityResult.
                finish();
                break;
        }
    }
}
