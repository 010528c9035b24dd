/*
 * Holds the sign-in answer: a success flag and message, and under data the token for later calls,
 * the user's id and name, and the menus. All fields have getters only, so the parsed answer fills
 * them.
 */
package com.garralia.garralia_dailypaper.been;

import java.util.List;

/**
 * Answer of the sign-in: the session token and the user's data and menus.
 */
public class LoginSuccessData {
    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private int userId;
        private String pwd;
        private String userName;
        /**
         * Menu items reuse MenuData's item type, so they read the same as the menu call's codes.
         */
        private List<MenuData.DataBean> menus;

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }

        public String getPwd() {
            return pwd;
        }

        public String getUserName() {
            return userName;
        }

        public List<MenuData.DataBean> getMenus() {
            return menus;
        }
    }
}
