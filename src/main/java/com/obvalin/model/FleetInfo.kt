package com.obvalin.model

/**
 * The fleet's details a login stores; the reports send its user_id.
 */
data class FleetInfo(val user_id: String = "")
