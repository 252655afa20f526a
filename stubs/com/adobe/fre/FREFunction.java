package com.adobe.fre;

/**
 * Stand-in for the Adobe AIR runtime's FREFunction: a native function that ActionScript calls.
 */
public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
