/*
 * Runs the users.getCurrentUser request on the client held by LoginActivity on a background thread
 * and reports the raw response to the extension context as an okGetCurrentUserInfo status event;
 * call returns null at once, so the answer arrives only through that event.
 */
package ru.ok.android.sdk.functions;

import android.os.AsyncTask;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import ru.ok.android.sdk.LoginActivity;
import ru.ok.android.sdk.OKExtension;

public class getCurrentUserInfo implements FREFunction
{

    @Override
    public FREObject call(FREContext ctx, FREObject[] args)
    {
        new GetCurrentUserTask().execute();
        return null;
    }

    /**
     * Task to get the current user profile and pass it to the extension context.
     */
    protected final class GetCurrentUserTask extends AsyncTask<Void, Void, String>
    {
        @Override
        protected String doInBackground(Void... params)
        {
            String result = null;
            try
            {
                // Any exception, including the one raised when no login has set the client yet, is
                // logged and leaves result null.
                result = LoginActivity.mOdnoklassniki.request("users.getCurrentUser", null, "get");
            } catch (Exception e)
            {
                Log.e("Odnoklassniki", "Failed to get current user info", e);
            }
            return result;
        }
        
        @Override
        protected void onPostExecute(String result)
        {
            // Runs on the main thread; a null result is passed on as it is, and nothing is sent
            // while the context is null.
            if(OKExtension.context != null) OKExtension.context.dispatchStatusEventAsync("okGetCurrentUserInfo", result);
            System.out.println(result);
        }

    }

}
