package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the Adobe AIR runtime's FREContext. The runtime, a host that is not rebuilt here,
 * hands the context the activity that AIR runs in and takes the status events that it dispatches;
 * whoever plays the runtime does both through setActivity and setStatusListener.
 */
public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusListener;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** Hands the event to the runtime's listener as AIR's StatusEvent (code, level). */
    public void dispatchStatusEventAsync(String code, String level) {
        if (statusListener != null)
            statusListener.accept(code, level);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setStatusListener(BiConsumer<String, String> statusListener) {
        this.statusListener = statusListener;
    }
}
