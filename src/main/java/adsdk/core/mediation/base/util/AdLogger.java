/*
 * Sends debug messages to Logcat under the one shared tag AdSdk.
 */
package adsdk.core.mediation.base.util;

import android.util.Log;

public class AdLogger {

    public static final String TAG = "AdSdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
