package games.plugin.gpgam3;

import org.json.JSONObject;

/** The result of GamesPlugin.incrementAchievement: INCREMENT_ACHIEVEMENT_SUCCEEDED with the achievement, or _FAILED. */
final class AchievementIncrementCallback extends StatusCallback<JSONObject> {
	AchievementIncrementCallback(GamesPlugin plugin, int amount, int rc) {
		super(plugin, "INCREMENT_ACHIEVEMENT", "achievement", rc);
		JsonUtils.put(json, "amount", amount);
	}
}
