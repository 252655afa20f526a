/*
 * Reports a leaderboard scores load through StatusCallback. Next to rc, the event JSON carries
 * back the request's leaderboard, collection, maxResults and forceReload.
 */
package games.plugin.gpgam3;

import org.json.JSONArray;

/** The result of GamesPlugin.loadLeaderboardScores: LOAD_LEADERBOARD_SCORES_SUCCEEDED with the scores, or _FAILED. */
final class LeaderboardScoresCallback extends StatusCallback<JSONArray> {
	LeaderboardScoresCallback(GamesPlugin plugin, String leaderboardId, int collection, int maxResults, boolean forceReload, int rc) {
		// The scores array is added under "scores" only on success. On failure, the echoed fields
		// go to reportStatusError instead.
		super(plugin, "LOAD_LEADERBOARD_SCORES", "scores", rc);
		JsonUtils.put(json, "leaderboardId", leaderboardId);
		JsonUtils.put(json, "collection", collection);
		JsonUtils.put(json, "maxResults", maxResults);
		JsonUtils.put(json, "forceReload", forceReload);
	}
}
