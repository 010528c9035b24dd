package com.garralia.garralia_dailypaper.been;

/**
 * Answer of the calls that store something: day and week plans, the day's reached aims.
 */
public class ReflectCommitData {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
