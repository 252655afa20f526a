package ru.ok.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the OK Android SDK, which no registry serves. Sign-in is plain: requestAuthorization
 * grants a new token at once (onError when the app id or key is empty) and keeps it in
 * SharedPreferences until clearTokens. request replaces the OK REST API: it answers
 * users.getCurrentUser, friends.get and users.getInfo from a data file of users and friendships,
 * ok-users.json beside this file (the system property ok.data gives another path); the signed-in
 * user is the file's first user.
 */
public class Odnoklassniki
{
	private static final String PREFERENCES = "ok_sdk";
	private static final String ACCESS_TOKEN = "access_token";

	public String mAccessToken;
	private final String appId;
	private final String appKey;
	private OkTokenRequestListener tokenRequestListener;

	private Odnoklassniki(String appId, String appKey)
	{
		this.appId = appId;
		this.appKey = appKey;
	}

	public static Odnoklassniki createInstance(Context context, String appId, String appSecret, String appKey)
	{
		Odnoklassniki odnoklassniki = new Odnoklassniki(appId, appKey);
		odnoklassniki.mAccessToken = preferences(context).getString(ACCESS_TOKEN, null);
		return odnoklassniki;
	}

	private static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public void setTokenRequestListener(OkTokenRequestListener listener)
	{
		tokenRequestListener = listener;
	}

	public void removeTokenRequestListener()
	{
		tokenRequestListener = null;
	}

	public boolean hasAccessToken()
	{
		return mAccessToken != null;
	}

	public void requestAuthorization(Context context, boolean oauthOnly, String[] scopes)
	{
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey))
		{
			tokenRequestListener.onError();
			return;
		}
		mAccessToken = UUID.randomUUID().toString();
		preferences(context).edit().putString(ACCESS_TOKEN, mAccessToken).commit();
		tokenRequestListener.onSuccess(mAccessToken);
	}

	public void clearTokens(Context context)
	{
		mAccessToken = null;
		preferences(context).edit().remove(ACCESS_TOKEN).commit();
	}

	public String request(String method, Map<String, String> params, String httpMethod) throws IOException, JSONException
	{
		String path = System.getProperty("ok.data", "stubs/ru/ok/android/sdk/ok-users.json");
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
		JSONObject users = data.getJSONObject("users");
		String currentUid = users.keys().next();
		if ("users.getCurrentUser".equals(method))
			return users.getJSONObject(currentUid).toString();
		if ("friends.get".equals(method))
		{
			JSONArray friends = new JSONArray();
			JSONArray friendships = data.getJSONArray("friendships");
			for (int i = 0; i < friendships.length(); i++)
			{
				JSONArray pair = friendships.getJSONArray(i);
				if (currentUid.equals(pair.getString(0)))
					friends.put(pair.getString(1));
				else if (currentUid.equals(pair.getString(1)))
					friends.put(pair.getString(0));
			}
			return friends.toString();
		}
		if ("users.getInfo".equals(method))
		{
			JSONArray result = new JSONArray();
			for (String uid : params.get("uids").split(","))
			{
				JSONObject user = users.optJSONObject(uid);
				if (user == null)
					continue;
				JSONObject info = new JSONObject();
				for (String field : params.get("fields").split(","))
					info.putOpt(field, user.opt(field));
				result.put(info);
			}
			return result.toString();
		}
		throw new IOException("Unknown method " + method);
	}
}
