package games.plugin.gpgam3;

import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.submitScore as SUBMIT_SCORE_SUCCEEDED or _FAILED, with the rc. */
final class SubmitScoreCallback implements ResultCallback<JSONObject> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	SubmitScoreCallback(GamesPlugin plugin, String leaderboardId, int score, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
		JsonUtils.put(json, "leaderboardId", leaderboardId);
		JsonUtils.put(json, "score", score);
	}

	@Override
	public void onResult(int statusCode, JSONObject result) {
		plugin.dispatchResult("SUBMIT_SCORE", statusCode, JsonUtils.put(json, "result", result));
	}
}
