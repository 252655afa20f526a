package games.plugin.gpgam3;

import org.json.JSONArray;

/** The result of GamesPlugin.loadLeaderboards: LOAD_LEADERBOARDS_SUCCEEDED with the leaderboards, or _FAILED. */
final class LeaderboardsLoadCallback extends StatusCallback<JSONArray> {
	LeaderboardsLoadCallback(GamesPlugin plugin, int rc) {
		super(plugin, "LOAD_LEADERBOARDS", "leaderboards", rc);
	}
}
