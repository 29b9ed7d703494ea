/*
 * Holds the base URLs as public static, non-final fields, so any code can read or reassign them.
 */
package com.torsanix.utils;

public class AppEndpoint {
    public static String serverApi = "https://media.example/tv_smart/";
    public static String serverApiPhp = "https://media.example/secure/";
    public static String applicationUpdate = "https://media.example/fastupdate/";
    public static String serverBase = "https://media.example/";

}
