package games.plugin.gpgam3;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.loadLeaderboardScores as LOAD_LEADERBOARD_SCORES_SUCCEEDED or _FAILED, with the rc. */
final class LeaderboardScoresCallback implements ResultCallback<JSONArray> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	LeaderboardScoresCallback(GamesPlugin plugin, String leaderboardId, int collection, int maxResults, boolean forceReload, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
		JsonUtils.put(json, "leaderboardId", leaderboardId);
		JsonUtils.put(json, "collection", collection);
		JsonUtils.put(json, "maxResults", maxResults);
		JsonUtils.put(json, "forceReload", forceReload);
	}

	@Override
	public void onResult(int statusCode, JSONArray scores) {
		plugin.dispatchResult("LOAD_LEADERBOARD_SCORES", statusCode, JsonUtils.put(json, "scores", scores));
	}
}
