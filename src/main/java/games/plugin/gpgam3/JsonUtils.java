package games.plugin.gpgam3;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonUtils {
	/**
	 * Puts the value and returns the object; a failure is printed and leaves the object as it was.
	 */
	static JSONObject put(JSONObject json, String name, Object value) {
		try {
			json.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
