/*
 * Answers its runtime call by returning null without reading the arguments or the context.
 */
package com.bridenor.ane.function;

import android.annotation.SuppressLint;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FunctionSetSystemUI implements FREFunction 
{

    @SuppressLint("InlinedApi")
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        return null;
    }

}
