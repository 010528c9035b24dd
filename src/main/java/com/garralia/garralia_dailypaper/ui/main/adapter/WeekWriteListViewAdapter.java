/*
 * Binds the shared row code of WeekRowListViewAdapter to new plan items, which keep the completion
 * date as yyyy-MM-dd text. Reading the day needs no conversion; a pick is formatted once and
 * stored, so the row shows exactly the stored text.
 */
package com.garralia.garralia_dailypaper.ui.main.adapter;

import android.content.Context;

import com.garralia.garralia_dailypaper.been.WeekWriteData;
import com.jaydenxiao.common.baserx.RxManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The extra items of a new weekly plan; the completion date is kept as yyyy-MM-dd.
 */
public class WeekWriteListViewAdapter extends WeekRowListViewAdapter<WeekWriteData> {
    public WeekWriteListViewAdapter(Context mContext, List<WeekWriteData> mData, RxManager rxManager) {
        super(mContext, mData, rxManager);
    }

    @Override
    String getContent(WeekWriteData item) {
        return item.getContent();
    }

    @Override
    void setContent(WeekWriteData item, String content) {
        item.setContent(content);
    }

    @Override
    String getProName(WeekWriteData item) {
        return item.getProName();
    }

    @Override
    void setProName(WeekWriteData item, String proName) {
        item.setProName(proName);
    }

    @Override
    String getCompleteDay(WeekWriteData item) {
        // Null means no day picked yet and shows as an empty text.
        return item.getCompleteTime() == null ? "" : item.getCompleteTime();
    }

    @Override
    void setCompleteDay(WeekWriteData item, Date day) {
        // Formatted in the device's default time zone; any time of day the Date carries is
        // dropped.
        item.setCompleteTime(new SimpleDateFormat("yyyy-MM-dd").format(day));
    }

    @Override
    int getCompleteStatus(WeekWriteData item) {
        return item.getCompleteStatus();
    }

    @Override
    void setCompleteStatus(WeekWriteData item, int completeStatus) {
        item.setCompleteStatus(completeStatus);
    }
}
