package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' pending result: hands the call's outcome to its callback on the main
 * thread, as the service does.
 */
public final class PendingResult<R> {
    private final int statusCode;
    private final R data;

    public PendingResult(int statusCode, R data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(statusCode, data));
    }
}
