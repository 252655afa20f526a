package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the VK Android SDK's VKSdk, which no registry serves. Sign-in is plain: the
 * access_token of a RESULT_OK authorization result is kept; any other result drops it.
 */
public class VKSdk
{
    static String accessToken;

    public static void processActivityResult(int resultCode, Intent data)
    {
        accessToken = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("access_token") : null;
    }
}
