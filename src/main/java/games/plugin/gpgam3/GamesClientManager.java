package games.plugin.gpgam3;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Holds the Play services client and its sign-in: connects it, tells the SignInListener how that
 * ended and keeps the SignInError of a failed user sign-in (a failed automatic one keeps none).
 * The client serves the games client alone and shows no UI, so the requested clients, the Games
 * options and the connecting-UI flag that configure gives change nothing in it.
 */
final class GamesClientManager implements GoogleApiClient.ConnectionCallbacks {
	private final GoogleApiClient apiClient;
	private SignInListener listener;
	private boolean userSignIn;
	private SignInError signInError;

	GamesClientManager(Activity activity) {
		apiClient = new GoogleApiClient(activity, this);
	}

	void setRequestedClients(int requestedClients) {
	}

	void useDefaultClients() {
	}

	void setGamesOptions(Games.GamesOptions gamesOptions) {
	}

	void setShowConnectingUi(boolean showConnectingUi) {
	}

	void setListener(SignInListener listener) {
		this.listener = listener;
	}

	/** Signs in silently when connectOnStart is true; otherwise waits for beginUserSignIn. */
	void start(Activity activity, boolean connectOnStart) {
		if (connectOnStart && !apiClient.isConnected())
			connect(false);
	}

	void beginUserSignIn() {
		connect(true);
	}

	private void connect(boolean userSignIn) {
		this.userSignIn = userSignIn;
		signInError = null;
		apiClient.connect();
	}

	@Override
	public void onConnected() {
		if (listener != null)
			listener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(int statusCode) {
		if (userSignIn)
			signInError = new SignInError(statusCode);
		if (listener != null)
			listener.onSignInFailed();
	}

	/** The client's sign-in starts no activity, so no result is its own. */
	void onActivityResult(int requestCode, int resultCode) {
	}

	void onStop() {
		apiClient.disconnect();
	}

	void signOut() {
		apiClient.disconnect();
	}

	boolean isSignedIn() {
		return apiClient.isConnected();
	}

	boolean hasSignInError() {
		return signInError != null;
	}

	SignInError getSignInError() {
		return signInError;
	}

	GoogleApiClient getApiClient() {
		return apiClient;
	}
}
