// Stand-in for com.jaydenxiao.common (a library no registry serves): an epoch-millisecond time as text.
package com.jaydenxiao.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {
    public static String longToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
