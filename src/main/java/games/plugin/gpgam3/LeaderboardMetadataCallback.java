package games.plugin.gpgam3;

import org.json.JSONObject;

/** The result of GamesPlugin.loadLeaderboardMetadata: LOAD_LEADERBOARD_METADATA_SUCCEEDED with the leaderboard, or _FAILED. */
final class LeaderboardMetadataCallback extends StatusCallback<JSONObject> {
	LeaderboardMetadataCallback(GamesPlugin plugin, String leaderboardId, int rc) {
		super(plugin, "LOAD_LEADERBOARD_METADATA", "leaderboard", rc);
		JsonUtils.put(json, "leaderboardId", leaderboardId);
	}
}
