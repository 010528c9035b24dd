/*
 * Lists items with an icon and a check box labelled with the item's summary, and tracks which rows
 * are checked. isSelected maps each row index to its flag, and the check box listener keeps it in
 * step with checkId. Each getView call inflates a new row view instead of reusing the one passed
 * in, so no listener carries over between rows.
 */
package com.garralia.garralia_dailypaper.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ReflectDayData;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Multi-select list. checkId holds the ids of checked rows as strings, and the caller reads it
 * through getCheckId.
 */
public class ReflectMyListAdapter extends BaseAdapter {
    private List<String> checkId;
    private List<ReflectDayData.DataBean> mData;
    private Context mContext;
    /**
     * Row index to checked flag, used to restore each check box when its row is drawn again.
     */
    private HashMap<Integer, Boolean> isSelected;

    public ReflectMyListAdapter(Context mContext, List<ReflectDayData.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
        init();
    }
    //初始化选中状态
    private void init() {
        // Entries are made for the rows present at construction, each set to false. Rows added to
        // mData later have no entry.
        isSelected = new HashMap<Integer, Boolean>() ;
        checkId = new ArrayList<>();
        for (int i = 0; i <mData.size(); i++) {
            isSelected.put(i, false);
        }
    }
    @Override
    public int getCount() {
      return   mData.size();
    }

    @Override
    public Object getItem(int i) {
   return  mData.get(i);
    }

    @Override
    public long getItemId(int i) {
    return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh view is inflated on every call and the recycled one is ignored, so each row
        // starts with no earlier listener.
        view = LayoutInflater.from(mContext).inflate(R.layout.activity_reflect_my_item_layout, null);
        holder = new ViewHolder(view);
        //设置Icon
        ImageLoaderUtils.display(mContext, holder.icon, mData.get(position).getIcon());
        //设置ProName
        holder.rbBox.setText(mData.get(position).getSummary());

        // The checked state is restored before the listener is set, so restoring does not run it.
        holder.rbBox.setChecked(isSelected.get(position));
        holder.rbBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checking appends the id. Unchecking removes every copy of it, scanning backwards
                // so each removal does not shift indexes still to be visited.
                if (b){//点击的当前checkBox设置为true
                    isSelected.put(position, true);
                    checkId.add( String.valueOf(mData.get(position).getId()));
                }else {
                    isSelected.put(position, false);
                    for (int i=checkId.size()-1;i>=0;i--){//循环移除选中的Id
                          if (checkId.get(i).equals(String.valueOf(mData.get(position).getId()))){
                              checkId.remove(i);
                          }
                    }

                }
            }
        });

        return view;
    }

    //获取当前选中集合
    public List<String> getCheckId() {
        // Returns the live list, so later check changes show up in it and changes made by the
        // caller alter the adapter's state.
        return checkId;
    }

    private class ViewHolder {
        CheckBox rbBox;
        ImageView icon;



        ViewHolder(View view) {
            icon = view.findViewById(R.id.tv_reflectIcon);
            rbBox = view.findViewById(R.id.cb_reflectMessage);

        }
    }
}
