/*
 * Holds the daily-log read answer as nested objects with getters only, so their fields are set
 * from the parsed answer and never in code. Each log carries its own entry list, and an entry
 * names its project by name rather than by id.
 */
package com.garralia.garralia_dailypaper.been;

import java.util.List;

/**
 * The user's daily logs, newest first: each with its time (epoch ms), plan for the next day and entries.
 */
public class DayReadData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long createTime;
        private String dayPlan;
        private List<ContentsBean> contents;

        public long getCreateTime() {
            return createTime;
        }

        public String getDayPlan() {
            return dayPlan;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean {
            private String content;
            private String proName;
            /**
             * Hours come as text, so any sum or check on them needs a parse first.
             */
            private String hours;

            public String getContent() {
                return content;
            }

            public String getProName() {
                return proName;
            }

            public String getHours() {
                return hours;
            }
        }
    }
}
