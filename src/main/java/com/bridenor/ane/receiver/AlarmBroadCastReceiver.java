/*
 * Turns an alarm broadcast into a status-bar notification, but only between 08:00 and 21:59 local
 * time. The broadcast extras, keyed by the NotificationActivity constants, carry the ticker,
 * title, body and the class name of the activity to open on tap. The notification uses a drawable
 * named icon from the app's package, sound, a green LED and auto-cancel.
 */
package com.bridenor.ane.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import java.util.Calendar;

public class AlarmBroadCastReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

            // Hours 8 through 21 pass; at 22 or at 7 nothing is shown.
            if (currentHour < 22 && currentHour > 7) {
                Bundle extras = intent.getExtras();

                CharSequence ticker = extras.getString(NotificationActivity.TICKER);
                CharSequence title = extras.getString(NotificationActivity.TITLE);
                CharSequence body = extras.getString(NotificationActivity.BODY);
                String className = extras.getString(NotificationActivity.CLASS_NAME);

                // A missing or unknown class name throws here and is caught below, so no
                // notification is posted.
                Class cls = Class.forName(className);

                Intent notificationIntent = new Intent(context, cls);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


                String icon = "icon";
                // getIdentifier returns 0 when the package has no such drawable.
                int iconId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());

                Notification notification = new Notification(iconId, ticker, System.currentTimeMillis());

                notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title).setContentText(body).setContentIntent(contentIntent).build();

                notification.defaults = Notification.DEFAULT_SOUND;
                notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
                notification.ledARGB = Color.GREEN;
                notification.ledOnMS = 600;
                notification.ledOffMS = 1200;

                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // The fixed id 1 means each new notification replaces the one shown before it.
                manager.notify(1, notification);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
