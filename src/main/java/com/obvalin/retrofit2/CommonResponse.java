package com.obvalin.retrofit2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer: {"status", "message", "data"}. The data stays as JSON until a caller asks
 * for it as a model, an object or an array.
 */
public class CommonResponse<T> {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private JsonElement data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public <M> M toResponseModel(Class<M> classOfModel) {
        return new Gson().fromJson(data, classOfModel);
    }
}
