package games.plugin.gpgam3;

import org.json.JSONObject;

import com.google.android.gms.common.api.ResultCallback;

/** Reports the result of GamesPlugin.unlockAchievement as UNLOCK_ACHIEVEMENT_SUCCEEDED or _FAILED, with the rc. */
final class AchievementRevealCallback implements ResultCallback<JSONObject> {
	private final GamesPlugin plugin;
	private final JSONObject json = new JSONObject();

	AchievementRevealCallback(GamesPlugin plugin, int rc) {
		this.plugin = plugin;
		JsonUtils.put(json, "rc", rc);
	}

	@Override
	public void onResult(int statusCode, JSONObject achievement) {
		plugin.dispatchResult("UNLOCK_ACHIEVEMENT", statusCode, JsonUtils.put(json, "achievement", achievement));
	}
}
