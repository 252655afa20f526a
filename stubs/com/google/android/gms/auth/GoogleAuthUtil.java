package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google sign-in's token service, a sign-in service that is not rebuilt here: a new
 * token for a Google account on the device, GoogleAuthException for any other name.
 */
public final class GoogleAuthUtil {
    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName))
                return UUID.randomUUID().toString();
        }
        throw new GoogleAuthException("No Google account " + accountName + " on this device");
    }
}
