package com.obvalin.appdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obvalin.model.FleetInfo;

/**
 * The driver's session, read from the SharedPreferences that a login leaves: the fleet id, the
 * access token, and the fleet info as JSON.
 */
public class Dependencies {

    public static final String PREFERENCES = "driver_session";
    public static final String FLEET_ID = "fleet_id";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String FLEET_INFO = "fleet_info";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getFleetId(Context context) {
        return preferences(context).getString(FLEET_ID, "");
    }

    public static String getAccessToken(Context context) {
        return preferences(context).getString(ACCESS_TOKEN, "");
    }

    public static FleetInfo getFleetInfo(Context context) {
        FleetInfo fleetInfo = new Gson().fromJson(preferences(context).getString(FLEET_INFO, "{}"), FleetInfo.class);
        return fleetInfo == null ? new FleetInfo() : fleetInfo;
    }
}
