/*
 * Builds an ACTION_SENDTO intent with a mailto: Uri plus subject and body extras, then starts it
 * from the runtime's activity.
 */
package com.bridenor.ane.function;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;

/**
 * Opens a mail composer for the address, subject and body given as the three arguments.
 */
public class FunctionSendMail implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Helper.getString(args, 0)));
            i.putExtra(Intent.EXTRA_SUBJECT, Helper.getString(args, 1));
            i.putExtra(Intent.EXTRA_TEXT, Helper.getString(args, 2));
            // If no app resolves the intent, the exception is logged and the call returns null.
            context.getActivity().startActivity(i);
        } catch (Exception e) {
            Helper.error("sendMail: " + e);
        }
        return null;
    }

}
