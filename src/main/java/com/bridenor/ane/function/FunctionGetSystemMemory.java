/*
 * Asks ActivityManager for a MemoryInfo snapshot and turns its totalMem from bytes into whole
 * megabytes as an int.
 */
package com.bridenor.ane.function;

import android.app.ActivityManager;
import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;

/**
 * Returns the device's total memory in megabytes.
 */
public class FunctionGetSystemMemory implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            ActivityManager am = (ActivityManager) context.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills the passed object in place, so it must run before totalMem is
            // read.
            am.getMemoryInfo(memoryInfo);
            // Integer division truncates: 3,000,000,000 bytes / 1,048,576 = 2861.02, which gives
            // 2861.
            return FREObject.newObject((int) (memoryInfo.totalMem / (1024 * 1024)));
        } catch (Exception e) {
            Helper.error("getSystemMemory: " + e);
        }
        return null;
    }

}
