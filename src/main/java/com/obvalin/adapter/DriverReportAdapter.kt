package com.obvalin.adapter

import android.app.Activity
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obvalin.R
import com.obvalin.activities.DriverReportActivity
import com.obvalin.model.DeliveryReport
import com.obvalin.utility.DateUtils
import com.obvalin.utility.Utils

import java.util.ArrayList

/**
 * The Class DriverReportAdapter is base for viewing driver reports.
 */
class DriverReportAdapter
/**
 * Instantiates a new driver report adapter.
 *
 * @param mActivity   the activity
 * @param reportList the report list
 */
(var mActivity: Activity, var reportList: ArrayList<DeliveryReport>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The view holder class.
     */
    inner class DriverReportViewHolder
    /**
     * Instantiates a new driver report view holder.
     *
     * @param itemView the item view
     */
    (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvReportData: TextView
        val tvReportLabel: TextView
        val cvMain: CardView

        init {
            // The !! makes creation fail right away if layout_delivery_block lacks one of these
            // ids.
            tvReportData = itemView.findViewById<TextView>(R.id.tvReportData)!!
            tvReportLabel = itemView.findViewById<TextView>(R.id.tvReportLabel)!!
            cvMain = itemView.findViewById<CardView>(R.id.cvMain)!!
        }
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android
	 * .view.ViewGroup, int)
	 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_delivery_block, parent, false)
        return DriverReportViewHolder(view)
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see android.support.v7.widget.RecyclerView.Adapter#getItemCount()
	 */
    override fun getItemCount(): Int {

        return reportList.size
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android
	 * .support.v7.widget.RecyclerView.ViewHolder, int)
	 */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Types 8, 4 and 5 are amounts in QAR. Values above 999, such as 1000.5, go through
        // DateUtils.prettyCount, while 999 and below get two decimals. Each of these branches
        // throws if reportValue is null or not numeric.
        when (reportList[position].reportType) {

            8 -> if (reportList[position].reportValue!!.toDouble() > 999) {
                (holder as DriverReportViewHolder).tvReportData
                        .setText(DateUtils.prettyCount(reportList[position].reportValue!!.toDouble()) + " QAR")
            } else {
                (holder as DriverReportViewHolder).tvReportData
                        .setText(Utils.convertToTwoDecimal(reportList[position].reportValue!!.toDouble()) + " QAR")
            }

            4 -> if (reportList[position].reportValue!!.toDouble() > 999) {
                (holder as DriverReportViewHolder).tvReportData
                        .setText(DateUtils.prettyCount(reportList[position].reportValue!!.toDouble()) + " QAR")
            } else {
                (holder as DriverReportViewHolder).tvReportData
                        .setText(Utils.convertToTwoDecimal(reportList[position].reportValue!!.toDouble()) + " QAR")
            }

            5 -> if (reportList[position].reportValue!!.toDouble() > 999) {
                (holder as DriverReportViewHolder).tvReportData
                        .setText(DateUtils.prettyCount(reportList[position].reportValue!!.toDouble()) + " QAR")
            } else {
                (holder as DriverReportViewHolder).tvReportData
                        .setText(Utils.convertToTwoDecimal(reportList[position].reportValue!!.toDouble()) + " QAR")
            }

            else -> (holder as DriverReportViewHolder).tvReportData
                    .setText(reportList[position].reportValue)
        }

        // Every branch above casts holder, so it is smart-cast from here on.
        holder.tvReportData.setTextColor(mActivity.resources.getColor(reportList[position].reportValueColor!!))
        holder.tvReportLabel.setText(reportList[position].reportLabel)
        // mActivity must be a DriverReportActivity, or a click throws ClassCastException. The
        // listener is replaced on every bind, so a recycled card reports the item it was last
        // bound to.
        holder.cvMain.setOnClickListener { (mActivity as DriverReportActivity).onItemSelected(reportList[position]) }

    }
}
