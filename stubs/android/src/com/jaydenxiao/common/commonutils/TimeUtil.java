// Stand-in for com.jaydenxiao.common (a library no registry serves): today and nearby days as text.
package com.jaydenxiao.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtil {
    /** The day that lies the given number of days before today, as yyyy-MM-dd. */
    public static String getNextDay(int daysBefore) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysBefore);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDay() {
        return getNextDay(0);
    }

    /** This month as yyyy-MM. */
    public static String getCurrentDay2() {
        return new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
    }
}
