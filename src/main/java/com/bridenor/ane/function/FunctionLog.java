package com.bridenor.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.bridenor.ane.Helper;

/**
 * Hands the text given as the first argument to Helper.log.
 */
public class FunctionLog implements FREFunction 
{
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Helper.log(Helper.getString(args, 0));
        } catch (Exception e) {
            Helper.error("log: " + e);
        }
        return null;
    }

}
