/*
 * Intent extra keys that AlarmBroadCastReceiver reads to build its notification.
 */
package com.bridenor.ane.receiver;

public class NotificationActivity
{
    public static final String TICKER = "ticker";
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String CLASS_NAME = "className";
}
