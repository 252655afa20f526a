/*
 * Stores campaign parameters from an install broadcast's referrer extra in the shared preferences
 * file named by ID. The referrer is split on & into pairs, and each pair on = into a name and a
 * value; only names starting with utm_ are kept.
 */
package com.bridenor.ane.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class InstallReceiver extends BroadcastReceiver
{

    public static final String ID = "GOSUBH_INSTALL";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            Bundle extras = intent.getExtras();
            String referrer = extras.getString("referrer");

            SharedPreferences sp = context.getSharedPreferences(ID, 0);
            SharedPreferences.Editor editor = sp.edit();

            String[] partsReferrer = referrer.split("&");
            String[] parts;
            String name;

            for (String s : partsReferrer)
            {
                parts = s.split("=");

                name = parts[0];

                // A utm_ pair without = makes parts[1] throw before commit, so for
                // utm_source=x&utm_medium nothing is stored.
                if (name.indexOf("utm_") == 0)
                    editor.putString(name, parts[1]);
            }

            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
