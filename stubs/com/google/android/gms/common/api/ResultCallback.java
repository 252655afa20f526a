package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' result callback: the status code (0 on success) and the data.
 */
public interface ResultCallback<R> {
    void onResult(int statusCode, R data);
}
