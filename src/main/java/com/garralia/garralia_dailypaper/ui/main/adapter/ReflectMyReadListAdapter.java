/*
 * Shows a day's aims from ReflectDayData as one row each: the icon loaded from its URL, and a
 * disabled check box whose text is the aim and whose check mark is the reached flag. The list is
 * held by reference, not copied, so a caller changing it must call notifyDataSetChanged.
 */
package com.garralia.garralia_dailypaper.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.ReflectDayData;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import java.util.List;

/**
 * Read-only list of one day's aims: icon and text, checked where the aim was reached that day.
 */
public class ReflectMyReadListAdapter extends BaseAdapter {
    private List<ReflectDayData.DataBean> mData;
    private Context mContext;

    public ReflectMyReadListAdapter(Context mContext, List<ReflectDayData.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // mData must not be null, since the count is read from it directly.
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // With a null parent the layout root's own size attributes are not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_reflect_my_item_layout, null);
        }
        ImageView icon = view.findViewById(R.id.tv_reflectIcon);
        CheckBox rbBox = view.findViewById(R.id.cb_reflectMessage);
        ImageLoaderUtils.display(mContext, icon, mData.get(position).getIcon());
        rbBox.setText(mData.get(position).getSummary());
        rbBox.setChecked(mData.get(position).isReach());
        // Disabled so a tap cannot change the mark; it only reflects isReach.
        rbBox.setEnabled(false);
        return view;
    }
}
