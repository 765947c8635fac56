package com.obvalin.retrofit2;

import android.app.Activity;
import android.app.ProgressDialog;

import com.obvalin.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resolves a call's outcome: an answer with status 200 goes to success(); an HTTP error, a network
 * failure or any other status goes to failure(). It can show a loader while the call runs and the
 * error's message when it fails.
 */
public abstract class ResponseResolver<T> implements Callback<T> {

    private static final int STATUS_SUCCESS = 200;

    private final Activity activity;
    private final boolean showError;
    private ProgressDialog loader;

    public ResponseResolver(Activity activity, boolean showLoading, boolean showError) {
        this.activity = activity;
        this.showError = showError;
        if (showLoading) {
            loader = ProgressDialog.show(activity, null, "Loading...", true, false);
        }
    }

    public abstract void success(T t);

    public abstract void failure(APIError<?> error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        hideLoader();
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            fail(new APIError<>(response.code(), response.message()));
        } else if (body instanceof CommonResponse && ((CommonResponse<?>) body).getStatus() != STATUS_SUCCESS) {
            CommonResponse<?> commonResponse = (CommonResponse<?>) body;
            fail(new APIError<>(commonResponse.getStatus(), commonResponse.getMessage()));
        } else {
            success(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        hideLoader();
        fail(new APIError<>(0, t.getMessage()));
    }

    private void fail(APIError<?> error) {
        if (showError) {
            Utils.snackBar(activity, error.getMessage());
        }
        failure(error);
    }

    private void hideLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }
}
