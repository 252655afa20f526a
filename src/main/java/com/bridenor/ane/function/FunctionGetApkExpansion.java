package com.bridenor.ane.function;

import android.app.Activity;

import java.io.File;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;

/**
 * Returns the path of the main expansion file main.<versionCode>.<package>.obb in the app's OBB
 * folder, versionCode being the first argument, or "" when that file is not there.
 */
public class FunctionGetApkExpansion implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            final Activity a = context.getActivity();
            File obb = new File(a.getObbDir(), "main." + Helper.getInt(args, 0) + "." + a.getPackageName() + ".obb");
            return FREObject.newObject(obb.exists() ? obb.getAbsolutePath() : "");
        } catch (Exception e) {
            Helper.error("getApkExpansion: " + e);
        }
        return null;
    }

}
