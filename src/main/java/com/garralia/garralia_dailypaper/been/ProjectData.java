package com.garralia.garralia_dailypaper.been;

import java.util.List;

/**
 * The projects a log entry or plan item can belong to.
 */
public class ProjectData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String proName;

        public int getId() {
            return id;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }
    }
}
