/*
 * Robolectric tests of DriverReportActivity with a stored session and a backend that answers the
 * summary call. They cover the opening request and its ten tiles, reloading after a picked range,
 * a tile's detail dialog, tiles that open nothing, the back button, and a refused answer. open()
 * waits until all ten tiles are laid out. The picker helpers click a date field, wait for the
 * picker fragment, set a day and confirm it. The h1200dp qualifier gives the screen enough height
 * for every tile to be a laid-out child.
 */
package com.obvalin

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.obvalin.activities.DriverReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DriverReportActivityTest {

    private lateinit var backend: TestBackend
    /**
     * The summary answer used by every test. All its values are text, as the backend sends them.
     */
    private val summary = ok("{\"ideal_min\":\"150\",\"actual_min\":\"90\",\"efficiency\":\"60\",\"completed_orders\":\"4\"," +
            "\"cod_amount\":\"1500.5\",\"pending_cod_amount\":\"20\",\"is_late_login_count\":\"1\",\"no_show_count\":\"2\"," +
            "\"total_penalty_charge\":\"3.5\",\"total_distance_travelled\":\"12345\"}")

    @Before
    fun setUp() {
        storeSession("tok")
        backend = TestBackend()
        backend.answer("/get_driver_data", summary)
    }

    @After
    fun tearDown() = backend.close()

    private fun open(): DriverReportActivity {
        val activity = Robolectric.buildActivity(DriverReportActivity::class.java).setup().get()
        // RecyclerView children exist only once they are laid out, so the tile count is polled
        // rather than read at once.
        idleUntil { tiles(activity).childCount == 10 }
        return activity
    }

    private fun tiles(activity: DriverReportActivity) = activity.findViewById<RecyclerView>(R.id.rvReportData)

    private fun tileTexts(activity: DriverReportActivity) = (0 until tiles(activity).childCount).map {
        val tile = tiles(activity).getChildAt(it)
        tile.findViewById<TextView>(R.id.tvReportLabel).text.toString() + "=" + tile.findViewById<TextView>(R.id.tvReportData).text
    }

    /**
     * Formats a day at midnight, the form the requests use. Callers pass another pattern for the
     * start time.
     */
    private fun day(calendar: Calendar, pattern: String = "yyyy-MM-dd 00:00:00") =
            SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.time)

    private fun daysFromToday(days: Int) = Calendar.getInstance().apply { add(Calendar.DATE, days) }

    /**
     * The detail dialog is told apart from the loader and the picker by holding an rvData list.
     */
    private fun detailDialog(): Dialog? =
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.rvData) != null }

    private fun openPicker(activity: DriverReportActivity, view: Int): DatePickerDialog {
        activity.findViewById<View>(view).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("Date Picker") != null }
        return ShadowDialog.getLatestDialog() as DatePickerDialog
    }

    private fun pick(activity: DriverReportActivity, view: Int, date: Calendar): DatePickerDialog {
        val picker = openPicker(activity, view)
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("Date Picker") == null }
        return picker
    }

    /**
     * Picker bounds are epoch milliseconds, so this turns one back into the midnight form for
     * comparison.
     */
    private fun dayOf(millis: Long) = day(Calendar.getInstance().apply { timeInMillis = millis })

    @Test
    fun opensWithTheLastThirtyDaysTiles() {
        val activity = open()
        val request = backend.take()
        assertEquals("POST /get_driver_data", request.method + " " + request.path)
        assertEquals("en", request.getHeader("accept-language"))
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/x-www-form-urlencoded"))
        // The default range starts 30 days ago at 00:01:01 and ends at midnight tomorrow, so today
        // is fully included. user_id comes from the stored session.
        assertEquals(mapOf("fleet_id" to "101", "access_token" to "tok", "user_id" to "7",
                "start_date_time" to day(daysFromToday(-30), "yyyy-MM-dd 00:01:01"),
                "end_date_time" to day(daysFromToday(1))), request.form())
        // 150 planned minutes show as 2.50 and 90 working minutes as 1.50. prettyCount shortens
        // 1500.5 to 1.5k, and 12345 metres show as 12.35.
        assertEquals(listOf("Planned Hours=2.50", "Working Hours=1.50", "Achieved Percentage=60%", "Successful Orders=4",
                "C.O.D Amount=1.5k QAR", "C.O.D Pend Amount=20.00 QAR", "Late Login=1", "No Shows=2",
                "Penalties=3.50 QAR", "KM=12.35"), tileTexts(activity))
    }

    @Test
    fun pickedRangeReloadsTheTiles() {
        val activity = open()
        backend.take()
        // a day below ten, more than 30 days back
        val start = daysFromToday(-400).apply { set(Calendar.DAY_OF_MONTH, 5) }
        fun after(days: Int) = (start.clone() as Calendar).apply { add(Calendar.DATE, days) }
        val startPicker = pick(activity, R.id.tvStartDate, start)
        // Picking only a start day sends nothing. The start picker stops at today, and the end
        // field shows its "End Date" prompt until an end day is picked.
        assertEquals(day(daysFromToday(0)), dayOf(startPicker.datePicker.maxDate))
        assertEquals("End Date", activity.findViewById<TextView>(R.id.tvEndDate).text.toString())
        backend.takeNone()

        backend.answer("/get_driver_data", ok("{\"completed_orders\":\"9\"}"))
        val endPicker = pick(activity, R.id.tvEndDate, after(5))
        // With a start more than 30 days back, the end picker is bounded from the start day to 30
        // days after it.
        assertEquals(day(start) + "|" + day(after(30)), dayOf(endPicker.datePicker.minDate) + "|" + dayOf(endPicker.datePicker.maxDate))
        val form = backend.take().form()
        assertEquals(day(start), form["start_date_time"])
        // The sent end is midnight of the day after the picked end, so the picked end day is fully
        // included.
        assertEquals(day(after(6)), form["end_date_time"])
        idleUntil { tileTexts(activity).contains("Successful Orders=9") }
        // The answer holds only completed orders, yet the reload still shows ten tiles.
        assertEquals(10, tiles(activity).adapter!!.itemCount)
        assertTrue(tileTexts(activity).contains("Successful Orders=9"))

        // a start within the last 30 days: the end picker stops at today
        pick(activity, R.id.tvStartDate, daysFromToday(-10))
        // With a start within the last 30 days, today is the tighter upper bound.
        assertEquals(day(daysFromToday(0)), dayOf(openPicker(activity, R.id.tvEndDate).datePicker.maxDate))
    }

    @Test
    fun tileOpensItsDetailDialog() {
        val activity = open()
        backend.take()
        backend.answer("/get_driver_cod_amount_data", ok("[{\"completed_datetime\":\"2026-03-05 10:00:00\",\"cod_amount\":\"100\"}," +
                "{\"completed_datetime\":\"2026-03-06 10:00:00\",\"cod_amount\":\"12.5\"}]"))
        // Tile 4 is the COD amount. Clicking it requests its list, and the dialog heads the list
        // with the full amount rather than the shortened tile text.
        tiles(activity).getChildAt(4).performClick()
        assertEquals("/get_driver_cod_amount_data", backend.take().path)
        idleUntil { detailDialog() != null }
        val dialog = detailDialog()!!
        assertEquals("1500.50 QAR", dialog.findViewById<TextView>(R.id.tvReportData).text.toString())
        assertEquals("C.O.D Amount", dialog.findViewById<TextView>(R.id.tvReportLabel).text.toString())
        val rows = dialog.findViewById<RecyclerView>(R.id.rvData)
        idleUntil { rows.childCount == 2 }
        // Each row's amount is shown with two decimals and QAR.
        assertEquals("100.00 QAR", rows.getChildAt(0).findViewById<TextView>(R.id.tvReportHours).text.toString())
        dialog.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun achievedPercentageAndEmptyListsOpenNothing() {
        val activity = open()
        backend.take()
        // Tile 2, the achieved percentage, sends no request.
        tiles(activity).getChildAt(2).performClick()
        backend.takeNone()
        backend.answer("/get_driver_no_show_data", ok("[]"))
        tiles(activity).getChildAt(7).performClick()
        assertEquals("/get_driver_no_show_data", backend.take().path)
        // Waiting for the loader to close makes sure the answer was handled before checking that
        // the empty list opened no dialog.
        idleUntil { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
        assertEquals(null, detailDialog())
    }

    @Test
    fun backLeavesTheScreen() {
        val activity = open()
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedAnswerShowsItsMessage() {
        // A status other than 200 goes to failure: its message appears in a snackbar and no tiles
        // are built.
        backend.answer("/get_driver_data", "{\"status\":101,\"message\":\"Session expired\",\"data\":null}")
        val activity = Robolectric.buildActivity(DriverReportActivity::class.java).setup().get()
        idleUntil { activity.findViewById<View>(android.support.design.R.id.snackbar_text) != null }
        assertEquals("Session expired", activity.findViewById<TextView>(android.support.design.R.id.snackbar_text).text.toString())
        assertEquals(0, tiles(activity).childCount)
    }
}
