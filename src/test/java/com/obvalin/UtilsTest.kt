/*
 * Checks the number and date formatting helpers against fixed inputs, including inputs that cannot
 * be parsed.
 */
package com.obvalin

import com.obvalin.utility.DateUtils
import com.obvalin.utility.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun convertToTwoDecimalRoundsNumbersAndNumericText() {
        assertEquals("2.50", Utils.convertToTwoDecimal(2.5))
        assertEquals("12.35", Utils.convertToTwoDecimal(12.345))
        // Numeric text is parsed and then padded to two decimals.
        assertEquals("1500.50", Utils.convertToTwoDecimal("1500.5"))
        // Text that is not a number comes back unchanged.
        assertEquals("n/a", Utils.convertToTwoDecimal("n/a"))
    }

    @Test
    fun prettyCountShortensAtEachSuffix() {
        assertEquals("999", DateUtils.prettyCount(999))
        assertEquals("1k", DateUtils.prettyCount(1000))
        assertEquals("1.5k", DateUtils.prettyCount(1500))
        // 999999 is expected to round up to the next suffix, giving "1M" and not "1000k".
        assertEquals("1M", DateUtils.prettyCount(999_999))
        assertEquals("2.5M", DateUtils.prettyCount(2_500_000))
        assertEquals("1B", DateUtils.prettyCount(1_000_000_000L))
        // The fraction of a non-integer input is lost at the "k" precision.
        assertEquals("1k", DateUtils.prettyCount(1000.5))
    }

    @Test
    fun getDateReadsTheBackendsDateTimes() {
        val dates = DateUtils.getInstance()
        val date = dates.getDate("2026-03-05 14:07:09", RuntimeEnvironment.getApplication())
        // A 24-hour pattern keeps 14:07:09 as it was read.
        assertEquals("Mar 05, 2026 14:07:09", dates.getFormattedDate(date, "MMM dd, yyyy HH:mm:ss"))
        // An unparseable date gives null rather than an exception.
        assertNull(dates.getDate("0", RuntimeEnvironment.getApplication()))
    }
}
