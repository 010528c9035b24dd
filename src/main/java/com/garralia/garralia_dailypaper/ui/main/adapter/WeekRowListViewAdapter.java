/*
 * Row adapter shared by the new-plan and edit-plan lists: subclasses supply eight accessors for
 * their item type, and getView binds each row's fields and click handlers to the item at that
 * position. Text edits, picked days, statuses and deletions change the list items directly, while
 * a project pick goes out to SelectProjectActivity and returns later through an event on the
 * RxManager, which the constructor subscribes to. The adapter holds the caller's list, so the
 * caller sees every edit made here in its own list.
 */
package com.garralia.garralia_dailypaper.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.garralia.garralia_dailypaper.R;
import com.garralia.garralia_dailypaper.ui.main.activity.SelectProjectActivity;
import com.jaydenxiao.common.baserx.RxManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Extra weekly-plan items, each row laid out like the screen's header entry: content, project, completion
 * date, done / not done, and delete. A row's project is picked in SelectProjectActivity, which answers
 * through the "mSelectedPosProfession" event as "name-pickedPos_row". Typed and picked values are written
 * straight back into the list items.
 */
abstract class WeekRowListViewAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mData;
    /**
     * Index of the last project picked from any row; sent to the picker for a row that has no
     * project yet.
     */
    private int mSelectedPosProfession = 0;

    WeekRowListViewAdapter(Context mContext, List<T> mData, RxManager rxManager) {
        this.mContext = mContext;
        this.mData = mData;
        rxManager.on("mSelectedPosProfession", new Action1<String>() {
            @Override
            public void call(String s) {
                // The name is all before the last "-", so it may hold "-" or "_" itself.
                String[] splitStr = {s.substring(0, s.lastIndexOf("-")), s.substring(s.lastIndexOf("-") + 1)};
                // Worked example: "Dev-Ops-3_1" splits at the last "-" into the name "Dev-Ops" and
                // "3_1", which gives picked index 3 and row 1. The event must carry a "-" and then
                // two integers joined by "_", or substring or parseInt throws.
                String[] splitProPosition = splitStr[1].split("_");
                mSelectedPosProfession = Integer.parseInt(splitProPosition[0]);
                int row = Integer.parseInt(splitProPosition[1]);
                // Every row list registered on the bus hears the event, those of earlier screens too.
                if (row < WeekRowListViewAdapter.this.mData.size()) {
                    // Writes only the project name; notifyDataSetChanged then rebinds the rows so
                    // the row's project text shows it.
                    setProName(WeekRowListViewAdapter.this.mData.get(row), splitStr[0]);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Accessors the subclasses map onto their item type, so the row code below works the same on
     * new and saved items.
     */
    abstract String getContent(T item);

    abstract void setContent(T item, String content);

    abstract String getProName(T item);

    abstract void setProName(T item, String proName);

    /** The completion date as yyyy-MM-dd, or "" when none is set. */
    abstract String getCompleteDay(T item);

    /**
     * Each subclass stores the picked Date in its own form, text or epoch ms, and getCompleteDay
     * reads it back as text.
     */
    abstract void setCompleteDay(T item, Date day);

    abstract int getCompleteStatus(T item);

    abstract void setCompleteStatus(T item, int completeStatus);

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
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.week_write_pager_item, null);
        }
        // Captured for the listeners below, so each handler set in this bind writes into this item
        // until the next bind of the view replaces it.
        final T item = mData.get(position);
        EditText edContent = view.findViewById(R.id.ed_weekContent);
        final TextView tvProject = view.findViewById(R.id.tv_weekProjectContent);
        final TextView tvReachTime = view.findViewById(R.id.ed_reachTimeContent);
        final TextView tvStatus = view.findViewById(R.id.ed_weekTimeContent);

        // A reused row still holds the watcher of the item it showed before; it goes before setText.
        if (edContent.getTag() instanceof TextWatcher) {
            edContent.removeTextChangedListener((TextWatcher) edContent.getTag());
        }
        // setText runs with no watcher attached, so showing an item's text never writes into any
        // item.
        edContent.setText(getContent(item));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setContent(item, s.toString());
            }
        };
        edContent.addTextChangedListener(watcher);
        // The tag keeps this watcher so the next bind of this view can remove it.
        edContent.setTag(watcher);
        tvProject.setText(getProName(item));
        tvReachTime.setText(getCompleteDay(item));
        tvStatus.setText(getCompleteStatus(item) == 1 ? "完成" : "未完成");

        tvProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toSelect = new Intent(mContext, SelectProjectActivity.class);
                // The row index goes as text; the answer event carries it back after the "_" so
                // the pick lands on this row.
                toSelect.putExtra("position", String.valueOf(position));
                // A row without a project sends the last picked index; one with a project sends
                // its current name instead.
                if (getProName(item) == null) {
                    toSelect.putExtra("mSelectedPosProfession", mSelectedPosProfession);
                } else {
                    toSelect.putExtra("projectName", getProName(item));
                }
                mContext.startActivity(toSelect);
            }
        });
        tvReachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        setCompleteDay(item, date);
                        tvReachTime.setText(getCompleteDay(item));
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
                // The picker opens on today, not on the item's stored day.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
            }
        });
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popupView = View.inflate(mContext, R.layout.activity_week_completestatus_item, null);
                final PopupWindow popWindow = new PopupWindow(popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popWindow.setFocusable(true);
                // One listener for both choices: tv_complete stores 1 and any other choice 0, then
                // the text is updated and the popup closed.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View choice) {
                        setCompleteStatus(item, choice.getId() == R.id.tv_complete ? 1 : 0);
                        tvStatus.setText(getCompleteStatus(item) == 1 ? "完成" : "未完成");
                        popWindow.dismiss();
                    }
                };
                popupView.findViewById(R.id.tv_complete).setOnClickListener(listener);
                popupView.findViewById(R.id.tv_noComplete).setOnClickListener(listener);
                popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
                popWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time; notifyDataSetChanged rebinds
                // every row so later rows get their shifted positions in their handlers.
                mData.remove(position);
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
