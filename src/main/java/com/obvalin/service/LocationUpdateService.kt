/*
 * Runs as a started service that registers itself for GPS fixes while it is alive and posts each
 * fix, with the stored fleet id and access token, to the fleet location call. onCreate registers
 * the listener and onDestroy removes it, so updates stop with the service. onLocationChanged
 * builds form parameters through CommonParams and sends them asynchronously, only logging the
 * outcome. Binding is not supported.
 */
package com.obvalin.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import com.obvalin.appdata.Dependencies
import com.obvalin.retrofit2.CommonParams
import com.obvalin.retrofit2.CommonResponse
import com.obvalin.retrofit2.RestClient
import com.obvalin.utility.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * While it runs, asks Android for location updates and sends each fix to the backend.
 */
class LocationUpdateService : Service(), LocationListener {

    private val TAG = LocationUpdateService::class.java.name

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Without the location permission the request throws SecurityException. The service then
        // keeps running but receives no fixes.
        try {
            (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this)
        } catch (e: SecurityException) {
            Log.w(TAG, "no location permission: " + e.message)
        }
    }

    /**
     * Removing the listener here stops the location manager from calling into a destroyed service.
     */
    override fun onDestroy() {
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        // CommonParams turns the coordinates into text through String.valueOf, so 25.25 is sent as
        // "25.25".
        val params = CommonParams.Builder()
                .add("fleet_id", Dependencies.getFleetId(this))
                .add("access_token", Dependencies.getAccessToken(this))
                .add("latitude", location.latitude)
                .add("longitude", location.longitude)
                .build()
        // The language is always "en". The answer's status is not examined, so the outcome of each
        // update only reaches the log.
        RestClient.getApiInterface(this).updateFleetLocation("en", params.map).enqueue(object : Callback<CommonResponse<*>> {
            override fun onResponse(call: Call<CommonResponse<*>>, response: Response<CommonResponse<*>>) {
                Log.w(TAG, "location sent: " + response.body()?.message)
            }

            override fun onFailure(call: Call<CommonResponse<*>>, t: Throwable) {
                Log.w(TAG, "location not sent: " + t.message)
            }
        })
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    /**
     * These are passed to requestLocationUpdates as the minimum interval (10 seconds) and minimum
     * distance (10 metres) between fixes.
     */
    companion object {
        private const val MIN_TIME_MS = 10_000L
        private const val MIN_DISTANCE_M = 10f
    }
}
