package games.plugin.gpgam3;

/**
 * The caller's side of the plugin: it forwards its activity's lifecycle to the listener and takes
 * the plugin's events.
 */
public interface PluginHost {
	void setLifecycleListener(ActivityLifecycle listener);

	void dispatchEvent(String eventName, String data);
}
