/*
 * Reads the default Locale and returns only its language part. Any failure is logged, and the call
 * then returns null.
 */
package com.bridenor.ane.function;

import java.util.Locale;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;

/**
 * Returns the system language code, such as "en".
 */
public class FunctionGetSystemLanguage implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // For a locale such as en_US, getLanguage gives "en" and drops the country part.
            return FREObject.newObject(Locale.getDefault().getLanguage());
        } catch (Exception e) {
            Helper.error("getSystemLanguage: " + e);
        }
        return null;
    }

}
