package com.vk.sdk;

/**
 * Sdk version with api version
 */
public class VKSdkVersion {
    public static final String SDK_VERSION = "1.1.2";
    /**
     * Version of the server API, kept apart from SDK_VERSION.
     */
    public static final String API_VERSION = "5.21";
}
