/*
 * Writes debug messages to logcat under the PushAdsHelper tag.
 */
package com.fenrelix.maps.infa;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("PushAdsHelper", message);
    }
}
