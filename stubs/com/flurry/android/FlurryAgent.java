// Stand-in for Flurry: logs sessions instead of reporting them.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    public static void setLogEnabled(boolean enabled) {}

    /**
     * Ignores the key; real Flurry initializes with it.
     */
    public static void init(Context context, String apiKey) {}

    public static void onStartSession(Context context, String apiKey) {
        Log.i("FlurryAgent", "session start " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i("FlurryAgent", "session end");
    }
}
