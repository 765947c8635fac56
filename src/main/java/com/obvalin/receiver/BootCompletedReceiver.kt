/*
 * Handles each broadcast without checking the intent's action: it reads the stored access token
 * and, when it is non-blank, asks AppManager to restart location updates.
 */
package com.obvalin.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.obvalin.appdata.AppManager
import com.obvalin.appdata.Dependencies
import com.obvalin.utility.Log

class BootCompletedReceiver : BroadcastReceiver() {

    internal val TAG = BootCompletedReceiver::class.java.name

    override fun onReceive(context: Context, intent: Intent) {
        Log.w(TAG, "====starting service...")
        // Failures from reading the token or restarting the service are caught and only printed,
        // so onReceive never throws.
        try {
            val accessToken = Dependencies.getAccessToken(context)
            // Restart location updates only when a non-blank access token is stored
            if (accessToken.trim().isNotEmpty()) {
                Log.w(TAG, "==== service started")
                AppManager.getInstance().restartLocationUpdateService(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
