package games.plugin.gpgam3;

import org.json.JSONObject;

/** The result of GamesPlugin.unlockAchievement: UNLOCK_ACHIEVEMENT_SUCCEEDED with the achievement, or _FAILED. */
final class AchievementUnlockCallback extends StatusCallback<JSONObject> {
	AchievementUnlockCallback(GamesPlugin plugin, int rc) {
		super(plugin, "UNLOCK_ACHIEVEMENT", "achievement", rc);
	}
}
