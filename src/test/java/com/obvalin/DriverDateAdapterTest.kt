/*
 * Checks how DriverDateAdapter renders a single ReportDetails for each report type. The cases
 * cover minutes split into hours, two-decimal QAR amounts, metres shown as kilometres, whole
 * counts, and an optional penalty reason.
 */
package com.obvalin

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.obvalin.adapter.DriverDateAdapter
import com.obvalin.model.DeliveryReport
import com.obvalin.model.ReportDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The row each report type draws: its visible views' texts, in layout order, joined by "|". */
@RunWith(RobolectricTestRunner::class)
class DriverDateAdapterTest {

    /**
     * Builds a one-item adapter, creates a holder under a plain FrameLayout parent and binds
     * position 0. Views that are not VISIBLE are left out, so a missing segment means that view
     * was hidden.
     */
    private fun row(type: Int, details: ReportDetails): String {
        val context = RuntimeEnvironment.getApplication()
        val adapter = DriverDateAdapter(context, arrayListOf(details), DeliveryReport(type))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return listOf(R.id.tvReportDateCenter, R.id.tvReportDate, R.id.tvReportHours, R.id.tvReportInfo)
                .map { holder.itemView.findViewById<TextView>(it) }
                .filter { it.visibility == View.VISIBLE }
                .joinToString("|") { it.text }
    }

    /**
     * Only startDateTime and difference are set, since duty rows read just those two fields.
     */
    private fun duty(type: Int, minutes: String) = row(type, ReportDetails(startDateTime = "2026-03-05 08:00:00", difference = minutes))

    @Test
    fun dutyTypesSplitMinutesIntoHours() {
        // 135 minutes shows as 2 hrs 15 mins. An exact 120 drops the minutes part, a value under
        // an hour drops the hours part, and 0 still shows "0 mins".
        assertEquals("Mar 05, 2026|2 hrs 15 mins", duty(0, "135"))
        assertEquals("Mar 05, 2026|2 hrs", duty(0, "120"))
        assertEquals("Mar 05, 2026|45 mins", duty(0, "45"))
        assertEquals("Mar 05, 2026|0 mins", duty(0, "0"))
        // Fractional minutes are accepted: 135.9 gives the same text as 135, so the fraction is
        // dropped rather than rounded up.
        assertEquals("Mar 05, 2026|2 hrs 15 mins", duty(1, "135.9"))
    }

    @Test
    fun amountsAreInQar() {
        assertEquals("Mar 05, 2026|12.50 QAR", row(4, ReportDetails(completedDateTime = "2026-03-05 10:00:00", codAmount = "12.5")))
        assertEquals("Mar 05, 2026|3.00 QAR", row(5, ReportDetails(completedDateTime = "2026-03-05 10:00:00", penaltyAmount = "3")))
    }

    @Test
    fun distanceIsInKmAndCountIsWhole() {
        // Distance is stored in metres, so 2500 / 1000 shows as 2.50 km. A count of 3.0 shows
        // whole, as 3.
        assertEquals("Mar 05, 2026|2.50 km", row(9, ReportDetails(completedDateTime = "2026-03-05 10:00:00", totalDistanceTravelled = "2500")))
        assertEquals("Mar 05, 2026|3", row(3, ReportDetails(jobDate = "2026-03-05 00:00:00", count = "3.0")))
    }

    @Test
    fun lateLoginAndNoShowShowOnlyTheCentredDate() {
        assertEquals("Mar 05, 2026", row(6, ReportDetails(startDateTime = "2026-03-05 08:00:00")))
        assertEquals("Mar 05, 2026", row(7, ReportDetails(startDateTime = "2026-03-05 08:00:00")))
    }

    @Test
    fun penaltyShowsItsReasonOnlyWhenItHasOne() {
        assertEquals("Mar 05, 2026|50.00 QAR|Late for pickup",
                row(8, ReportDetails(penaltyCreationDateTime = "2026-03-05 09:00:00", penaltyAmount = "50", penaltyReason = "Late for pickup")))
        assertEquals("Mar 05, 2026|25.50 QAR", row(8, ReportDetails(penaltyCreationDateTime = "2026-03-05 09:00:00", penaltyAmount = "25.5", penaltyReason = "")))
    }
}
