/*
 * Gson model of a place details answer, nested as result, geometry and location to match the JSON.
 * A missing object leaves its field null, so reading the coordinates needs every level present.
 * lat and lng stay 0.0 when absent.
 */
package com.obvalin.utility.placeapi;

import com.google.gson.annotations.SerializedName;

/**
 * The place details answer: the place's address and location, and the status.
 */
public class PlaceDetails {

    @SerializedName("result")
    public Result result;
    @SerializedName("status")
    public String status;

    public static class Result {
        @SerializedName("formatted_address")
        public String formattedAddress;
        @SerializedName("geometry")
        public Geometry geometry;
    }

    public static class Geometry {
        @SerializedName("location")
        public Location location;
    }

    public static class Location {
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;
    }
}
