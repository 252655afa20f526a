/*
 * Checks VKExtension's context creation and VKUIHelper under Robolectric. createContext must store
 * the new, function-less context in the static VKExtension.context, and onActivityResult must pass
 * only request code 61992 on to VKSdk.accessToken. VKUIHelper must also keep the top activity when
 * an older activity is destroyed.
 */
package com.vk.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VKExtensionTest {
    @Test
    public void createContextGivesAVKContextWithoutFunctions() {
        FREContext context = new VKExtension().createContext("vk");
        assertTrue(context instanceof VKContext);
        assertSame(context, VKExtension.context);
        assertTrue(context.getFunctions().isEmpty());
    }

    @Test
    public void onlyTheAuthorizationResultReachesVKSdk() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // accessToken is static, so it is reset before the checks.
        VKSdk.accessToken = null;
        VKUIHelper.onActivityResult(activity, 1, Activity.RESULT_OK, new Intent().putExtra("access_token", "other"));
        assertNull(VKSdk.accessToken);
        VKUIHelper.onActivityResult(activity, 61992, Activity.RESULT_OK, new Intent().putExtra("access_token", "t0k3n"));
        assertEquals("t0k3n", VKSdk.accessToken);
        // The overload without an activity, given a cancelled result and a null intent, must clear
        // the token.
        VKUIHelper.onActivityResult(61992, Activity.RESULT_CANCELED, null);
        assertNull(VKSdk.accessToken);
    }

    @Test
    public void destroyingAnOlderActivityKeepsTheTopOne() {
        Activity older = Robolectric.buildActivity(Activity.class).get();
        Activity newer = Robolectric.buildActivity(Activity.class).get();
        VKUIHelper.onCreate(older);
        VKUIHelper.onResume(newer);
        // Destroying the older activity leaves the newer, resumed one on top; destroying that one
        // leaves none.
        VKUIHelper.onDestroy(older);
        assertSame(newer, VKUIHelper.getTopActivity());
        VKUIHelper.onDestroy(newer);
        assertNull(VKUIHelper.getTopActivity());
    }
}
