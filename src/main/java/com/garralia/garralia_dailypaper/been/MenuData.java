package com.garralia.garralia_dailypaper.been;

import java.util.List;

/**
 * The signed-in user's menus; each code ("day", "week", "me") opens one home section.
 */
public class MenuData {
    private boolean success;
    private String msg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
