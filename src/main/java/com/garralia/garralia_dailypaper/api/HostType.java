/*
 * Integer codes that ApiConstants.getHost maps to base host addresses.
 */
package com.garralia.garralia_dailypaper.api;

public class HostType {
    public static final int NET_MAIN = 0x0001;
    public static final int C_NET_MAIN = 0x0002;
    public static final int JAVA_SERVICE = 0x0003;

    public static final int TYPE_COUNT = 3;


}
