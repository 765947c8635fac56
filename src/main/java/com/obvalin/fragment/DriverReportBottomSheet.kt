/*
 * Shows a bottom-sheet dialog with one delivery report value and a list of report details. Before
 * the dialog is shown, its arguments must hold a DeliveryReport under "DELIVERY_DATA" and an
 * ArrayList of ReportDetails under "REPORT_DATA". onViewCreated reads both and fills in the value,
 * its color and its label. It then hands the list to a DriverDateAdapter in a vertical list. The
 * context saved in onAttach is used later by the adapter and the layout manager, and tapping the
 * close icon dismisses the sheet.
 */
package com.obvalin.fragment

import android.content.Context
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obvalin.R
import com.obvalin.adapter.DriverDateAdapter
import com.obvalin.model.DeliveryReport
import com.obvalin.model.ReportDetails
import com.obvalin.utility.Utils

import kotlinx.android.synthetic.main.layout_bottom_sheet_report.*

class DriverReportBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    // Set in onAttach, which runs before onCreateView, so setUpRecycler can unwrap it once the
    // view exists.
    private var mContext: Context? = null
    private val reportList = arrayListOf<ReportDetails>()
    private var driverDateAdapter: DriverDateAdapter? = null
    private var deliveryData:DeliveryReport?=null
    object Instance{

        val TAG="DriverBottomDialog"
        /**
         * Returns a fragment with no arguments, so the caller must attach a bundle with
         * DELIVERY_DATA and REPORT_DATA before showing it, because onViewCreated reads both.
         */
        fun newInstance(): DriverReportBottomSheet {
            return DriverReportBottomSheet()
        }
    }
    override fun onAttach(context: Context?) {
       super.onAttach(context)
        mContext=context
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet_report,container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle=arguments
        deliveryData=bundle?.getSerializable("DELIVERY_DATA") as DeliveryReport ?: DeliveryReport()
        reportList.addAll((bundle.getSerializable("REPORT_DATA") as ArrayList<ReportDetails>))
        Utils.setOnClickListener(this,ivClose)
        setUI(deliveryData!!)
    }
    private fun setUI(deliveryReport: DeliveryReport){
        tvReportData.text= deliveryReport.reportValue
        // reportValueColor must hold a color resource id, and a null value throws here before the
        // list is built.
        tvReportData.setTextColor(resources.getColor(deliveryReport.reportValueColor!!))
        tvReportLabel.text=deliveryReport.reportLabel
        setUpRecycler(deliveryReport)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivClose -> dismiss()
        }
    }

    private fun setUpRecycler(deliveryReport: DeliveryReport) {
        // Runs after onViewCreated has filled reportList, so the adapter starts with the report
        // entries.
        driverDateAdapter = DriverDateAdapter(mContext!!, reportList, deliveryReport)
        rvData.layoutManager= LinearLayoutManager(mContext)
        rvData.adapter=driverDateAdapter
    }

}
