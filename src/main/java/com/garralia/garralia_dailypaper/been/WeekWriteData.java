/*
 * Mutable item that WeekWriteListViewAdapter fills field by field as the user types and picks a
 * project, a day and a status; a field the user never touches keeps its default.
 */
package com.garralia.garralia_dailypaper.been;

/**
 * One item of a weekly plan being written; completeTime is yyyy-MM-dd, completeStatus 1 done and 0 not,
 * abolish 1 for a cancelled item.
 */
public class WeekWriteData {
    private String content;
    private String proName;
    /**
     * Null until a day is picked; the adapter shows null as an empty text.
     */
    private String completeTime;
    /**
     * Starts at 0, so a new item reads as not done until the user picks done.
     */
    private int completeStatus;
    private int abolish;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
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
