/*
 * Binds rows of a day's entries (content, hours and project name) to a ListView and writes each
 * edit back into its DayWriteData item through TextWatchers. Each watcher is kept in its field's
 * tag, so a recycled view drops the previous row's watcher before new text is set. Tapping the
 * project field opens SelectProjectActivity with the row index. The chosen project comes back as
 * an RxManager event that writes the name into that row and redraws the list. Touch listeners
 * record the last row and field touched, so that after a redraw the focus returns to that field.
 */
package com.garralia.garralia_dailypaper.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.been.DayWriteData;
import com.garralia.garralia_dailypaper.ui.main.activity.SelectProjectActivity;
import com.jaydenxiao.common.baserx.RxManager;

import java.util.List;

import rx.functions.Action1;

public class DayWriteListViewAdapter extends BaseAdapter {
    /**
     * Project position from the last event. It is sent to the selection screen when a row has no
     * project name yet.
     */
    private int mSelectedPosProfession=0;
    /**
     * Row whose field was last released by a touch. getView compares it with each row it binds to
     * restore focus.
     */
    private int index;
    /**
     * Whether that field was the hours field rather than the content field.
     */
    private boolean timeTouched;
    /**
     * Row index parsed from the last event.
     */
    private int mPosition;
    private List<DayWriteData> mData;
    private Context mContext;
    private RxManager rxManager;

    public DayWriteListViewAdapter(Context mContext, List<DayWriteData> mData, RxManager rxManager) {
        this.mContext = mContext;
        this.mData = mData;
        this.rxManager=rxManager;
        // Event format is "name-proPos_rowPos". For example, "Site A-3_2" sets
        // mSelectedPosProfession to 3 and puts "Site A" into row 2. The name is all before the
        // last "-", so it may hold "-" or "_" itself. One subscription serves every row, for the
        // life of the adapter; the row is redrawn from its data.
        rxManager.on("mSelectedPosProfession", new Action1<String>() {
            @Override
            public void call(String s) {
                // A message with no "-" makes lastIndexOf return -1, so substring throws. A tail
                // without "_" or with non-numeric parts throws from the index or parseInt.
                String[] splitStr = {s.substring(0, s.lastIndexOf("-")), s.substring(s.lastIndexOf("-") + 1)};
                String[] splitProPosition = splitStr[1].split("_");

                mSelectedPosProfession = Integer.parseInt(splitProPosition[0]);
                mPosition=Integer.parseInt(splitProPosition[1]);
                // A row index at or past the list size, such as one for a row deleted meanwhile,
                // is dropped.
                if (mPosition < DayWriteListViewAdapter.this.mData.size()){
                    //设置ProName

                    DayWriteListViewAdapter.this.mData.get(mPosition).setProName(splitStr[0]);
                    notifyDataSetChanged();
                }

            }
        });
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
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.write_pager_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
       final DayWriteData dayWriteData = mData.get(position);

        // Removes the watcher left by the row this view showed before. Otherwise setText below
        // would fire it and write this row's text into the old row's data item.
        if (holder.edDayContent.getTag() instanceof TextWatcher) {
            holder.edDayContent.removeTextChangedListener((TextWatcher) holder.edDayContent.getTag());
        }
        if (holder.edDayTime.getTag() instanceof TextWatcher) {
            holder.edDayTime.removeTextChangedListener((TextWatcher) holder.edDayTime.getTag());
        }
        holder.edDayContent.setText(dayWriteData.getContent());
        holder.edDayTime.setText(dayWriteData.getHours());
        holder.edDayProjectContent.setText(dayWriteData.getProName());
        holder.edDayContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records the row only on ACTION_UP. Returning false lets the EditText still
                // handle the touch for focus and cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    index = position;
                    timeTouched = false;
                }
                return false;
            }
        });
        holder.edDayTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    index = position;
                    timeTouched = true;
                }
                return false;
            }
        });
        holder.edDayProjectContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ToSelect = new Intent(mContext, SelectProjectActivity.class);
                // The row index goes out as a String extra.
                ToSelect.putExtra("position", String.valueOf(position));//定义一个标识，拿到position

                // An empty field sends the last chosen project position. Otherwise the row's
                // current project name is sent instead.
                if (holder.edDayProjectContent.getText().toString().equals("")){
                    ToSelect.putExtra("mSelectedPosProfession", mSelectedPosProfession);//获取上次选择的状态

                }else {
                    ToSelect.putExtra("projectName", holder.edDayProjectContent.getText().toString());//获取上次选择的状态

                }
                mContext.startActivity(ToSelect);
            }
        });

        final TextWatcher TodayWorkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dayWriteData.setContent("");
                } else {
                    dayWriteData.setContent(s.toString());
                }
            }
        };
        final TextWatcher TodayTimeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dayWriteData.setHours("");
                } else {
                    dayWriteData.setHours(s.toString());
                }
            }
        };
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time. notifyDataSetChanged then rebinds
                // every row, so later rows get their shifted positions.
                mData.remove(position);
                notifyDataSetChanged();
            }
        });
        // Watchers are attached after setText, so filling the fields does not echo back into the
        // data. The tag keeps each one for removal on the next bind.
        holder.edDayContent.addTextChangedListener(TodayWorkWatcher);
        holder.edDayContent.setTag(TodayWorkWatcher);
        holder.edDayTime.addTextChangedListener(TodayTimeWatcher);
        holder.edDayTime.setTag(TodayTimeWatcher);
        // Clearing focus on every bind stops a recycled view from keeping focus that belonged to a
        // different row.
        holder.edDayContent.clearFocus();
        holder.edDayTime.clearFocus();
        // Only the field last touched in that row gets the focus back.
        if (index != -1
                && index == position && !timeTouched) {
            // 如果当前的行下标和点击事件中保存的index一致，让EditText获取焦点
            holder.edDayContent.requestFocus();
        }
        if (index != -1
                && index == position && timeTouched) {
            // 如果当前的行下标和点击事件中保存的index一致，让EditText获取焦点
            holder.edDayTime.requestFocus();
        }
        // Puts the cursor after the last character in both fields.
        holder.edDayContent.setSelection(holder.edDayContent.getText().length());
        holder.edDayTime.setSelection(holder.edDayTime.getText().length());

        return view;
    }

    /**
     * Caches the row's views, looked up once per inflated layout and kept in the view's tag.
     */
    private class ViewHolder {
        EditText edDayContent,edTomorrowContent,edDayTime;
        TextView edDayProjectContent;
        TextView tvDelete;
        View dividerDelete;
        RelativeLayout rlTomorrow;

        ViewHolder(View view) {
            rlTomorrow = view.findViewById(R.id.rl_tomorrow);
            edTomorrowContent = view.findViewById(R.id.ed_tomorrowContent);
            edDayContent = view.findViewById(R.id.ed_dayContent);
            edDayProjectContent = view.findViewById(R.id.ed_dayProjectContent);
            edDayTime = view.findViewById(R.id.ed_dayTimeContent);
            tvDelete = view.findViewById(R.id.tv_delete);
            dividerDelete = view.findViewById(R.id.DiverDelete);
        }
    }

}
