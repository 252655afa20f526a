package games.plugin.gpgam3;

import org.json.JSONObject;

/** The result of GamesPlugin.setAchievementSteps: SET_ACHIEVEMENT_STEPS_SUCCEEDED with the achievement, or _FAILED. */
final class AchievementStepsCallback extends StatusCallback<JSONObject> {
	AchievementStepsCallback(GamesPlugin plugin, int currentSteps, int rc) {
		super(plugin, "SET_ACHIEVEMENT_STEPS", "achievement", rc);
		JsonUtils.put(json, "steps", currentSteps);
	}
}
