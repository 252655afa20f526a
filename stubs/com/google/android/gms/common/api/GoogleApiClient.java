package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.Games;

/**
 * Stand-in for Play services' client, a sign-in service that is not rebuilt here: connect signs in
 * with the first Google account on the device, or fails with status 4 (sign-in required) when
 * there is none. The outcome reaches the callbacks on the main thread. It serves the Games client
 * alone and shows no "connecting" popup, so it keeps neither the requested clients nor the options.
 */
public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionFailed(int statusCode);
    }

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private String accountName;

    public GoogleApiClient(Context context, int clients, Games.GamesOptions options, ConnectionCallbacks callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            if (accounts.length == 0) {
                callbacks.onConnectionFailed(4);
            } else {
                accountName = accounts[0].name;
                callbacks.onConnected();
            }
        });
    }

    public void disconnect() {
        accountName = null;
    }

    public boolean isConnected() {
        return accountName != null;
    }

    public String getAccountName() {
        return accountName;
    }
}
