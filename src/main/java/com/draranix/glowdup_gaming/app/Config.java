/*
 * Holds app-wide constants: shared-preference and broadcast key strings, two notification ids, the
 * global topic name, a YouTube Data API base URL, and one mutable static counter.
 */
package com.draranix.glowdup_gaming.app;

public class Config {
    public static final String SHARED_PREF = "ah_firebase";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String TOPIC_GLOBAL = "global";

    public static final String BASE_URL = "https://www.googleapis.com/youtube/v3/";

    /**
     * CLICKS is the only non-final field, so any class can change it and every reader sees the
     * same process-wide count, which starts at 0.
     */
    public static int   CLICKS= 0;
    public static final String v11 ="afla" ;
    public static final String v22 = "m.bestm";
    public static final String v33 = "ovie.bestwatch";
}
