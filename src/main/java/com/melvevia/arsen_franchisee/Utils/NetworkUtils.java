/*
 * Returns strings from the native library, which the static block loads on first use of the class,
 * before any method runs.
 */
package com.melvevia.arsen_franchisee.Utils;

public class NetworkUtils {

    static {
        System.loadLibrary("native-lib");
    }
    public static native String stringFromJNI();
    public static native String ROfferURL();
    public static native String rechargePlanBaseUrl();
    public static native String APP_ID();

}
