package games.plugin.gpgam3;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Holds the Play services client and its sign-in: builds it with the requested clients and Games
 * options, connects it, tells the SignInListener how that ended and keeps the SignInError of a
 * failed user sign-in (a failed automatic one keeps none).
 */
final class GamesClientManager implements GoogleApiClient.ConnectionCallbacks {
	static final int CLIENT_GAMES = 1;
	static final int RESULT_RECONNECT_REQUIRED = 10001;

	private final Activity activity;
	private GoogleApiClient apiClient;
	private int requestedClients = CLIENT_GAMES;
	private Games.GamesOptions gamesOptions;
	private boolean showConnectingUi;
	private ProgressDialog connectingDialog;
	private SignInListener listener;
	private boolean userSignIn;
	private SignInError signInError;

	GamesClientManager(Activity activity) {
		this.activity = activity;
		apiClient = new GoogleApiClient(activity, requestedClients, gamesOptions, this);
	}

	void setRequestedClients(int requestedClients) {
		this.requestedClients = requestedClients;
	}

	void useDefaultClients() {
		requestedClients = CLIENT_GAMES;
	}

	void setGamesOptions(Games.GamesOptions gamesOptions) {
		this.gamesOptions = gamesOptions;
	}

	void setShowConnectingUi(boolean showConnectingUi) {
		this.showConnectingUi = showConnectingUi;
	}

	void setListener(SignInListener listener) {
		this.listener = listener;
	}

	/** Builds the client with the current settings; signs in silently when connectOnStart is true. */
	void start(Activity activity, boolean connectOnStart) {
		if (apiClient.isConnected())
			return;
		apiClient = new GoogleApiClient(activity, requestedClients, gamesOptions, this);
		if (connectOnStart)
			connect(false);
	}

	void beginUserSignIn() {
		connect(true);
	}

	private void connect(boolean userSignIn) {
		this.userSignIn = userSignIn;
		signInError = null;
		if (showConnectingUi)
			connectingDialog = ProgressDialog.show(activity, null, "Connecting…");
		apiClient.connect();
	}

	private void dismissConnectingUi() {
		if (connectingDialog != null)
			connectingDialog.dismiss();
		connectingDialog = null;
	}

	@Override
	public void onConnected() {
		dismissConnectingUi();
		if (listener != null)
			listener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(int statusCode) {
		dismissConnectingUi();
		if (userSignIn)
			signInError = new SignInError(statusCode);
		if (listener != null)
			listener.onSignInFailed();
	}

	/** A Games view that ends with RESULT_RECONNECT_REQUIRED was signed out of: so is the client. */
	void onActivityResult(int requestCode, int resultCode) {
		if (resultCode == RESULT_RECONNECT_REQUIRED)
			apiClient.disconnect();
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
