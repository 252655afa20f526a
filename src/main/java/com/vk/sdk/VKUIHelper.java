/*
 * Tracks one activity in a static field, set by onCreate, onResume and the four-argument
 * onActivityResult, and forwards results with request code 61992 to VKSdk.processActivityResult.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Class to help using Activity and its result
 */
public class VKUIHelper {
	private static Activity mTopActivity;

	public static Activity getTopActivity() {
		return mTopActivity;
	}

	public static void onCreate(Activity activity) {
		if (mTopActivity != activity)
			mTopActivity = activity;
	}

	public static void onResume(Activity activity) {
		if (mTopActivity != activity)
			mTopActivity = activity;
	}

	public static void onDestroy(Activity activity) {
		// Comparing first keeps a newer activity's reference when an older one is destroyed.
		if (mTopActivity == activity)
			mTopActivity = null;
	}

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // authorization request code
        if (requestCode == 61992) {
            VKSdk.processActivityResult(resultCode, data);
        }
    }

    public static void onActivityResult(Activity act, int requestCode,
			int resultCode, Intent data) {
		mTopActivity = act;
        if (requestCode == 61992) {
            VKSdk.processActivityResult(resultCode, data);
        }
	}
}
