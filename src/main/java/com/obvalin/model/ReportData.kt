/*
 * Holds driver report counters mapped by Gson, each read from the JSON key named in its
 * SerializedName annotation and kept as a String.
 */
package com.obvalin.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to the string "0", so ReportData() built in code has all counters at zero,
 * and amounts and minutes must be parsed before any arithmetic.
 */
data class ReportData(
        @SerializedName("no_show_count") val noShowCount: String = "0",
        @SerializedName("actual_min") val actualMin: String = "0",
        @SerializedName("total_distance_travelled") val totalDistanceTravelled: String = "0",
        @SerializedName("efficiency") val efficiency: String = "0",
        @SerializedName("pending_cod_amount") val pendingCodAmount: String = "0",
        @SerializedName("cod_amount") val codAmount: String = "0",
        @SerializedName("completed_orders")val completedOrders: String = "0",
        @SerializedName("is_late_login_count") val lateLoginCount: String = "0",
        @SerializedName("ideal_min") val idealMin: String = "0",
        @SerializedName("total_penalty_charge") val totalPenaltyCharge: String = "0"
)
