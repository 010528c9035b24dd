package com.garralia.garralia_dailypaper.been;

/**
 * One entry of a daily log being written: what was done, on which project, for how many hours.
 */
public class DayWriteData {
    private String content;
    private String proName;
    private String hours;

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

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }
}
