/*
 * Binds the shared row code of WeekRowListViewAdapter to saved plan items, which keep the
 * completion date as epoch ms. The text is formatted on each read and the picked Date's ms stored
 * on each pick, so the row shows yyyy-MM-dd while the item holds a number.
 */
package com.garralia.garralia_dailypaper.ui.main.adapter;

import android.content.Context;

import com.garralia.garralia_dailypaper.been.WeekReadData;
import com.jaydenxiao.common.baserx.RxManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The items added while editing a saved weekly plan; the completion date is kept in epoch ms, 0 for none.
 */
public class WeekEditListViewAdapter extends WeekRowListViewAdapter<WeekReadData.DataBean.ContentsBean> {
    public WeekEditListViewAdapter(Context mContext, List<WeekReadData.DataBean.ContentsBean> mData,
                                   RxManager rxManager) {
        super(mContext, mData, rxManager);
    }

    @Override
    String getContent(WeekReadData.DataBean.ContentsBean item) {
        return item.getContent();
    }

    @Override
    void setContent(WeekReadData.DataBean.ContentsBean item, String content) {
        item.setContent(content);
    }

    @Override
    String getProName(WeekReadData.DataBean.ContentsBean item) {
        return item.getProName();
    }

    @Override
    void setProName(WeekReadData.DataBean.ContentsBean item, String proName) {
        item.setProName(proName);
    }

    @Override
    String getCompleteDay(WeekReadData.DataBean.ContentsBean item) {
        // 0 shows as an empty text; any other value is formatted in the device's default time
        // zone, so the same ms can show a different day in another zone.
        return item.getCompleteTime() == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getCompleteTime()));
    }

    @Override
    void setCompleteDay(WeekReadData.DataBean.ContentsBean item, Date day) {
        // Stores the Date's ms as is, time of day included; the row then shows only its yyyy-MM-dd
        // part.
        item.setCompleteTime(day.getTime());
    }

    @Override
    int getCompleteStatus(WeekReadData.DataBean.ContentsBean item) {
        return item.getCompleteStatus();
    }

    @Override
    void setCompleteStatus(WeekReadData.DataBean.ContentsBean item, int completeStatus) {
        item.setCompleteStatus(completeStatus);
    }
}
