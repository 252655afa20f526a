package com.bridenor.ane.function;

import android.app.AlertDialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;

/**
 * Shows an AlertDialog with the title and message given as the two arguments and one OK button
 * that closes it.
 */
public class FunctionShowDialog implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            new AlertDialog.Builder(context.getActivity())
                    .setTitle(Helper.getString(args, 0))
                    .setMessage(Helper.getString(args, 1))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } catch (Exception e) {
            Helper.error("showDialog: " + e);
        }
        return null;
    }

}
