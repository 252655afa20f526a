package games.plugin.gpgam3;

import android.content.res.Configuration;

/**
 * The host activity's lifecycle and results, as the PluginHost forwards them.
 */
public interface ActivityLifecycle {
	void onStarted();

	void onRestarted();

	void onResumed();

	void onPaused();

	void onStopped();

	void onDestroyed();

	void onActivityResult(int requestCode, int resultCode);

	void onConfigurationChanged(Configuration config);
}
