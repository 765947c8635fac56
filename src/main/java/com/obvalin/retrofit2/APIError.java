package com.obvalin.retrofit2;

/**
 * A failed call: the status code (the backend's, the HTTP one, or 0 for a network failure) and
 * its message.
 */
public class APIError<T> {

    private final int statusCode;
    private final String message;

    public APIError(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
