/*
 * Static helpers for runtime functions: typed reads of one argument by index, and console output
 * with a GosuAne: prefix.
 */
package com.vk.sdk;

import com.adobe.fre.FREObject;

public class Helper
{
    /**
     * When true, log prints; error prints regardless.
     */
    public static final Boolean DEBUG = true;

    /**
     * An index past the end of args throws ArrayIndexOutOfBoundsException.
     */
    public static String getString(FREObject[] args, int indx) throws Exception
    {
        return args[indx].getAsString();
    }
    public static int getInt(FREObject[] args, int indx) throws Exception
    {
        return args[indx].getAsInt();
    }
    public static double getDouble(FREObject[] args, int indx) throws Exception
    {
        return args[indx].getAsDouble();
    }

    public static void log(String log)
    {
        if (DEBUG)
            System.out.println("GosuAne:" + log);
    }
    public static void error(String error)
    {
        System.out.println("GosuAne:" + error);
    }
}
