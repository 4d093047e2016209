/*
 * Holds a process-wide app id, "Undefined" until setAppId runs, and the one endpoint path that
 * every PlatformService call posts to.
 */
package com.peldelio.lotterysupportlibrary.platformservice;

public final class Config {

    /**
     * A plain static field with no synchronization; the value last set is visible to all callers.
     */
    private static String APP_ID = "Undefined";

    public static void setAppId(final String appID) {
        APP_ID = appID;
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static final class Endpoints {
        public static final String PLATFORMSERVICE = "/html/platformService?apId=w2dAppAndroid";
    }
}
