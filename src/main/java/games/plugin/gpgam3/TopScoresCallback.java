package games.plugin.gpgam3;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.loadTopScores as LOAD_TOP_SCORES_SUCCEEDED or _FAILED, with the rc. */
final class TopScoresCallback implements ResultCallback<JSONArray> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	TopScoresCallback(GamesPlugin plugin, String leaderboardId, int collection, int maxResults, boolean forceReload, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
		JsonUtils.put(json, "leaderboardId", leaderboardId);
		JsonUtils.put(json, "collection", collection);
		JsonUtils.put(json, "maxResults", maxResults);
		JsonUtils.put(json, "forceReload", forceReload);
	}

	@Override
	public void onResult(int statusCode, JSONArray scores) {
		plugin.dispatchResult("LOAD_TOP_SCORES", statusCode, JsonUtils.put(json, "scores", scores));
	}
}
