/*
 * Plays the runtime on Robolectric's Android, loading either a plugin class or an extension
 * context as the system properties say. run adds an optional account and install referrer, builds
 * a focused activity and creates the target. It then makes each call from the "calls" property and
 * prints what the call returns. Between steps, settle drains the main looper, fires scheduled
 * alarms and launches started activities, printing each of them, and then prints newly posted
 * notifications. As the PluginHost, it prints the plugin's events and keeps its lifecycle
 * listener, which settle uses to answer views started for a result.
 */
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import games.plugin.gpgam3.ActivityLifecycle;
import games.plugin.gpgam3.PluginHost;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Example, not a test: plays the AIR runtime, or GamesPlugin's caller, on Robolectric's Android (see the README). */
@RunWith(RobolectricTestRunner.class)
public class AirHost implements PluginHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityLifecycle lifecycle;
    /**
     * Counts the notifications printed so far, so that each settle prints only new ones.
     */
    private int notifications;

    @Test
    public void run() throws Exception {
        // Runs AsyncTasks inline on the calling thread, so a task started by a call finishes
        // before the next step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (System.getProperty("account") != null)
            shadowOf(AccountManager.get(app)).addAccount(new Account(System.getProperty("account"), "com.google"));
        // The referrer broadcast goes out before any activity exists. The settle that follows lets
        // its receivers run first.
        if (System.getProperty("referrer") != null)
            app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", System.getProperty("referrer")));
        settle();

        // setup runs the activity through create, start and resume, and the content view is then
        // given focus.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new View(activity);
        activity.setContentView(content);
        shadowOf(activity).setCurrentFocus(content);

        Object target;
        if (System.getProperty("plugin") != null) {
            // The plugin class needs a public (Activity, PluginHost) constructor. This host is
            // passed in, so the plugin's events print here.
            target = Class.forName(System.getProperty("plugin")).getConstructor(Activity.class, PluginHost.class).newInstance(activity, this);
        } else {
            FREExtension extension = (FREExtension) Class.forName(System.getProperty("ext")).getConstructor().newInstance();
            FREContext context = extension.createContext(System.getProperty("ctx"));
            System.out.println("context " + System.getProperty("ctx") + ": " + context);
            // If createContext returns null for the given name, the run stops after printing that
            // null.
            if (context == null)
                return;
            context.setActivity(activity);
            context.setStatusListener((code, level) -> System.out.println("event " + code + " " + level));
            target = context;
        }
        // Calls are split on ";" and each call on ",", so "submitScore,lb1,42" calls submitScore
        // with "lb1" and 42. With no calls property there is one empty call, which fails, and its
        // exception is printed.
        for (String call : System.getProperty("calls", "").split(";")) {
            // Limit -1 keeps trailing empty fields, so "f,a," gives two arguments, the second one
            // "".
            String[] parts = call.split(",", -1);
            Object[] args = new Object[parts.length - 1];
            for (int i = 0; i < args.length; i++) {
                String text = parts[i + 1];
                // Each argument's type comes from its text: "7" or "-7" becomes Integer, "1.5" or
                // ".5" becomes Double, "true" becomes Boolean. Anything else, such as "1." or "",
                // stays a String.
                args[i] = text.matches("-?\\d+") ? Integer.valueOf(text) : text.matches("-?\\d*\\.\\d+") ? Double.valueOf(text)
                        : text.matches("true|false") ? Boolean.valueOf(text) : text;
            }
            Object result;
            try {
                // An exception on either path is printed as the result, so one failing call does
                // not end the run.
                result = target instanceof FREContext ? callFunction((FREContext) target, parts[0], args) : callMethod(target, parts[0], args);
            } catch (Exception e) {
                result = e;
            }
            System.out.println(parts[0] + " -> " + result);
            // settling after each call prints the alarms, activities and notifications it caused
            // before the next call starts.
            settle();
        }
    }

    /**
     * Wraps each argument in the FREObject of its Java type. Anything that is not Integer, Double
     * or Boolean is cast to String, and String is the only other type run produces.
     */
    private static Object callFunction(FREContext context, String name, Object[] args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++)
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : args[i] instanceof Double ? FREObject.newObject((Double) args[i])
                    : args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i]) : FREObject.newObject((String) args[i]);
        // An unknown name gets null from the map, so this line throws NullPointerException, which
        // run catches and prints.
        return context.getFunctions().get(name).call(context, objects);
    }

    /**
     * Takes the first public method, inherited ones included, whose name and parameter count
     * match. getMethods has no fixed order, so with overloads of equal arity the choice is not
     * fixed.
     */
    private static Object callMethod(Object target, String name, Object[] args) throws Exception {
        for (Method method : target.getClass().getMethods())
            if (method.getName().equals(name) && method.getParameterCount() == args.length)
                return method.invoke(target, args);
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    /** Runs the main looper, fires alarms and starts activities until nothing is left (bounded). */
    private void settle() throws Exception {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Stops after at most 100 rounds, so alarms or activity starts that keep producing more
        // cannot loop forever.
        for (int round = 0; round < 100; round++) {
            // Idling first runs posted messages and broadcasts, which may schedule the alarms or
            // start the activities checked next.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
            if (alarm == null && started == null)
                break;
            if (alarm != null) {
                System.out.println("alarm fired: " + shadowOf(alarm.operation).getSavedIntent());
                alarms.fireAlarm(alarm);
            }
            if (started != null) {
                System.out.println("activity started: " + started.intent);
                // An explicit intent is played by building the named Activity subclass with it. A
                // start with a non-negative request code and no component is answered as cancelled
                // through the plugin's lifecycle listener.
                if (started.intent.getComponent() != null)
                    Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup();
                else if (started.requestCode >= 0 && lifecycle != null) // the user closes the view
                    lifecycle.onActivityResult(started.requestCode, Activity.RESULT_CANCELED);
            }
        }
        // Notifications are printed after the loop ends, skipping those that earlier settles
        // already printed.
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        for (; notifications < posted.size(); notifications++) {
            Notification n = posted.get(notifications);
            System.out.println("notification posted: " + n.tickerText + " | " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    @Override
    public void setLifecycleListener(ActivityLifecycle listener) {
        // Stored so that settle can send RESULT_CANCELED for views the plugin started for a
        // result.
        lifecycle = listener;
    }

    @Override
    public void dispatchEvent(String eventName, String data) {
        // Each event is printed as one line, "event NAME DATA".
        System.out.println("event " + eventName + " " + data);
    }
}
