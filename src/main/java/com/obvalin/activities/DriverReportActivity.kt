/*
 * Shows a driver performance report for a date range as a two-column grid of ten summary tiles,
 * and opens a detail dialog anchored to the bottom of the screen when a tile is chosen. On launch
 * initDate fills a default range of about the last thirty days and calls getDriverData, whose
 * success callback builds the tiles in setUpRecycler. Tapping either date label opens a
 * DatePickerFragment, and both pickers report back to onDateSet; isStartDate tells it which label
 * was tapped. Picking a start date only clears the end, while picking an end date triggers a new
 * summary fetch. startDateString and endDateString are the shared range sent by every request,
 * including the per-tile detail calls routed through onItemSelected.
 */
package com.obvalin.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.DatePicker
import com.obvalin.R
import com.obvalin.adapter.DriverDateAdapter
import com.obvalin.adapter.DriverReportAdapter
import com.obvalin.appdata.Dependencies
import com.obvalin.fragment.picker.DatePickerFragment
import com.obvalin.model.DeliveryReport
import com.obvalin.model.ReportData
import com.obvalin.model.ReportDetails
import com.obvalin.retrofit2.APIError
import com.obvalin.retrofit2.CommonParams
import com.obvalin.retrofit2.CommonResponse
import com.obvalin.retrofit2.ResponseResolver
import com.obvalin.retrofit2.RestClient
import com.obvalin.structure.BaseActivity
import com.obvalin.utility.DateUtils
import com.obvalin.utility.Utils
import kotlinx.android.synthetic.main.activity_driver_report.*
import kotlinx.android.synthetic.main.layout_bottom_sheet_report.*
import java.util.ArrayList
import java.util.Calendar

/**
 * Acts as its own click listener for the three header views and as the date-set listener for both
 * pickers, so onClick must set isStartDate before a picker opens.
 */
class DriverReportActivity : BaseActivity(), View.OnClickListener, DatePickerDialog.OnDateSetListener {


    /**
     * Start of the range in epoch milliseconds; openEndDatePicker uses it both as the earliest
     * selectable end date and as the base for the thirty-day cap.
     */
    private var startDate: Long = 0
    private var endDate: Long = 0

    /**
     * Range bounds in "yyyy-MM-dd HH:mm:ss", sent as start_date_time and end_date_time; an empty
     * endDateString means a start was picked but no end yet.
     */
    private var startDateString=""
    private var endDateString=""
    /**
     * True while the start picker is in use and false for the end picker; onDateSet branches on
     * it.
     */
    private var isStartDate=true
    /**
     * Holds the most recently opened detail dialog; each openDetailBottomSheet call replaces it
     * with a new one.
     */
    private var dialog : Dialog?=null

    /**
     * The same list instance is handed to DriverReportAdapter, so clearing it and notifying the
     * adapter empties the visible grid.
     */
    var reportData=ArrayList<DeliveryReport>()
    var reportAdapter:DriverReportAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver_report)
        Utils.setOnClickListener(this,tvStartDate,tvEndDate, ivBack)

        initDate()
    }

    /**
     * Builds the default range and fetches it. For a launch on day D, the end label shows D, the
     * start label and startDate use D minus 30 at 00:01:01, and endDateString becomes D plus 1 at
     * 00:00:00, so all of day D falls inside the range.
     */
    private fun initDate() {
        val calEnd = Calendar.getInstance()
        calEnd.set(Calendar.HOUR_OF_DAY, 23)
        calEnd.set(Calendar.MINUTE, 59)
        calEnd.set(Calendar.SECOND, 59)
        // This local only feeds the end label; the request bound is computed separately below.
        val endDate = calEnd.time
        tvEndDate.text = DateUtils.getInstance().getFormattedDate(endDate, "MMM dd, yyyy")

        // Steps back from the end-of-day calendar, then resets the time fields so the start lands
        // at 00:01:01.
        calEnd.add(Calendar.DAY_OF_MONTH, -30)
        calEnd.set(Calendar.HOUR_OF_DAY, 0)
        calEnd.set(Calendar.MINUTE, 1)
        calEnd.set(Calendar.SECOND, 1)
        val startDate = calEnd.time
        this.startDate = calEnd.timeInMillis
        tvStartDate.text = DateUtils.getInstance().getFormattedDate(startDate, "MMM dd, yyyy")
        Log.e("DATE",startDate.toString()+ " \n "+endDate.toString())

        startDateString=DateUtils.getInstance().getFormattedDate(startDate, "yyyy-MM-dd HH:mm:ss")


        // Moves 31 days forward from the start, which is one day past today, then zeroes the time,
        // giving the midnight that follows today.
        calEnd.add(Calendar.DAY_OF_MONTH, 31)
        calEnd.set(Calendar.HOUR_OF_DAY, 0)
        calEnd.set(Calendar.MINUTE, 0)
        calEnd.set(Calendar.SECOND, 0)
        endDateString=DateUtils.getInstance().getFormattedDate(calEnd.time, "yyyy-MM-dd HH:mm:ss")

        Log.e("DATE_FORMATTED",startDateString+ " \n "+endDateString)

        getDriverData()
    }

    /**
     * Start dates are limited to today or earlier, and no minimum is set.
     */
    @SuppressLint("NewApi")
    private fun openStartDatePicker() {
        val fragment = DatePickerFragment()
        fragment.setListener(this)
        fragment.setMaxDate(System.currentTimeMillis())
        fragment.show(supportFragmentManager, "Date Picker")
    }

    /**
     * End dates run from startDate to startDate plus 30 days, capped at the current time. A start
     * 10 days ago gives a max of now; a start 60 days ago gives a max 30 days after that start.
     */
    @SuppressLint("NewApi")
    private fun openEndDatePicker() {
        val fragment = DatePickerFragment()
        fragment.setListener(this)
        fragment.setMinDate(startDate)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDate
        calendar.add(Calendar.DATE, 30)
        val maxDate = calendar.timeInMillis
        if (maxDate > System.currentTimeMillis()) {
            fragment.setMaxDate(System.currentTimeMillis())
        } else {
            fragment.setMaxDate(maxDate)
        }
        fragment.show(supportFragmentManager, "Date Picker")
    }

    /**
     * Clears the old tiles first so stale figures are not shown while the request is in flight,
     * then requests the summary for the current range. On success, a null response falls back to a
     * default ReportData so setUpRecycler still runs; on failure the grid stays empty.
     */
    private fun getDriverData() {
        reportData.clear()
        reportAdapter?.notifyDataSetChanged()

        // fleet_id, access_token and user_id come from Dependencies for this context, and the
        // range comes from the two date strings, so both strings must be set before this call.
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverReports("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(ReportData::class.java)?:ReportData()
                setUpRecycler(reportModel)
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }

    /**
     * Turns the summary into ten tiles. The first constructor argument, 0 to 9, is the reportType
     * that onItemSelected and openDetailBottomSheet switch on. List order is grid order, two tiles
     * per row, and a new adapter is created on every fetch.
     */
    private fun setUpRecycler(reportDatum: ReportData) {
        // Minutes become hours before formatting: 135 minutes gives 135 / 60 = 2.25.
        val actualHours= Utils.convertToTwoDecimal(reportDatum.actualMin.toDouble() /60)
        val idealHours=Utils.convertToTwoDecimal(reportDatum.idealMin.toDouble()/ 60)
        // totalDistanceTravelled is divided by 1000 for the KM tile, so 12500 gives 12.5.
        val km=Utils.convertToTwoDecimal(reportDatum.totalDistanceTravelled.toDouble() /1000)
        val penalty= Utils.convertToTwoDecimal(reportDatum.totalPenaltyCharge.toDouble())

        reportData.add(DeliveryReport(0,idealHours,"Planned Hours",R.color.planned_yellow))
        reportData.add(DeliveryReport(1,actualHours,"Working Hours",R.color.working_green))
        reportData.add(DeliveryReport(2,reportDatum.efficiency.toString() +"%","Achieved Percentage",R.color.acheived_dark_blue))
        reportData.add(DeliveryReport(3,reportDatum.completedOrders.toDouble().toInt().toString(),"Successful Orders",R.color.successfull_blue))
        // COD amounts are passed through as they arrive; two-decimal QAR formatting is applied
        // only in the detail dialog.
        reportData.add(DeliveryReport(4,reportDatum.codAmount,"C.O.D Amount",R.color.cod_purple))
        reportData.add(DeliveryReport(5,reportDatum.pendingCodAmount,"C.O.D Pend Amount",R.color.cod_orange))
        reportData.add(DeliveryReport(6,reportDatum.lateLoginCount.toDouble().toInt().toString(),"Late Login",R.color.late_pink))
        reportData.add(DeliveryReport(7,reportDatum.noShowCount.toDouble().toInt().toString(),"No Shows",R.color.no_red))
        reportData.add(DeliveryReport(8,penalty,"Penalties",R.color.penalties_dark_red))
        reportData.add(DeliveryReport(9,km,"KM",R.color.km_gold))

        reportAdapter = DriverReportAdapter(this@DriverReportActivity,reportData)
        // Two columns, so the ten tiles fill five rows.
        rvReportData.layoutManager=GridLayoutManager(this,2)
        rvReportData.adapter=reportAdapter
    }

    /**
     * view!! assumes the callback always carries a view.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.tvStartDate -> {
                isStartDate = true
                openStartDatePicker()
            }
            // Blocks the end picker until a start date string exists, since the end picker's range
            // is derived from the start.
            R.id.tvEndDate -> {
                if (startDateString.isEmpty()) {
                    Utils.snackBar(this@DriverReportActivity, "Please Enter Start Date")
                    return
                }
                // Set before the picker opens, so the shared onDateSet callback writes the end
                // fields.
                isStartDate = false
                openEndDatePicker()
            }
            R.id.ivBack ->{
                onBackPressed()
            }
        }
    }

    /**
     * Receives both pickers' results; the chosen day is always taken at 00:00:00 local time.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (isStartDate) {
            val cal = Calendar.getInstance()
            // Calendar months are 0-based, so monthOfYear goes in as is.
            cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
            // A new start invalidates the old end: the end label returns to its placeholder and
            // endDateString is emptied. No fetch happens until an end date is picked.
            tvStartDate.text = DateUtils.getInstance().getFormattedDate(cal.time, "MMM dd, yyyy")
            startDateString = DateUtils.getInstance().getFormattedDate(cal.time, "yyyy-MM-dd HH:mm:ss")
            tvEndDate.text = "End Date"
            endDateString = ""

            // Updating startDate here moves both the minimum and the thirty-day cap of the next
            // end picker.
            startDate = cal.timeInMillis
        } else {
            val cal = Calendar.getInstance()
            cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0)
            // The label shows the picked day, but the request bound is moved to the following
            // midnight so the picked day is included in full; picking day E sends E plus 1 at
            // 00:00:00.
            tvEndDate.text = DateUtils.getInstance().getFormattedDate(cal.time, "MMM dd, yyyy")
            cal.add(Calendar.DATE,1)
            endDateString = DateUtils.getInstance().getFormattedDate(cal.time,"yyyy-MM-dd HH:mm:ss")
            // Refetches the summary, which rebuilds the tiles for the new range.
            getDriverData()
        }
    }

    /**
     * Routes a tile choice to the detail request matching the reportType values assigned in
     * setUpRecycler; a type with no branch here does nothing.
     */
    fun onItemSelected(deliveryReport: DeliveryReport){
        when(deliveryReport.reportType){
            0-> {
                getPlannedHours(deliveryReport)
            }
            1->{
                getWorkingHours(deliveryReport)
            }
            2->{
                // achieved percentage has no detail view
            }
            3->{
                getDriverCompletedOrders(deliveryReport)
            }
            4->{
                getDriverCODAmount(deliveryReport)
            }
            5->{
                getDriverCODPendingAmount(deliveryReport)
            }
            6->{
                getDriverLateLogin(deliveryReport)
            }
            7->{
                getDriverNoShow(deliveryReport)
            }
            8->{
                getDriverPenalties(deliveryReport)
            }
            9->{
                getDriverDistance(deliveryReport)
            }
        }
    }
    /**
     * Detail fetch for the planned-hours tile. It sends the same five parameters as the summary,
     * so the detail covers the same range. The body is parsed as an array of ReportDetails, and
     * the dialog opens only when at least one row came back, so an empty or null result shows
     * nothing.
     */
    private fun getPlannedHours(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverIdealDuty("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }
    /**
     * Working-hours detail from getDriverActualDuty, with the same parameters and the same
     * empty-result rule as getPlannedHours.
     */
    private fun getWorkingHours(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverActualDuty("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }

    /**
     * No-show detail; as with the other detail calls, the tapped DeliveryReport is carried through
     * to the dialog header.
     */
    private fun getDriverNoShow(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverNoShow("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }

    /**
     * Completed-orders detail; results are copied from the array into an ArrayList because
     * openDetailBottomSheet takes that type.
     */
    private fun getDriverCompletedOrders(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverCompletedOrders("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }

    /**
     * Late-login detail, using the same range and the same empty-result rule.
     */
    private fun getDriverLateLogin(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverLateLogin("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }

    /**
     * COD amount detail; in the dialog its value gets two decimals and a QAR suffix.
     */
    private fun getDriverCODAmount(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverCODAmount("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }

    /**
     * Pending COD detail; it shares the QAR formatting branch with types 4 and 8.
     */
    private fun getDriverCODPendingAmount(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverCODPendingAmount("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }
    /**
     * Distance detail for the KM tile; its dialog value is shown exactly as the tile already
     * formatted it.
     */
    private fun getDriverDistance(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverDistance("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }
    /**
     * Penalties detail; type 8 is the third member of the QAR branch in openDetailBottomSheet.
     */
    private fun getDriverPenalties(deliveryReport: DeliveryReport){
        val params = CommonParams.Builder()
            .add("fleet_id", Utils.toInt(Dependencies.getFleetId(this@DriverReportActivity)))
            .add("access_token", Dependencies.getAccessToken(this@DriverReportActivity))
            .add("user_id", Dependencies.getFleetInfo(this@DriverReportActivity).user_id)
            .add("start_date_time", startDateString)
            .add("end_date_time", endDateString)
            .build()

        RestClient.getApiInterface(this@DriverReportActivity).getDriverPenalties("en", params.map).enqueue(object : ResponseResolver<CommonResponse<*>>(this@DriverReportActivity, true, true) {
            override fun success(commonResponse: CommonResponse<*>?) {
                val reportModel = commonResponse?.toResponseModel(Array<ReportDetails>::class.java)
                val reportList = ArrayList<ReportDetails>()
                if (reportModel!=null&&reportModel.isNotEmpty()){
                    reportList.addAll(reportModel)
                }
                if (reportList.size>0) {
                    openDetailBottomSheet(deliveryReport, reportList)
                }
            }

            override fun failure(error: APIError<*>?) {
            }
        })
    }


    /**
     * Builds a new full-width dialog pinned to the bottom of the screen with the background
     * dimmed. It shows the tile's value and label at the top and lists the detail rows below. The
     * dialog's views are reached through the synthetic layout_bottom_sheet_report properties on
     * dialog, so they can only be found after setContentView has run.
     */
    private fun openDetailBottomSheet(deliveryReport: DeliveryReport, mReportList: ArrayList<ReportDetails>) {

        dialog = Dialog(this@DriverReportActivity,R.style.FullScreenDialogStyle)
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_report, null)
        dialog?.setContentView(view)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        // Width fills the screen and height wraps the content; together with BOTTOM gravity this
        // makes the dialog sit like a bottom sheet.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Dims the activity behind by half; FLAG_DIM_BEHIND must be set for this amount to apply.
        dialog?.window?.setDimAmount(.5f)
        dialog?.window?.setGravity(Gravity.BOTTOM)



        when(deliveryReport.reportType){
            // Penalties, COD and pending COD are money values, so the stored string is passed
            // through Utils.convertToTwoDecimal and " QAR" is appended; every other type is shown
            // as stored.
            8,4,5->{
                dialog?.tvReportData!!.text=Utils.convertToTwoDecimal(deliveryReport.reportValue)+" QAR"
            }
            else->{
                dialog?.tvReportData!!.text=deliveryReport.reportValue
            }
        }

        // reportValueColor holds the color resource id chosen in setUpRecycler, so the dialog
        // value matches its tile's color.
        dialog?.tvReportData!!.setTextColor(resources.getColor(deliveryReport.reportValueColor!!))
        dialog?.tvReportLabel!!.text=deliveryReport.reportLabel

        // The adapter receives the DeliveryReport as well as the rows, so the tile type is
        // available while the rows are drawn.
        val driverDateAdapter=DriverDateAdapter(this,mReportList,deliveryReport)
        dialog?.rvData!!.layoutManager=LinearLayoutManager(this@DriverReportActivity)
        dialog?.rvData!!.adapter=driverDateAdapter

        // Close only dismisses; the dialog field keeps its reference until the next sheet replaces
        // it.
        dialog?.ivClose!!.setOnClickListener {
            dialog?.dismiss()
        }

        dialog?.show()
    }
}
