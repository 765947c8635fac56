package com.obvalin.appdata;

import android.content.Context;
import android.content.Intent;

import com.obvalin.service.LocationUpdateService;

/**
 * Starts and stops the app's long-running parts.
 */
public class AppManager {

    private static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Stops the location update service, if it runs, and starts it again.
     */
    public void restartLocationUpdateService(Context context) {
        Intent intent = new Intent(context, LocationUpdateService.class);
        context.stopService(intent);
        context.startService(intent);
    }
}
