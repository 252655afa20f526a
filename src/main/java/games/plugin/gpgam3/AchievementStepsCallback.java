package games.plugin.gpgam3;

import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.setAchievementSteps as SET_ACHIEVEMENT_STEPS_SUCCEEDED or _FAILED, with the rc. */
final class AchievementStepsCallback implements ResultCallback<JSONObject> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	AchievementStepsCallback(GamesPlugin plugin, int currentSteps, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
		JsonUtils.put(json, "steps", currentSteps);
	}

	@Override
	public void onResult(int statusCode, JSONObject achievement) {
		plugin.dispatchResult("SET_ACHIEVEMENT_STEPS", statusCode, JsonUtils.put(json, "achievement", achievement));
	}
}
