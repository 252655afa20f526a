package games.plugin.gpgam3;

import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.incrementAchievement as INCREMENT_ACHIEVEMENT_SUCCEEDED or _FAILED, with the rc. */
final class AchievementIncrementCallback implements ResultCallback<JSONObject> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	AchievementIncrementCallback(GamesPlugin plugin, int amount, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
		JsonUtils.put(json, "amount", amount);
	}

	@Override
	public void onResult(int statusCode, JSONObject achievement) {
		plugin.dispatchResult("INCREMENT_ACHIEVEMENT", statusCode, JsonUtils.put(json, "achievement", achievement));
	}
}
