package games.plugin.gpgam3;

/**
 * Told by GamesClientManager how a sign-in ended.
 */
public interface SignInListener {
	void onSignInFailed();

	void onSignInSucceeded();
}
