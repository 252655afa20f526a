package games.plugin.gpgam3;

import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.loadLeaderboardMetadata as LOAD_LEADERBOARD_METADATA_SUCCEEDED or _FAILED, with the rc. */
final class LeaderboardMetadataCallback implements ResultCallback<JSONObject> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	LeaderboardMetadataCallback(GamesPlugin plugin, String leaderboardId, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
		JsonUtils.put(json, "leaderboardId", leaderboardId);
	}

	@Override
	public void onResult(int statusCode, JSONObject leaderboard) {
		plugin.dispatchResult("LOAD_LEADERBOARD_METADATA", statusCode, JsonUtils.put(json, "leaderboard", leaderboard));
	}
}
