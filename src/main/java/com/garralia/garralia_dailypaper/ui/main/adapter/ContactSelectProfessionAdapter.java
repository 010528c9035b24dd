/*
 * Shows project names in a RecyclerView with one check box checked at a time, and lets the host
 * read back the chosen row's id, name and position. The chosen index lives in mSelectedPos. The
 * constructor sets it and the row click listener moves it. A click checks the tapped row at once
 * and asks for a payload rebind of the old row, which onBindViewHolder answers by updating only
 * that row's check box.
 */
package com.garralia.garralia_dailypaper.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ProjectData;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选适配器,将positon返回到activity，并改变页面选中效果
 */
public class ContactSelectProfessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ProjectData.DataBean> mList;
    /**
     * Index into mList of the checked row. The click handler treats -1 as no selection.
     */
    private int mSelectedPos = 0;

    public ContactSelectProfessionAdapter(Context context, int mSelectedPosNum) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext) ;
        mList = new ArrayList<ProjectData.DataBean>();
        mSelectedPos = mSelectedPosNum;
    }

    /**
     * Swaps the list reference without notifying, so rows change only when the caller refreshes
     * the adapter.
     */
    public void setDataSource(List<ProjectData.DataBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //将布局文件转为View对象
        ContactHolder holder = new ContactHolder(mInflater.inflate(R.layout.activity_project_item, parent, false));

        return holder;
    }


    /**
     * Left empty because the payload overload below does all binding, and RecyclerView calls that
     * overload.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
    /*
    * 功能：单选框状态功能
    */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        final ContactHolder contact = (ContactHolder) holder;
        // Empty payloads mean a full bind. A non-empty one comes from notifyItemChanged(pos, 0),
        // which only needs the check state.
        if (payloads.isEmpty()) {
            //绑定数据
            ProjectData.DataBean contactData = mList.get(position);

            contact.proName.setText(contactData.getProName());
            contact.checkBox.setChecked(mSelectedPos == position);
        } else {
            contact.checkBox.setChecked(mSelectedPos == position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedPos != position) {
                    contact.checkBox.setChecked(true);
                    //更新上一个选中的位置
                    if (mSelectedPos != -1) {
                        // Payload 0 sends the old row through the partial branch, which unchecks
                        // it without rewriting its name.
                        notifyItemChanged(mSelectedPos, 0);
                    }
                    // The old row's rebind runs at the next layout, after this assignment, so it
                    // compares against the new position and comes out unchecked.
                    mSelectedPos = position;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
//取出项目Id
    public int getSelectedPosId() {
     // mSelectedPos must index mList: with the default 0 and an empty list, get throws.
     return    mList.get(mSelectedPos).getId();
    }
    //取出项目名称
    public String getSelectedProName() {
     return    mList.get(mSelectedPos).getProName();
    }
    /*
            * 功能：取出选中位置
            */
    public int getSelectedPosNum() {
     return    mSelectedPos;
    }
    public class ContactHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView proName;


        ContactHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.ContactSelect_list_item_checkBox);
            proName = itemView.findViewById(R.id.ContactSelect_list_item_user_employeeId);

        }
    }

}
