package games.plugin.gpgam3;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.loadLeaderboards as LOAD_LEADERBOARDS_SUCCEEDED or _FAILED, with the rc. */
final class PlayerScoreCallback implements ResultCallback<JSONArray> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	PlayerScoreCallback(GamesPlugin plugin, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
	}

	@Override
	public void onResult(int statusCode, JSONArray leaderboards) {
		plugin.dispatchResult("LOAD_LEADERBOARDS", statusCode, JsonUtils.put(json, "leaderboards", leaderboards));
	}
}
