/*
 * Resolves a numeric host type to the base address that requests should use.
 */
package com.garralia.garralia_dailypaper.api;

public class ApiConstants {
    /**
     * 服务器主机地址
     */
    public static final String MAIN_HOST = "https://203.0.113.10";

    public static String C_HOST = "";

    public static String JAVA_SERVICE = "";


    public  static String getHost(int hostType){
        String host = "";
        // Only the three HostType codes match. Any other value falls through and returns the empty
        // string. C_HOST and JAVA_SERVICE are mutable and start empty.
        switch (hostType){
            case HostType.NET_MAIN:
                host = MAIN_HOST;
                break;
            case HostType.C_NET_MAIN:
                host = C_HOST;
                break;
            case HostType.JAVA_SERVICE:
                host = JAVA_SERVICE;
                break;
        }
        return host;
    }

}
