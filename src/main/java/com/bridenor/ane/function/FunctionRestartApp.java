/*
 * Schedules a relaunch of the current activity after a delay. The runtime call's first argument is
 * a delay in milliseconds, and an alarm fires a one-shot pending intent for the activity's own
 * class at now plus that delay. Before scheduling, the focused view, if any, gets immersive and
 * hide-navigation flags. Any exception is caught, and null is always returned.
 */
package com.bridenor.ane.function;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FunctionRestartApp implements FREFunction 
{
    private FREContext _context;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        _context = context;

        try {
            // reboot in
            int delayTime = args[0].getAsInt();

            // Wall-clock time, matching AlarmManager.RTC below; for example, a delay of 2000 fires
            // two seconds from now.
            long rebootTime = System.currentTimeMillis() + delayTime;
            // reboot using current activity data
            final Activity a = _context.getActivity();



            View focus = a.getCurrentFocus();
            if (focus != null) focus.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

            Intent i = new Intent(a, a.getClass());

            PendingIntent pendingActivity = PendingIntent.getActivity(a, 0, i, PendingIntent.FLAG_ONE_SHOT);

            AlarmManager mgr = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);

            mgr.set(AlarmManager.RTC, rebootTime, pendingActivity);



        } catch (Exception e) {
        }
        return null;
    }

}
