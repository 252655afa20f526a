/*
 * Works like the leaderboard scores callback, but its events are named LOAD_TOP_SCORES_SUCCEEDED
 * or LOAD_TOP_SCORES_FAILED.
 */
package games.plugin.gpgam3;

import org.json.JSONArray;

/** The result of GamesPlugin.loadTopScores: LOAD_TOP_SCORES_SUCCEEDED with the scores, or _FAILED. */
final class TopScoresCallback extends StatusCallback<JSONArray> {
	TopScoresCallback(GamesPlugin plugin, String leaderboardId, int collection, int maxResults, boolean forceReload, int rc) {
		// Only the action differs. The JSON keys match LeaderboardScoresCallback's, so one parser
		// can read both payloads.
		super(plugin, "LOAD_TOP_SCORES", "scores", rc);
		JsonUtils.put(json, "leaderboardId", leaderboardId);
		JsonUtils.put(json, "collection", collection);
		JsonUtils.put(json, "maxResults", maxResults);
		JsonUtils.put(json, "forceReload", forceReload);
	}
}
