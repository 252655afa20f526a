/*
 * Entry point of the native extension: it turns a context-type string from the runtime into a new
 * context object for that feature. createContext compares the string with a fixed set of names and
 * builds a fresh instance on each call. initialize and dispose do nothing.
 */
package com.bridenor.ane.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.bridenor.ane.context.ContextApkExpansion;
import com.bridenor.ane.context.ContextAppsFlyer;
import com.bridenor.ane.context.ContextChartboost;
import com.bridenor.ane.context.ContextDialog;
import com.bridenor.ane.context.ContextGetDeviceId;
import com.bridenor.ane.context.ContextGetInstallInfo;
import com.bridenor.ane.context.ContextGetSystemLanguage;
import com.bridenor.ane.context.ContextGetSystemMemory;
import com.bridenor.ane.context.ContextGoogeAnalytics;
import com.bridenor.ane.context.ContextLog;
import com.bridenor.ane.context.ContextMixPanel;
import com.bridenor.ane.context.ContextNotification;
import com.bridenor.ane.context.ContextOpenUrl;
import com.bridenor.ane.context.ContextRestartApp;
import com.bridenor.ane.context.ContextSendMail;
import com.bridenor.ane.context.ContextSetSystemUI;

public class BridenorExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String pExtId) {
		// The constant comes first in each equals call, so a null pExtId matches nothing and falls
		// through to null instead of throwing. Matching is exact and case-sensitive: "AppsFlyer"
		// is mixed-case while every other name is upper-case.
		if ("RESTART".equals(pExtId))
			return new ContextRestartApp();
		else if ("SET_SYSTEM_UI".equals(pExtId))
			return new ContextSetSystemUI();
		else if ("NOTIFICATION".equals(pExtId))
			return new ContextNotification();
		else if ("LOG".equals(pExtId))
			return new ContextLog();
		else if ("OPEN_URL".equals(pExtId))
			return new ContextOpenUrl();
		else if ("APK_EXTENSION".equals(pExtId))
			return new ContextApkExpansion();
		else if ("SEND_MAIL".equals(pExtId))
			return new ContextSendMail();
		else if ("DIALOG".equals(pExtId))
			return new ContextDialog();
		else if ("GET_SYSTEM_LANGUAGE".equals(pExtId))
			return new ContextGetSystemLanguage();
		else if ("MIX_PANEL".equals(pExtId))
			return new ContextMixPanel();
		else if ("GOOGLE_ANALYTICS".equals(pExtId))
			return new ContextGoogeAnalytics();
		else if ("INSTALL_INFO".equals(pExtId))
			return new ContextGetInstallInfo();
		else if ("SYSTEM_MEMORY".equals(pExtId))
			return new ContextGetSystemMemory();
		else if ("GET_DEVICEID".equals(pExtId))
			return new ContextGetDeviceId();
		else if ("AppsFlyer".equals(pExtId))
			return new ContextAppsFlyer();
		else if ("CHARTBOOST".equals(pExtId))
			return new ContextChartboost();
		
		// Any unrecognised id, including null, yields no context.
		return null;
	}

	@Override
	public void dispose() {
	}

}
