package games.plugin.gpgam3;

import org.json.JSONArray;

/** The result of GamesPlugin.loadAchievements: LOAD_ACHIEVEMENTS_SUCCEEDED with the achievements, or _FAILED. */
final class AchievementsLoadCallback extends StatusCallback<JSONArray> {
	AchievementsLoadCallback(GamesPlugin plugin, int rc) {
		super(plugin, "LOAD_ACHIEVEMENTS", "achievements", rc);
	}
}
