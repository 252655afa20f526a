/*
 * Reads a secure system setting through the activity's content resolver and returns it as a
 * runtime string, or null once a failure has been logged.
 */
package com.bridenor.ane.function;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;

/**
 * Returns the device's ANDROID_ID.
 */
public class FunctionGetDeviceId implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREObject.newObject(Settings.Secure.getString(context.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            // Any exception is passed to Helper.error, and the call returns null rather than
            // throwing into the runtime.
            Helper.error("getDeviceId: " + e);
        }
        return null;
    }

}
