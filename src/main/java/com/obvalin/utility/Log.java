package com.obvalin.utility;

/**
 * The app's log, forwarded to Android's.
 */
public class Log {

    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
