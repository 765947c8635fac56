package com.obvalin

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Starts the app as its launcher does, against the backend stand-in (stubs/backend.py) already
 * running, with the session of the stand-in's fleet 101 stored as a login leaves it, and prints
 * the tiles the report screen then shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AppStart {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        storeSession("a1f3c9e2d7b84b5e")
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        val tiles = activity.findViewById<RecyclerView>(R.id.rvReportData)
        idleUntil { tiles.childCount == 10 }
        println(activity.findViewById<TextView>(R.id.tvStartDate).text.toString() + " - " +
                activity.findViewById<TextView>(R.id.tvEndDate).text)
        for (i in 0 until tiles.childCount) {
            val tile = tiles.getChildAt(i)
            println(tile.findViewById<TextView>(R.id.tvReportLabel).text.toString() + ": " +
                    tile.findViewById<TextView>(R.id.tvReportData).text)
        }
        assertEquals("tiles shown (is stubs/backend.py running?)", 10, tiles.childCount)
    }
}
