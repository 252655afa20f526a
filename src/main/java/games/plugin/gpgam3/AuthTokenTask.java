package games.plugin.gpgam3;

import android.os.AsyncTask;

/**
 * Runs GamesPlugin.getAuthToken off the main thread; it dispatches its own events.
 */
final class AuthTokenTask extends AsyncTask<Object, Void, String> {
	private final GamesPlugin plugin;

	AuthTokenTask(GamesPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	protected String doInBackground(Object... params) {
		return plugin.getAuthToken();
	}
}
