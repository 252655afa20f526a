package games.plugin.gpgam3;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.loadAchievements as LOAD_ACHIEVEMENTS_SUCCEEDED or _FAILED, with the rc. */
final class LeaderboardsLoadCallback implements ResultCallback<JSONArray> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	LeaderboardsLoadCallback(GamesPlugin plugin, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
	}

	@Override
	public void onResult(int statusCode, JSONArray achievements) {
		plugin.dispatchResult("LOAD_ACHIEVEMENTS", statusCode, JsonUtils.put(json, "achievements", achievements));
	}
}
