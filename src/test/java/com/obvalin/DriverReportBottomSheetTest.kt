/*
 * Shows the driver report bottom sheet in a Robolectric activity, with a delivery report and two
 * daily rows passed as arguments. It then checks that the header, the first list row and the close
 * button behave as those arguments imply. Each wait uses idleUntil, which returns quietly after
 * ten seconds, so a timeout shows up only as a failed assertion that follows.
 */
package com.obvalin

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.obvalin.fragment.DriverReportBottomSheet
import com.obvalin.model.DeliveryReport
import com.obvalin.model.ReportDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverReportBottomSheetTest {

    @Test
    fun showsItsArgumentsAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = DriverReportBottomSheet.Instance.newInstance()
        sheet.arguments = Bundle().apply {
            // The second value, "4", is expected in tvReportData, and the third in tvReportLabel.
            putSerializable("DELIVERY_DATA", DeliveryReport(3, "4", "Successful Orders", R.color.successfull_blue))
            // The first row's "2026-03-05 00:00:00" and "3.0" are expected to show as "Mar 05,
            // 2026" and "3", dropping the time and the zero fraction.
            putSerializable("REPORT_DATA", arrayListOf(ReportDetails(jobDate = "2026-03-05 00:00:00", count = "3.0"),
                    ReportDetails(jobDate = "2026-03-06 00:00:00", count = "1")))
        }
        sheet.show(activity.supportFragmentManager, DriverReportBottomSheet.Instance.TAG)
        // show() commits the fragment asynchronously, so the view exists only after the main
        // looper has run.
        idleUntil { sheet.view != null }
        val view = sheet.view!!
        assertEquals("4", view.findViewById<TextView>(R.id.tvReportData).text.toString())
        assertEquals("Successful Orders", view.findViewById<TextView>(R.id.tvReportLabel).text.toString())
        val rows = view.findViewById<RecyclerView>(R.id.rvData)
        // The list lays out its rows on a later pass, so the test waits for both of them.
        idleUntil { rows.childCount == 2 }
        assertEquals("Mar 05, 2026 3", rows.getChildAt(0).findViewById<TextView>(R.id.tvReportDate).text.toString() + " " +
                rows.getChildAt(0).findViewById<TextView>(R.id.tvReportHours).text)
        view.findViewById<View>(R.id.ivClose).performClick()
        // Dismissal is also posted to the looper, so the sheet stays added until it is idled.
        idleUntil { !sheet.isAdded }
        assertFalse(sheet.isAdded)
    }
}
