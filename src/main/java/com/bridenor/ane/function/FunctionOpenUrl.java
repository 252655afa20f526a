/*
 * Parses the first argument as a Uri, wraps it in an ACTION_VIEW intent and starts that from the
 * runtime's activity, returning nothing.
 */
package com.bridenor.ane.function;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;

/**
 * Opens the URL given as the first argument with ACTION_VIEW.
 */
public class FunctionOpenUrl implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Helper.getString(args, 0)));
            // If no app handles the Uri, startActivity throws ActivityNotFoundException. The catch
            // logs it and the call still returns null.
            context.getActivity().startActivity(i);
        } catch (Exception e) {
            Helper.error("openUrl: " + e);
        }
        return null;
    }

}
