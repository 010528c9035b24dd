package com.garralia.garralia_dailypaper.been;

import java.util.List;

/**
 * One row per day the user saved a reflection: name, date (yyyy-MM-dd) and how many aims were reached.
 */
public class ReflectTotalData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String employeeName;
        private String date;
        private int count;

        public String getEmployeeName() {
            return employeeName;
        }

        public String getDate() {
            return date;
        }

        public int getCount() {
            return count;
        }
    }
}
