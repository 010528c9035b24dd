/*
 * Shows a week's entries (content, project name, completion date and status) and lets the user
 * abolish or restore each one and set its completion status. An item's abolish flag (1 or 0) picks
 * the look: abolished rows show the abolish overlay and Use button, hide Delete, and use the
 * abolished colour set. The Delete and Use buttons restyle the row directly and also write the
 * flag into the item, so the next bind draws the same look. Tapping the status field opens a popup
 * at the bottom of the screen to choose complete or not complete. The choice is written to both
 * the label and the item, and the tap is ignored while the item is abolished.
 */
package com.garralia.garralia_dailypaper.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.WeekReadData;
import com.jaydenxiao.common.commonutils.StringUtils;

import java.util.List;

public class WeekEditHeaderListViewAdapter extends BaseAdapter {
    private List<WeekReadData.DataBean.ContentsBean> mData;
    private Context mContext;

    public WeekEditHeaderListViewAdapter(Context mContext, List<WeekReadData.DataBean.ContentsBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Reuses the recycled view and its holder from the tag, or inflates a new row and stores
        // the holder in its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.week_edit_pager_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.edWeekContent.setText(mData.get(position).getContent());
        holder.edWeekProjectName.setText(mData.get(position).getProName());
        // The completion time is a long, turned into a date string by StringUtils.longToDate.
        holder.edWeekReach.setText(StringUtils.longToDate(mData.get(position).getCompleteTime()));
        // Status 0 shows the not-complete label, and any other value shows complete.
        if (mData.get(position).getCompleteStatus() == 0) {
            holder.edWeekTime.setText("未完成");
        } else {
            holder.edWeekTime.setText("完成");
        }
        //根据作废状态设置显示样式
        if (mData.get(position).getAbolish() == 1) {
            holder.rlAbolish.setVisibility(View.VISIBLE);
            holder.tvUse.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the button's space in the layout is kept.
            holder.tvDelete.setVisibility(View.INVISIBLE);
            holder.edWeekContent.setTextColor(Color.parseColor("#DDDDDD"));
            holder.edWeekProjectName.setTextColor(Color.parseColor("#DDDDDD"));
            holder.edWeekReach.setTextColor(Color.parseColor("#DDDDDD"));
            holder.edWeekTime.setTextColor(Color.parseColor("#DDDDDD"));
            holder.WeekContentTitle.setTextColor(Color.parseColor("#DDDDDD"));
            holder.WeekProContentTitle.setTextColor(Color.parseColor("#DDDDDD"));
            holder.WeekReachTimeTitle.setTextColor(Color.parseColor("#DDDDDD"));
            holder.WeekTimeTitle.setTextColor(Color.parseColor("#DDDDDD"));
        } else if (mData.get(position).getAbolish() == 0) {
            holder.rlAbolish.setVisibility(View.INVISIBLE);
            holder.tvUse.setVisibility(View.INVISIBLE);
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.edWeekContent.setTextColor(Color.parseColor("#999999"));
            holder.edWeekProjectName.setTextColor(Color.parseColor("#999999"));
            holder.edWeekReach.setTextColor(Color.parseColor("#999999"));
            // In the active style the status value and its title use a different colour from the
            // other fields.
            holder.edWeekTime.setTextColor(Color.parseColor("#333333"));
            holder.WeekContentTitle.setTextColor(Color.parseColor("#999999"));
            holder.WeekProContentTitle.setTextColor(Color.parseColor("#999999"));
            holder.WeekReachTimeTitle.setTextColor(Color.parseColor("#999999"));
            holder.WeekTimeTitle.setTextColor(Color.parseColor("#333333"));
        }

        //删除按钮
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rlAbolish.setVisibility(View.VISIBLE);
                holder.tvUse.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.INVISIBLE);
                holder.edWeekContent.setTextColor(Color.parseColor("#DDDDDD"));
                holder.edWeekProjectName.setTextColor(Color.parseColor("#DDDDDD"));
                holder.edWeekReach.setTextColor(Color.parseColor("#DDDDDD"));
                holder.edWeekTime.setTextColor(Color.parseColor("#DDDDDD"));
                holder.WeekContentTitle.setTextColor(Color.parseColor("#DDDDDD"));
                holder.WeekProContentTitle.setTextColor(Color.parseColor("#DDDDDD"));
                holder.WeekReachTimeTitle.setTextColor(Color.parseColor("#DDDDDD"));
                holder.WeekTimeTitle.setTextColor(Color.parseColor("#DDDDDD"));
                // The next bind calls setOnClickListener on this field, which makes it clickable
                // again. From then on, the abolish check in its handler is what blocks the popup.
                holder.edWeekTime.setClickable(false);
                holder.edWeekTime.setFocusable(false);
                // Storing the flag in the item keeps the state when the row is scrolled away and
                // rebound.
                mData.get(position).setAbolish(1);
            }
        });
        //使用按钮
        holder.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rlAbolish.setVisibility(View.INVISIBLE);
                holder.tvUse.setVisibility(View.INVISIBLE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.edWeekContent.setTextColor(Color.parseColor("#999999"));
                holder.edWeekProjectName.setTextColor(Color.parseColor("#999999"));
                holder.edWeekReach.setTextColor(Color.parseColor("#999999"));
                holder.edWeekTime.setTextColor(Color.parseColor("#333333"));
                holder.WeekContentTitle.setTextColor(Color.parseColor("#999999"));
                holder.WeekProContentTitle.setTextColor(Color.parseColor("#999999"));
                holder.WeekReachTimeTitle.setTextColor(Color.parseColor("#999999"));
                holder.WeekTimeTitle.setTextColor(Color.parseColor("#333333"));
                holder.edWeekTime.setFocusable(true);
                holder.edWeekTime.setClickable(true);
                mData.get(position).setAbolish(0);
            }
        });
        // Attached again on every bind because position and holder are captured per bind, and a
        // recycled view may now show another row.
        holder.edWeekTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Abolished items ignore the tap, so their status cannot change.
                if (mData.get(position).getAbolish()==1) {
                    return;
                } else {
                    View popupTimeView = View.inflate(mContext, R.layout.activity_week_completestatus_item, null);
                    TextView tvComplete = popupTimeView.findViewById(R.id.tv_complete);
                    TextView tvNoComplete = popupTimeView.findViewById(R.id.tv_noComplete);
                    // The popup spans the full width and is sized in height to its content.
                    final PopupWindow popWindow = new PopupWindow(popupTimeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popWindow.setFocusable(true);
                    popWindow.setOutsideTouchable(false);
                    // One listener serves both options, told apart by view id. Either choice
                    // updates the shown label and the item's status, then closes the popup.
                    View.OnClickListener listener = new View.OnClickListener() {
                        /*
                         * 功能：处理完成状态的选择并关闭弹窗
                         */
                        @Override
                        public void onClick(View view) {

                            // An id other than the two options changes nothing and only dismisses
                            // the popup.
                            switch (view.getId()) {
                                case R.id.tv_complete:
                                    holder.edWeekTime.setText("完成");
                                    mData.get(position).setCompleteStatus(1);
                                    break;
                                case R.id.tv_noComplete:
                                    holder.edWeekTime.setText("未完成");
                                    mData.get(position).setCompleteStatus(0);
                                    break;
                            }
                            popWindow.dismiss();
                        }
                    };
                    tvComplete.setOnClickListener(listener);
                    tvNoComplete.setOnClickListener(listener);
                    //实例化一个ColorDrawable颜色为半透明
                    ColorDrawable dw = new ColorDrawable(0x30000000);
                    popWindow.setBackgroundDrawable(dw);
                    //设置popwindow显示位置
                    popWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

                return view;
    }

    /**
     * The ed-prefixed fields are TextViews. The status one opens the popup rather than taking
     * typed text.
     */
    private class ViewHolder {
        TextView edWeekContent, edWeekProjectName, edWeekReach, edWeekTime, WeekContentTitle,
                WeekProContentTitle, WeekReachTimeTitle, WeekTimeTitle;
        TextView tvDelete;
        TextView tvUse;
        RelativeLayout rlAbolish;

        ViewHolder(View view) {
            edWeekContent = view.findViewById(R.id.ed_weekContent);
            edWeekProjectName = view.findViewById(R.id.tv_weekProjectContent);
            edWeekReach = view.findViewById(R.id.ed_reachTimeContent);
            edWeekTime = view.findViewById(R.id.ed_weekTimeContent);
            tvDelete = view.findViewById(R.id.tv_WeekDelete);
            tvUse = view.findViewById(R.id.tv_WeekUse);
            rlAbolish = view.findViewById(R.id.rl_abolish);
            WeekContentTitle = view.findViewById(R.id.tv_weekContentTitle);
            WeekProContentTitle = view.findViewById(R.id.tv_weekProjectTitle);
            WeekReachTimeTitle = view.findViewById(R.id.tv_reachTimeTitle);
            WeekTimeTitle = view.findViewById(R.id.tv_weekTimeTitle);
        }
    }

}
