/*
 * Static helpers that read typed values from the argument array passed to native extension
 * functions, and print console messages with a shared prefix.
 */
package com.bridenor.ane;

import com.adobe.fre.FREObject;

public class Helper {
	/**
	 * While this is true, log() prints. error() prints whatever its value.
	 */
	public static final Boolean DEBUG = true;
	
    /**
     * Throws if index is outside args or if the value at that index can't be read as the requested
     * type.
     */
    public static double getDouble(FREObject[] args, int index) throws Exception {
        return args[index].getAsDouble();
    }

    public static int getInt(FREObject[] args, int index) throws Exception {
    	return args[index].getAsInt();
    }
    
    public static String getString(FREObject[] args, int index) throws Exception {
    	return args[index].getAsString();
    }
   
    public static void log(String log) {
    	if (DEBUG)
    		System.out.println("GameAne:" + log);
    }
    
    public static void error(String error) {
    	System.out.println("GameAne:" + error);
    }
}
