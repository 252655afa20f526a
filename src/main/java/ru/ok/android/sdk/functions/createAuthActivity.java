/*
 * Copies the app id, key and secret from the caller's first three arguments into static fields of
 * LoginActivity, then starts that activity from the context's activity and returns null, so no
 * login result comes back from this call.
 */
package ru.ok.android.sdk.functions;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ru.ok.android.sdk.Helper;
import ru.ok.android.sdk.LoginActivity;

public class createAuthActivity implements FREFunction
{

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        // Each argument is read in its own try, so a failed read is only logged, leaves that field
        // at its previous value and stops neither the other reads nor the launch.
        try
        {
            LoginActivity.APP_ID = Helper.getString(args, 0);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            LoginActivity.APP_KEY = Helper.getString(args, 1);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            LoginActivity.APP_SECRET = Helper.getString(args, 2);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        Intent intent = new Intent(context.getActivity(), LoginActivity.class);
        context.getActivity().startActivity(intent);
        return null;
    }

}
