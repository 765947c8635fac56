/*
 * Gson model of a place autocomplete answer. Each field is filled from the JSON key named in its
 * SerializedName, and a missing key leaves its field null.
 */
package com.obvalin.utility.placeapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The place autocomplete answer: its predictions and status.
 */
public class AutoComplete {

    @SerializedName("predictions")
    public List<Prediction> predictions;
    @SerializedName("status")
    public String status;

    public static class Prediction {
        @SerializedName("description")
        public String description;
        @SerializedName("place_id")
        public String placeId;
    }
}
