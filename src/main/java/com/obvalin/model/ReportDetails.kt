/*
 * Holds one report entry read from JSON, with each property bound by @SerializedName to a
 * snake_case key and every value, dates and amounts included, kept as a string.
 */
package com.obvalin.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON leaves its value at "0".
 */
data class ReportDetails(
   @SerializedName("difference") var difference: String = "0",
   @SerializedName("start_datetime") var startDateTime: String = "0",
   @SerializedName("amount") var penaltyAmount: String = "0",
   @SerializedName("reason") var penaltyReason: String = "0",
   @SerializedName("creation_datetime") var penaltyCreationDateTime: String = "0",
   @SerializedName("total_distance_travelled") var totalDistanceTravelled: String = "0",
   @SerializedName("completed_datetime") var completedDateTime: String = "0",
   @SerializedName("cod_amount") var codAmount: String = "0",
   @SerializedName("job_date") var jobDate: String = "0",
   @SerializedName("count") var count: String = "0"
) : Serializable
