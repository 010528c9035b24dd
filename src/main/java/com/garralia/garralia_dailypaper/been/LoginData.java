/*
 * Getters only: the success flag and message text are set from the parsed answer, never in code.
 */
package com.garralia.garralia_dailypaper.been;

/**
 * Answer of the SMS-code request.
 */
public class LoginData {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
