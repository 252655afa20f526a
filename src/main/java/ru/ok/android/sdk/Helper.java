/*
 * Static helpers that read a typed value from one slot of an AIR native call's FREObject argument
 * array, and print messages prefixed with a tag to standard output.
 */
package ru.ok.android.sdk;

import com.adobe.fre.FREObject;

public class Helper
{
  public static final Boolean DEBUG = true;
	
  public static double getDouble(FREObject[] args, int index) throws Exception {
		return args[index].getAsDouble();
	}

	public static int getInt(FREObject[] args, int index) throws Exception {
		return args[index].getAsInt();
	}

	public static String getString(FREObject[] args, int index) throws Exception {
		return args[index].getAsString();
	}
	
	/**
	 * Prints only while DEBUG is true, whereas error always prints.
	 */
	public static void log(String pLog){
		if (DEBUG) System.out.println("GosuAne:"+pLog);
	}
	
	public static void error(String pError){
		System.out.println("GosuAne:"+pError);
	}
}
