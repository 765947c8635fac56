/*
 * Shows a platform date picker dialog that opens on the current day and hands the picked day to
 * the stored listener. The setters only store values that onCreateDialog reads, so they must be
 * called before the dialog is created. Later calls do not change a dialog that is already built.
 */
package com.obvalin.fragment.picker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import java.util.Calendar

/**
 * A date picker opened on today, within the bounds set before it is shown, reporting the picked
 * day to its listener.
 */
class DatePickerFragment : DialogFragment() {

    private var listener: DatePickerDialog.OnDateSetListener? = null
    private var minDate: Long? = null
    private var maxDate: Long? = null

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    fun setMinDate(minDate: Long) {
        this.minDate = minDate
    }

    fun setMaxDate(maxDate: Long) {
        this.maxDate = maxDate
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(requireContext(), listener, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        // Each bound, in epoch milliseconds, is applied only when it was set.
        minDate?.let { dialog.datePicker.minDate = it }
        maxDate?.let { dialog.datePicker.maxDate = it }
        return dialog
    }
}
