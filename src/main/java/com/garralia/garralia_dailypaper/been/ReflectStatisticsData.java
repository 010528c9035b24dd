/*
 * Holds the monthly statistics answer in two levels: month-wide reached and not-reached counts,
 * and a list with one row per aim carrying its own pair of counts. Getters only; the counts are
 * ints, so one the answer leaves out reads as 0.
 */
package com.garralia.garralia_dailypaper.been;

import java.util.List;

/**
 * A month's reflection totals: days reached and not reached, in all and per aim.
 */
public class ReflectStatisticsData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int reachCount;
        private int notReachCount;
        private List<ListBean> list;

        public int getReachCount() {
            return reachCount;
        }

        public int getNotReachCount() {
            return notReachCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            /**
             * Days this aim was reached; notReach below is its counterpart.
             */
            private int reach;
            private int notReach;

            public String getName() {
                return name;
            }

            public int getReach() {
                return reach;
            }

            public int getNotReach() {
                return notReach;
            }
        }
    }
}
