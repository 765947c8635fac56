/*
 * Lazily builds a single process-wide ApiInterface that converts bodies with Gson, and returns
 * that same instance on every later call.
 */
package com.obvalin.retrofit2;

import android.content.Context;

import com.obvalin.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend's ApiInterface, once, on the base URL setting (R.string.base_url).
 */
public class RestClient {

    private static ApiInterface apiInterface;

    public static synchronized ApiInterface getApiInterface(Context context) {
        // The context's base_url string is read only on this first call. synchronized stops two
        // threads from each building a client.
        if (apiInterface == null) {
            apiInterface = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }
}
