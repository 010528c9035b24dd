package com.garralia.garralia_dailypaper.been;

import java.util.List;

/**
 * The aims of one day: icon URL, text, and whether the user reached each that day.
 */
public class ReflectDayData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String icon;
        private String summary;
        private boolean reach;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public boolean isReach() {
            return reach;
        }
    }
}
