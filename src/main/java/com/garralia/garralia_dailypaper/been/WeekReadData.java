/*
 * Holds the weekly-plan read answer: a list of plans, each with plan text, a memo and its items.
 * The plan level has getters only, while items also have setters, because WeekEditListViewAdapter
 * writes typed content, the picked project, completion time and status straight into them as the
 * user edits.
 */
package com.garralia.garralia_dailypaper.been;

import java.util.List;

/**
 * The user's weekly plans, most recently written or edited first. An item's completeTime is epoch ms,
 * completeStatus 1 done and 0 not, abolish 1 for a cancelled item; a new item has id 0.
 */
public class WeekReadData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private long createTime;
        private String planContent;
        private String memo;
        private List<ContentsBean> contents;

        public int getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getPlanContent() {
            return planContent;
        }

        public String getMemo() {
            return memo;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean {
            private int id;
            private String content;
            private String proName;
            /**
             * 0 means no date: WeekEditListViewAdapter shows an empty text for it and formats any
             * other value as yyyy-MM-dd in the device's time zone.
             */
            private long completeTime;
            /**
             * The row adapters show only 1 as done; any other value reads as not done.
             */
            private int completeStatus;
            /**
             * Defaults to 0, not cancelled, when the answer leaves it out.
             */
            private int abolish;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            /**
             * Called from the row's text watcher on each edit, so the item holds the latest typed
             * text.
             */
            public void setContent(String content) {
                this.content = content;
            }

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public long getCompleteTime() {
                return completeTime;
            }

            public void setCompleteTime(long completeTime) {
                this.completeTime = completeTime;
            }

            public int getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(int completeStatus) {
                this.completeStatus = completeStatus;
            }

            public int getAbolish() {
                return abolish;
            }

            public void setAbolish(int abolish) {
                this.abolish = abolish;
            }
        }
    }
}
