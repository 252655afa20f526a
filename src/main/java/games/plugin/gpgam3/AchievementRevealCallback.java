package games.plugin.gpgam3;

import org.json.JSONObject;

/** The result of GamesPlugin.revealAchievement: REVEAL_ACHIEVEMENT_SUCCEEDED with the achievement, or _FAILED. */
final class AchievementRevealCallback extends StatusCallback<JSONObject> {
	AchievementRevealCallback(GamesPlugin plugin, int rc) {
		super(plugin, "REVEAL_ACHIEVEMENT", "achievement", rc);
	}
}
