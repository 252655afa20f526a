package games.plugin.gpgam3;

import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/**
 * Reports the result of a Games call: <action>_SUCCEEDED with the call's JSON (its rc and what it
 * asked for) and the data under key, or <action>_FAILED through GamesPlugin.reportStatusError.
 */
abstract class StatusCallback<R> implements ResultCallback<R> {
	private final GamesPlugin plugin;
	private final String action;
	private final String key;
	protected final JSONObject json = new JSONObject();

	StatusCallback(GamesPlugin plugin, String action, String key, int rc) {
		this.plugin = plugin;
		this.action = action;
		this.key = key;
		JsonUtils.put(json, "rc", rc);
	}

	@Override
	public void onResult(int statusCode, R data) {
		if (statusCode != 0)
			GamesPlugin.reportStatusError(plugin, action + "_FAILED", statusCode, json);
		else
			plugin.dispatchJsonEvent(action + "_SUCCEEDED", JsonUtils.put(json, key, data));
	}
}
