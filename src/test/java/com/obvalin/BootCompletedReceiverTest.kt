/*
 * Checks that the boot broadcast starts LocationUpdateService only when a non-blank access token
 * is stored, and that the started service posts each GPS fix and unregisters when destroyed.
 * boot() sends the broadcast, runs the main looper so the receiver handles it, and returns the
 * next started service intent, or null if there is none.
 */
package com.obvalin

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.obvalin.service.LocationUpdateService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootCompletedReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun boot(): Intent? {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedService
    }

    @Test
    fun bootWithATokenSendsEachFixToTheBackend() {
        storeSession("tok")
        // The permission is granted so that requestLocationUpdates does not throw and the listener
        // gets registered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val started = boot()!!
        assertEquals(LocationUpdateService::class.java.name, started.component!!.className)

        val backend = TestBackend()
        try {
            backend.answer("/update_fleet_location", ok("null"))
            // create() runs onCreate, which registers the service as a GPS listener.
            val service = Robolectric.buildService(LocationUpdateService::class.java, started).create()
            val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.25; longitude = 51.5 }
            locationManager.simulateLocation(fix)
            shadowOf(Looper.getMainLooper()).idle()
            val request = backend.take()
            assertEquals("/update_fleet_location", request.path)
            // fleet_id comes from the stored session, and each coordinate is sent as its text
            // form.
            assertEquals(mapOf("fleet_id" to "101", "access_token" to "tok", "latitude" to "25.25", "longitude" to "51.5"),
                    request.form())

            service.destroy()
            // After destroy, onDestroy must have left no listener registered.
            assertEquals(listOf<Any>(), locationManager.locationUpdateListeners)
        } finally {
            backend.close()
        }
    }

    @Test
    fun bootWithoutATokenStartsNothing() {
        assertNull(boot())
        // A token of only spaces counts as none, so boot starts nothing in that case either.
        storeSession("  ")
        assertNull(boot())
    }
}
