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

	void dispatchJsonEvent(String eventName, JSONObject json) {
		dispatchEvent(eventName, json.toString());
	}
}
