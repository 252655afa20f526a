package com.bridenor.ane.function;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;
import com.bridenor.ane.receiver.AlarmBroadCastReceiver;
import com.bridenor.ane.receiver.NotificationActivity;

/**
 * Schedules a notification after the delay in milliseconds given as the first argument: the alarm
 * hands ticker, title and body (arguments two to four) and the current activity's class name to
 * AlarmBroadCastReceiver.
 */
public class FunctionSetNotification implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            int delayTime = Helper.getInt(args, 0);
            final Activity a = context.getActivity();

            Intent i = new Intent(a, AlarmBroadCastReceiver.class);
            i.putExtra(NotificationActivity.TICKER, Helper.getString(args, 1));
            i.putExtra(NotificationActivity.TITLE, Helper.getString(args, 2));
            i.putExtra(NotificationActivity.BODY, Helper.getString(args, 3));
            i.putExtra(NotificationActivity.CLASS_NAME, a.getClass().getName());

            PendingIntent pendingBroadcast = PendingIntent.getBroadcast(a, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager mgr = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);

            mgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayTime, pendingBroadcast);
        } catch (Exception e) {
            Helper.error("setNotification: " + e);
        }
        return null;
    }

}
