/*
 * Drives each context that BridenorExtension creates, under Robolectric. The call helper builds a
 * fresh context for an id, hands it a resumed activity and invokes one named function. Shadows of
 * the alarm manager, notification manager, started activities and dialogs then let the tests read
 * what the function did. The notification checks depend on the time of day, so atHour moves the
 * JVM's default time zone and restoreZone puts the original zone back after each test.
 */
package com.bridenor.ane;

import static com.adobe.fre.FREObject.newObject;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.adobe.fre.*;
import com.bridenor.ane.extension.BridenorExtension;
import com.bridenor.ane.receiver.*;

import java.io.*;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class BridenorExtensionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so this holds the zone from before atHour changed
     * it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Shadow over the application's AlarmManager, through which the tests read and fire the alarms
     * that the contexts schedule.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    /**
     * setup() takes the activity through creation up to resumed, so functions that need a live
     * activity can use it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Each call builds a new context, so no state held in a context carries over to the next call;
     * an unknown function name makes get return null and the call throw NullPointerException.
     */
    private FREObject call(String id, String function, FREObject... args) {
        FREContext context = new BridenorExtension().createContext(id);
        context.setActivity(activity);
        return context.getFunctions().get(function).call(context, args);
    }

    /**
     * Pops the next intent from the shadow's queue, so successive calls return the started
     * activities in start order.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Makes the local time hour:30 now, through the default time zone. */
    private static void atHour(int hour) {
        LocalTime utc = LocalTime.now(ZoneOffset.UTC);
        // The double modulo keeps the offset in 0..1439, because Java's % keeps the sign of a
        // negative left side. Example: for hour 8 at 14:10 UTC, 510 - 850 = -340, and (-340 % 1440
        // + 1440) % 1440 = 1100 minutes, so the zone is GMT+18:20 and local time is 14:10 + 18:20
        // = 08:30. Aiming at :30 leaves half an hour of slack before the hour changes.
        int offset = ((hour * 60 + 30 - utc.getHour() * 60 - utc.getMinute()) % 1440 + 1440) % 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
    }

    @Test
    public void createContextMapsEachIdToANewContext() {
        FREExtension extension = new BridenorExtension();
        // Pairs of a context id and the expected class name after the Context prefix, read two at
        // a time below and matched by exact simple name.
        String[] pairs = ("RESTART RestartApp SET_SYSTEM_UI SetSystemUI NOTIFICATION Notification LOG Log OPEN_URL OpenUrl "
                + "APK_EXTENSION ApkExpansion SEND_MAIL SendMail DIALOG Dialog GET_SYSTEM_LANGUAGE GetSystemLanguage MIX_PANEL MixPanel "
                + "GOOGLE_ANALYTICS GoogeAnalytics INSTALL_INFO GetInstallInfo SYSTEM_MEMORY GetSystemMemory GET_DEVICEID GetDeviceId "
                + "AppsFlyer AppsFlyer CHARTBOOST Chartboost").split(" ");
        for (int i = 0; i < pairs.length; i += 2)
            assertEquals("Context" + pairs[i + 1], extension.createContext(pairs[i]).getClass().getSimpleName());
        // These four ids still get a context, but one that exposes no functions.
        for (String id : new String[] {"MIX_PANEL", "GOOGLE_ANALYTICS", "AppsFlyer", "CHARTBOOST"})
            assertTrue(extension.createContext(id).getFunctions().isEmpty());
        // Ids are matched case-sensitively: AppsFlyer maps but APPSFLYER gives null, and a null id
        // also gives null instead of throwing.
        assertNull(extension.createContext("APPSFLYER"));
        assertNull(extension.createContext(null));
    }

    @Test
    public void restartSchedulesTheCurrentActivity() {
        View content = new View(activity);
        // The first pass runs with a focused view and the second with none, so restartApp must
        // schedule the alarm whether or not a view holds focus.
        shadowOf(activity).setCurrentFocus(content);
        long now = System.currentTimeMillis();
        assertNull(call("RESTART", "restartApp", newObject(3000)));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The trigger must be at least the 3000 ms argument past the time read before the call,
        // and less than a minute past it.
        assertTrue(alarm.triggerAtTime >= now + 3000 && alarm.triggerAtTime < now + 60000);
        // The alarm's PendingIntent relaunches the class of the activity that the context was
        // given.
        assertEquals(Activity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        shadowOf(activity).setCurrentFocus(null);
        call("RESTART", "restartApp", newObject(3000));
        // getNextScheduledAlarm removed the first alarm, so this one comes from the second call.
        assertNotNull(alarms.getNextScheduledAlarm());
        assertNull(call("SET_SYSTEM_UI", "setSystemUI"));
    }

    @Test
    public void notificationAlarmPostsFrom8To2159Only() {
        // The delay is 60000 ms, and the expected notification uses the third and fourth arguments
        // as its title and text.
        call("NOTIFICATION", "setNotification", newObject(60000), newObject("Energy"), newObject("Full"), newObject("Come back"));
        // peek leaves the alarm in place, and its saved intent is reused below to deliver the
        // broadcast at other hours.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        atHour(8);
        alarms.fireAlarm(alarm);
        // Idling the main looper lets the broadcast sent by fireAlarm reach its receiver before
        // the notification is read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Full: Come back", notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(Activity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // 7:30 and 22:30 must post nothing and 21:30 must post one, so together with the 8:30 case
        // the window runs from 8:00 through 21:59.
        for (int hour : new int[] {7, 21, 22}) {
            // Clears earlier notifications so that size() counts only this round's.
            manager.cancelAll();
            atHour(hour);
            new AlarmBroadCastReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
            assertEquals("hour " + hour, hour == 21, shadowOf(manager).size() == 1);
        }
    }

    @Test
    public void installInfoGivesTheReferrersUtmValues() {
        // gclid is not a utm_ key, so it must not show up in the result.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=play&utm_medium=ad&gclid=42"));
        shadowOf(Looper.getMainLooper()).idle();
        // A second referrer goes straight to InstallReceiver, with a utm_campaign that has no
        // value; the expected result still shows play, not web, so this one must not replace the
        // first.
        new InstallReceiver().onReceive(app, new Intent().putExtra("referrer", "utm_source=web&utm_campaign"));
        // The result is compared as an exact string, so key order matters as well.
        assertEquals("{\"utm_medium\":\"ad\",\"utm_source\":\"play\"}", call("INSTALL_INFO", "getInstallInfo").getAsString());
    }

    @Test
    public void logHandsItsTextToHelper() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        call("LOG", "log", newObject("level 3 loaded"));
        System.setOut(out);
        // The text is expected on standard output behind the GameAne: prefix.
        assertTrue(printed.toString().contains("GameAne:level 3 loaded"));
    }

    @Test
    public void urlAndMailAreOpened() {
        call("OPEN_URL", "openUrl", newObject("https://example.org/news"));
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW + " https://example.org/news", view.getAction() + " " + view.getDataString());
        call("SEND_MAIL", "sendMail", newObject("help@example.org"), newObject("Bug"), newObject("It froze"));
        Intent mail = started();
        // The address becomes a mailto: URI, and the subject and body go into the standard extras.
        assertEquals(Intent.ACTION_SENDTO + " mailto:help@example.org", mail.getAction() + " " + mail.getDataString());
        assertEquals("Bug: It froze", mail.getStringExtra(Intent.EXTRA_SUBJECT) + ": " + mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dialogShowsAndItsButtonClosesIt() {
        call("DIALOG", "showDialog", newObject("Saved"), newObject("Your game was saved."));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Saved", shadowOf(dialog).getTitle().toString());
        // Clicking the positive button and then idling the looper must dismiss the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void systemValues() {
        Locale.setDefault(Locale.FRANCE);
        assertEquals("fr", call("GET_SYSTEM_LANGUAGE", "getSystemLanguage").getAsString());
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 3 << 30 is 3221225472 bytes; the expected 3072 is that divided by 1048576, so total
        // memory comes back in MiB.
        memoryInfo.totalMem = 3L << 30;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        assertEquals(3072, call("SYSTEM_MEMORY", "getSystemMemory").getAsInt());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", call("GET_DEVICEID", "getDeviceId").getAsString());
    }

    @Test
    public void apkExpansionIsFoundOnlyWhenThere() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        // Before the expansion file exists, the function returns an empty string, not null.
        assertEquals("", call("APK_EXTENSION", "getApkExpansion", newObject(64)).getAsString());
        // The expected name is main.<version>.<package>.obb in the activity's OBB directory, with
        // the version code 64 given as the argument.
        File obb = new File(activity.getObbDir(), "main.64." + activity.getPackageName() + ".obb");
        // mkdirs is needed because the OBB directory may not exist yet.
        obb.getParentFile().mkdirs();
        obb.createNewFile();
        assertEquals(obb.getAbsolutePath(), call("APK_EXTENSION", "getApkExpansion", newObject(64)).getAsString());
    }

    @Test
    public void wrongOrMissingArgumentsAreCaught() {
        // A string in place of the delay makes getAsInt throw ClassCastException; the function
        // must catch it, return null and schedule no alarm.
        assertNull(call("NOTIFICATION", "setNotification", newObject("soon"), newObject("t"), newObject("T"), newObject("B")));
        // A call with no arguments at all must also give null rather than throw.
        assertNull(call("APK_EXTENSION", "getApkExpansion"));
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
