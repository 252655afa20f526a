package games.plugin.gpgam3;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Keeps the activity that the plugin works in and hands its events to the caller's PluginHost.
 */
public abstract class BaseGamesPlugin {
	protected final Activity activity;
	private final PluginHost host;

	protected BaseGamesPlugin(Activity activity, PluginHost host) {
		this.activity = activity;
		this.host = host;
	}

	void dispatchEvent(String eventName, String data) {
		host.dispatchEvent(eventName, data);
	}

	/** Sends JSON with errorId and message, as GamesPlugin.reportStatusError does. */
	void dispatchError(String eventName, String message, int errorId) {
		JSONObject json = JsonUtils.put(new JSONObject(), "errorId", errorId);
		dispatchJsonEvent(eventName, JsonUtils.put(json, "message", message));
	}

	/** <action>_SUCCEEDED with the JSON when the status is 0, else <action>_FAILED through reportStatusError. */
	void dispatchResult(String action, int statusCode, JSONObject json) {
		if (statusCode == 0)
			dispatchJsonEvent(action + "_SUCCEEDED", json);
		else
			GamesPlugin.reportStatusError((GamesPlugin) this, action + "_FAILED", statusCode, json);
	}

	void dispatchJsonEvent(String eventName, JSONObject json) {
		dispatchEvent(eventName, json.toString());
	}
}
