/*
 * Runs Odnoklassniki authorization as a short-lived activity. onCreate builds the SDK instance
 * from the static credentials and registers a listener that reports success, error or cancel to
 * the AIR context as status events. It then either reports an existing token at once or starts
 * authorization. Every outcome ends with finish, and onDestroy unregisters the listener.
 */
package ru.ok.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class LoginActivity extends Activity {
	
	/**
	 * Static, so these outlive the activity and keep whatever instance was assigned last.
	 */
	public static Context mContext;
	public static Odnoklassniki mOdnoklassniki;
	public static String APP_ID = "YOUR_APP_ID";
	public static String APP_SECRET = "YOUR_APP_SECRET";
	public static String APP_KEY = "YOUR_APP_KEY";
	protected String friendsID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	mContext = this;
        super.onCreate(savedInstanceState);
        // The credential fields must be set before this activity starts.
        mOdnoklassniki = Odnoklassniki.createInstance(this, APP_ID, APP_SECRET, APP_KEY);
        // Forward the authorization result to the AIR side and close this activity
        mOdnoklassniki.setTokenRequestListener(new OkTokenRequestListener() {
        	
			@Override
			public void onSuccess(String accessToken) {
				// Sends the stored mAccessToken rather than the accessToken argument.
				if (OKExtension.context != null) OKExtension.context.dispatchStatusEventAsync("okTokenAccess",mOdnoklassniki.mAccessToken);
				finish();
			}
			
			@Override
			public void onError() {
				if (OKExtension.context != null) OKExtension.context.dispatchStatusEventAsync("okTokenError","");
				finish();
			}

			@Override
			public void onCancel() {
				if (OKExtension.context != null) OKExtension.context.dispatchStatusEventAsync("okTokenCanceled","");
				finish();
			}
		});
		// An existing token is reported without prompting the user.
		if (mOdnoklassniki.hasAccessToken()) {
			OKExtension.context.dispatchStatusEventAsync("okTokenAccess",mOdnoklassniki.mAccessToken);
			finish();
		} else {
			mOdnoklassniki.requestAuthorization(mContext, false, new String[]{"VALUABLE ACCESS"});
		}
    }
    
    @Override
    protected void onDestroy() {
    	mOdnoklassniki.removeTokenRequestListener();
    	super.onDestroy();
    }
}
