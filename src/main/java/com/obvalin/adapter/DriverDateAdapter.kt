/*
 * Binds one row per ReportDetails item into a RecyclerView, picking which text views to show and
 * what to put in them from the reportType of the one DeliveryReport given at construction.
 * onCreateViewHolder inflates item_view_report_date and wraps it in ReportDetailHolder, which
 * looks up its four TextViews once. onBindViewHolder then hides all four and shows and fills only
 * the views that the current report type uses. Row count comes straight from mReportData, so
 * positions index into that list. Every date shown is parsed with DateUtils.getDate and formatted
 * as "MMM dd, yyyy".
 */
package com.obvalin.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obvalin.R
import com.obvalin.model.DeliveryReport
import com.obvalin.model.ReportDetails
import com.obvalin.utility.DateUtils
import com.obvalin.utility.Utils

import java.util.ArrayList

/**
 * The Class DriverDateAdapter is adapter class for showing date wise details.
 */
class DriverDateAdapter
/**
 * Instantiates a new driver date adapter.
 *
 * @param mContext       the context
 * @param mReportData    the report data
 * @param deliveryReport the delivery report
 */
(var mContext: Context, var mReportData: ArrayList<ReportDetails>, var deliveryReport: DeliveryReport) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The view holder class.
     */
    inner class ReportDetailHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is found once per holder in init; the !! makes construction throw if the
         * inflated layout lacks one of these ids.
         */
        var tvReportDateCenter: TextView
        var tvReportDate: TextView
        var tvReportValue: TextView
        var tvReportInfo: TextView

        init {
            tvReportDateCenter = itemView.findViewById<TextView>(R.id.tvReportDateCenter)!!
            tvReportDate = itemView.findViewById<TextView>(R.id.tvReportDate)!!
            // tvReportValue is bound to the tvReportHours view, yet depending on report type it
            // shows hours and minutes, QAR amounts, a count or kilometres.
            tvReportValue = itemView.findViewById<TextView>(R.id.tvReportHours)!!
            tvReportInfo = itemView.findViewById<TextView>(R.id.tvReportInfo)!!
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false so that RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_view_report_date, parent, false)
        return ReportDetailHolder(itemView)
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v7.widget.RecyclerView.Adapter#getItemCount()
     */
    override fun getItemCount(): Int {

        return mReportData.size
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.
     * support.v7.widget.RecyclerView.ViewHolder, int)
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ReportDetailHolder.
        val holder = holder as ReportDetailHolder
        // Recycled holders keep the visibility from their last binding, so all four views are
        // hidden first and each branch turns back on only what it needs; a reportType with no
        // branch below leaves the row blank.
        holder.tvReportDate.visibility = View.GONE
        holder.tvReportDateCenter.visibility = View.GONE
        holder.tvReportValue.visibility = View.GONE
        holder.tvReportInfo.visibility = View.GONE
        when (deliveryReport.reportType) {

            0 -> {
                holder.tvReportDate.setVisibility(View.VISIBLE)
                holder.tvReportValue.setVisibility(View.VISIBLE)
                holder.tvReportDate.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].startDateTime, mContext),
                        "MMM dd, yyyy"))
                // difference is in minutes
                val hours = mReportData[position].difference.toDouble().toInt() / 60
                // difference is parsed as a Double and truncated to whole minutes, e.g. "135.7"
                // becomes 135, giving hours 2 and minutes 15.
                val minutes = mReportData[position].difference.toDouble().toInt() % 60
                // Worked cases: 120 gives "2 hrs", 45 gives "45 mins", 0 gives "0 mins" and 135
                // gives "2 hrs 15 mins".
                if (hours > 0 && minutes <= 0) {
                    holder.tvReportValue.setText(hours.toString() + " hrs")
                } else if (hours <= 0 && minutes >= 0) {
                    holder.tvReportValue.setText(minutes.toString() + " mins")
                } else {
                    holder.tvReportValue.setText(hours.toString() + " hrs " + minutes.toString() + " mins")
                }
            }

            // Type 1 takes the same fields and formatting as type 0.
            1 -> {
                holder.tvReportDate.setVisibility(View.VISIBLE)
                holder.tvReportValue.setVisibility(View.VISIBLE)
                holder.tvReportDate.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].startDateTime, mContext),
                        "MMM dd, yyyy"))
                val hours = mReportData[position].difference.toDouble().toInt() / 60
                val minutes = mReportData[position].difference.toDouble().toInt() % 60
                if (hours > 0 && minutes <= 0) {
                    holder.tvReportValue.setText(hours.toString() + " hrs")
                } else if (hours <= 0 && minutes >= 0) {
                    holder.tvReportValue.setText(minutes.toString() + " mins")
                } else {
                    holder.tvReportValue.setText(hours.toString() + " hrs " + minutes.toString() + " mins")
                }
            }

            // Types 7 and 6 show only the centred date from startDateTime, with no value line.
            7 -> {
                holder.tvReportDateCenter.setVisibility(View.VISIBLE)
                holder.tvReportDateCenter.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].startDateTime, mContext),
                        "MMM dd, yyyy"))
            }

            6 -> {
                holder.tvReportDateCenter.setVisibility(View.VISIBLE)
                holder.tvReportDateCenter.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].startDateTime, mContext),
                        "MMM dd, yyyy"))
            }

            // Type 4 dates the row by completedDateTime and shows codAmount through
            // Utils.convertToTwoDecimal with a QAR suffix.
            4 -> {
                holder.tvReportDate.setVisibility(View.VISIBLE)
                holder.tvReportValue.setVisibility(View.VISIBLE)
                holder.tvReportDate.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].completedDateTime, mContext),
                        "MMM dd, yyyy"))
                holder.tvReportValue.setText(Utils.convertToTwoDecimal(mReportData[position].codAmount.toDouble()) + " QAR")
            }

            // Type 5 uses the same completedDateTime date as type 4 but shows penaltyAmount
            // instead.
            5 -> {
                holder.tvReportDate.setVisibility(View.VISIBLE)
                holder.tvReportValue.setVisibility(View.VISIBLE)
                holder.tvReportDate.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].completedDateTime, mContext),
                        "MMM dd, yyyy"))
                holder.tvReportValue.setText(Utils.convertToTwoDecimal(mReportData[position].penaltyAmount.toDouble()) + " QAR")
            }

            // Type 3 dates the row by jobDate rather than a completion time.
            3 -> {
                holder.tvReportDate.setVisibility(View.VISIBLE)
                holder.tvReportValue.setVisibility(View.VISIBLE)
                holder.tvReportDate.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].jobDate, mContext),
                        "MMM dd, yyyy"))
                // count goes through Double and then Int, so "12.0" is shown as "12" and "12.9" as
                // "12".
                holder.tvReportValue.setText("" + mReportData[position].count.toDouble().toInt())
            }

            // Type 9 divides totalDistanceTravelled by 1000 before rounding, so 2500 is passed as
            // 2.5 and shown in km.
            9 -> {
                holder.tvReportDate.setVisibility(View.VISIBLE)
                holder.tvReportValue.setVisibility(View.VISIBLE)
                holder.tvReportDate.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].completedDateTime, mContext),
                        "MMM dd, yyyy"))
                // distance is in metres
                holder.tvReportValue.setText("" + Utils.convertToTwoDecimal(mReportData[position].totalDistanceTravelled.toDouble() / 1000.0) + " km")
            }

            8 -> {
                holder.tvReportDate.setVisibility(View.VISIBLE)
                holder.tvReportValue.setVisibility(View.VISIBLE)
                holder.tvReportDate.setText("" + DateUtils.getInstance().getFormattedDate(DateUtils.getInstance().getDate(mReportData[position].penaltyCreationDateTime, mContext),
                        "MMM dd, yyyy"))
                holder.tvReportValue.setText(Utils.convertToTwoDecimal(mReportData[position].penaltyAmount) + " QAR")
                // tvReportInfo is the only view whose visibility can differ between rows of one
                // report type: it appears only when penaltyReason is neither null nor empty.
                if (mReportData[position].penaltyReason.isNullOrEmpty()) {
                    holder.tvReportInfo.setVisibility(View.GONE)
                } else {
                    holder.tvReportInfo.setVisibility(View.VISIBLE)
                    holder.tvReportInfo.setText(mReportData[position].penaltyReason)
                }
            }

        }
    }
}
