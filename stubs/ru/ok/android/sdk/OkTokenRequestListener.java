package ru.ok.android.sdk;

/**
 * Stand-in for the OK Android SDK's listener of an authorization's outcome.
 */
public interface OkTokenRequestListener
{
	void onSuccess(String accessToken);

	void onError();

	void onCancel();
}
