/*
 * Fetches the current user's friends in two chained background requests and reports them to the
 * extension context as an okGetFriends status event. GetFriendsTask runs friends.get, joins the
 * returned ids into the shared friendsID field and only then starts GetFriendsDetails, which sends
 * them to users.getInfo with a fixed field list and dispatches the raw response. call returns null
 * at once.
 */
package ru.ok.android.sdk.functions;

import android.os.AsyncTask;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import ru.ok.android.sdk.LoginActivity;
import ru.ok.android.sdk.OKExtension;

public class getFriendsList implements FREFunction
{

    /**
     * Comma-joined friend ids written by GetFriendsTask and read by GetFriendsDetails; it stays
     * null until a non-empty list arrives.
     */
    private String friendsID;

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        new GetFriendsTask().execute();
        return null;
    }

    /**
     * Task to get friends list for current user.
     */
    protected final class GetFriendsTask extends AsyncTask<Void, Void, String>
    {

        @Override
        protected String doInBackground(Void... params)
        {
            String result = null;
            try
            {
                // A missing client or any request error is only logged and leaves result null.
                result = LoginActivity.mOdnoklassniki.request("friends.get", null, "get");
            } catch (Exception e)
            {
                Log.e("Odnoklassniki", "Failed to get friends", e);
            }
            return result;

        }

        protected void onPostExecute(String result)
        {
            // A failed request, an empty or an unparseable list sends "[]".
            if (result != null)
                try
                {
                    JSONArray resultJSON = new JSONArray(result);
                    if (resultJSON.length() > 0)
                    {
                        friendsID = "";
                        // At most the first 50 friend ids are requested
                        int count = Math.min(50, resultJSON.length());
                        for (int i = 0; i < count; i++)
                        {
                            // Each id is followed by a comma, so ids 11 and 22 give "11,22," with
                            // a trailing comma.
                            friendsID += resultJSON.get(i) + ",";
                        }
                        // Started only after friendsID is fully built, so the details request
                        // never reads a partial list.
                        new GetFriendsDetails().execute();
                    }
                    else
                    {   if(OKExtension.context != null) OKExtension.context.dispatchStatusEventAsync("okGetFriends", "[]");                       
                    }
                }

                catch (JSONException e)
                {
                    if(OKExtension.context != null) OKExtension.context.dispatchStatusEventAsync("okGetFriends", "[]");
                }
            else if(OKExtension.context != null) OKExtension.context.dispatchStatusEventAsync("okGetFriends", "[]");
        }

    }

    /**
     * Task to get friends details for current user.
     */
    protected final class GetFriendsDetails extends AsyncTask<Void, Void, String>
    {

        @Override
        protected String doInBackground(Void... params)
        {
            String result = null;
            try
            {
                Map<String, String> param = new HashMap<String, String>();
                param.put("uids", friendsID);
                param.put("fields", "uid,first_name,last_name,name,gender,locale,location,pic_1");
                result = LoginActivity.mOdnoklassniki.request("users.getInfo", param, "get");

            } catch (Exception e)
            {
                Log.e("Odnoklassniki", "Failed to get friends details", e);
            }
            return result;

        }

        protected void onPostExecute(String result)
        {
            // Unlike the list step, a failed details request passes its null result on instead of
            // "[]".
            if(OKExtension.context != null) OKExtension.context.dispatchStatusEventAsync("okGetFriends", result);
        }

    }

}
