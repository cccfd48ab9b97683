// Stand-in for the Baidu Map SDK's SDKInitializer: keeps the application context, the privacy
// consent and the coordinate type it is given; map stand-ins read the context to load resources.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;
    private static boolean agreePrivacy;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }

    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return appContext;
    }
}
