package games.plugin.gpgam3;

import org.json.JSONObject;

/** The result of GamesPlugin.submitScore: SUBMIT_SCORE_SUCCEEDED with the result, or _FAILED. */
final class SubmitScoreCallback extends StatusCallback<JSONObject> {
	SubmitScoreCallback(GamesPlugin plugin, String leaderboardId, int score, int rc) {
		super(plugin, "SUBMIT_SCORE", "result", rc);
		JsonUtils.put(json, "leaderboardId", leaderboardId);
		JsonUtils.put(json, "score", score);
	}
}
