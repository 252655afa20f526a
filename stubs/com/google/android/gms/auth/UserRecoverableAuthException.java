package com.google.android.gms.auth;

/**
 * Stand-in for Google sign-in's error that the user could resolve; the plain stand-in throws none.
 */
public class UserRecoverableAuthException extends GoogleAuthException {
    public UserRecoverableAuthException(String message) {
        super(message);
    }
}
