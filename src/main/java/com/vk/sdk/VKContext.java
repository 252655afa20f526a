package com.vk.sdk;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

/**
 * No VK function is held by the project yet, so the context maps none.
 */
public class VKContext extends FREContext
{
    @Override
    public Map<String, FREFunction> getFunctions() {
        return new HashMap<String, FREFunction>();
    }

    @Override
    public void dispose() { }
}
