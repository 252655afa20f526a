/*
 * Runtime entry point: each createContext call makes a new VKContext and stores the latest one in
 * the static context field.
 */
package com.vk.sdk;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class VKExtension implements FREExtension 
{

    public static FREContext context;

    @Override
    public void initialize() {}

    @Override
    public FREContext createContext(String extId) {
        context = new VKContext();
        return context;
    }

    @Override
    public void dispose() { }

}
