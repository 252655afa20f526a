package com.bridenor.ane.function;

import android.content.SharedPreferences;

import org.json.JSONObject;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;
import com.bridenor.ane.receiver.InstallReceiver;

/**
 * Returns the utm_ values that InstallReceiver saved, as JSON object text ("{}" when none).
 */
public class FunctionGetInstallInfo implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // Mode 0 is MODE_PRIVATE. The file name must match the one InstallReceiver writes to,
            // or this file holds no entries.
            SharedPreferences sp = context.getActivity().getSharedPreferences(InstallReceiver.ID, 0);
            // getAll maps each saved key to its value, and JSONObject turns that map into one
            // object. A file with no entries gives "{}".
            return FREObject.newObject(new JSONObject(sp.getAll()).toString());
        } catch (Exception e) {
            Helper.error("getInstallInfo: " + e);
        }
        return null;
    }

}
