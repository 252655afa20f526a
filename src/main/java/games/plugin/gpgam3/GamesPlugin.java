/*
 * Connects the host app to Google Play Games services for sign-in, achievements, leaderboards and
 * OAuth token retrieval, and reports results back as named events through dispatchEvent,
 * dispatchJsonEvent and dispatchError. All calls go through the shared GamesClientManager, which
 * configure replaces with a fresh one and starts. Load and update methods fire asynchronous Games
 * API requests and hand their results to callback objects, which receive this plugin and the
 * caller's rc value. The achievement and leaderboard screens come back through onActivityResult,
 * which tells them apart by private request codes. Host lifecycle events arrive through
 * ActivityLifecycle, and sign-in outcomes arrive through SignInListener.
 */
package games.plugin.gpgam3;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.games.Games;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class GamesPlugin extends BaseGamesPlugin implements ActivityLifecycle, SignInListener {
	/**
	 * Maps Games status codes to readable text for reportStatusError. A code missing from the
	 * table is reported as "Unknown Error".
	 */
	static final HashMap<Integer, String> errorMessages;
	/**
	 * Request codes passed to startActivityForResult. onActivityResult matches them to choose
	 * which dismissed event to send, so the three values must stay distinct.
	 */
	private static final int RC_VIEW_ACHIEVEMENTS = 145145234;
	private static final int RC_VIEW_LEADERBOARD = 145145235;
	private static final int RC_VIEW_ALL_LEADERBOARDS = 145145236;

	static {
		errorMessages = new HashMap<Integer, String>();
		errorMessages.put(3002, "Cannot increment non-incremental achievement.");
		errorMessages.put(3001, "Unknown achievement Id.");
		errorMessages.put(3003, "Indicates that the incremental achievement was also unlocked when the call was made to increment the achievement.");
		errorMessages.put(3000, "An incremental achievement cannot be unlocked directly, so the call to unlock achievement failed.");
		errorMessages.put(8, "The developer has misconfigured their application in some way.");
		errorMessages.put(2, "The GamesClient is in an inconsistent state and must reconnect to the service to resolve the issue. Further calls to the service using the current connection are unlikely to succeed.");
		errorMessages.put(9, "The specified game ID was not recognized by the server.");
		errorMessages.put(1, "An unspecified error occurred; no more specific information is available. The device logs may provide additional data.");
		errorMessages.put(14, "Was interrupted while waiting for the result.");
		errorMessages.put(7002, "Constant indicating that real-time room ID provided by the user is not a valid or it is not currently active real-time room.");
		errorMessages.put(7, "The game is not licensed to the user. Further calls will return the same code.");
		errorMessages.put(6000, "The user is not allowed to create a new multiplayer game at this time. This could occur if the user has too many outstanding invitations already.");
		errorMessages.put(6001, "The user attempted to invite another user who was not authorized to see the game. This can occur if a trusted tester invites a user who is not a trusted tester while the game is unpublished. In this case, the invitations will not be sent.");
		errorMessages.put(4, "A network error occurred while attempting to retrieve fresh data, and no data was available locally.");
		errorMessages.put(5, "A network error occurred while attempting to modify data, but the data was successfully modified locally and will be updated on the network the next time the device is able to sync.");
		errorMessages.put(6, "A network error occurred while attempting to perform an operation that requires network access. The operation may be retried later.");
		errorMessages.put(3, "A network error occurred while attempting to retrieve fresh data, but some locally cached data was available. The data returned may be stale and/or incomplete.");
		errorMessages.put(0, "The operation was successful.");
		errorMessages.put(7007, "Trying to start a join/create operation while another is already in flight.");
		errorMessages.put(7003, "Constant indicating that the ID of the participant provided by the user is not currently connected to the client in the real-time room.");
		errorMessages.put(7000, "Failed to initialize the network connection for a real-time room.");
		errorMessages.put(7005, "The room is not currently active. This action cannot be performed on an inactive room.");
		errorMessages.put(7001, "Failed to send message to the peer participant for a real-time room.");
		errorMessages.put(7004, "Failed to send message to the peer participant for a real-time room, since the user has not joined the room.");
		errorMessages.put(2000, "Some of the batched network operations succeeded.");
		errorMessages.put(2001, "All of the request update operations attempted failed.");
		errorMessages.put(15, "The operation timed out while awaiting the result.");
	}

	/**
	 * Requested client set from configure. 0 selects the default clients and makes start's second
	 * argument false. It stays 0 until configure runs, so an onRestarted before configure starts
	 * with false.
	 */
	private int requestMode;

	protected int clientState = 1;
	protected GamesClientManager gamesClient;

	/**
	 * Set to false by the constructor. configure passes its current value to the new client.
	 */
	protected boolean showConnectingUi;

	/**
	 * Registers for lifecycle callbacks at once. The client built here gets no listener or
	 * options, and it stays in use until configure replaces it.
	 */
	public GamesPlugin(Activity activity, PluginHost host) {
		super(activity, host);
		host.setLifecycleListener(this);
		gamesClient = new GamesClientManager(activity);
		showConnectingUi = false;
	}

	// Adds the status code and its description to the JSON and dispatches it as the given event.
	static void reportStatusError(GamesPlugin plugin, String eventName, int statusCode, JSONObject json) {
		// Example: statusCode 3001 adds errorId 3001 and the message "Unknown achievement Id." to
		// json, which is changed in place, then sends its text as the payload.
		String message = errorMessages.get(statusCode);
		String resolvedMessage = message == null ? "Unknown Error" : message;
		String payload;
		try {
			json.put("errorId", statusCode);
			json.put("message", resolvedMessage);
			payload = json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			// If a put fails, a fixed fallback payload with errorId -1000 is sent instead, so the
			// event still fires.
			payload = "{'errorId':-1000,'message':'parse failed'}";
		}
		plugin.dispatchEvent(eventName, payload);
	}

	@Override
	public final void onStopped() {
		Log.d("[MMGGGPlugin]", "Container.onStopped");
		// Stops the client. onRestarted starts it again.
		gamesClient.onStop();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode) {
		// Every result reaches the client first, before the view request codes are checked. Any
		// other request code produces no event here.
		gamesClient.onActivityResult(requestCode, resultCode);
		if(requestCode == RC_VIEW_ACHIEVEMENTS){
			dispatchEvent("ACHIEVEMENTS_VIEW_DISMISSED", "");
		}
		else if(requestCode == RC_VIEW_LEADERBOARD){
			dispatchEvent("LEADERBOARD_VIEW_DISMISSED", "");
		}
		else if(requestCode == RC_VIEW_ALL_LEADERBOARDS){
			dispatchEvent("ALL_LEADERBOARDS_VIEW_DISMISSED", "");
		}
	}

	public final void configure(int requestMode, boolean alwaysSmartLogin) {
		this.requestMode = requestMode;
		// Drops the client built in the constructor, so its settings do not carry over. Games
		// calls made before configure use that unstarted client.
		gamesClient = new GamesClientManager(activity);
		gamesClient.setRequestedClients(requestMode);
		// 0 selects the default client set. Any other value is passed through as the requested
		// clients and makes start's second argument true.
		if (requestMode == 0) {
			gamesClient.useDefaultClients();
		}

		// The connecting popup is shown unless smart login is always used
		Games.GamesOptions gOptions = Games.GamesOptions.builder().setShowConnectingPopup(!alwaysSmartLogin).build();

		Log.d("[MMGGGPlugin]", "Set gOptions showConnecting=" + (!alwaysSmartLogin));

		gamesClient.setGamesOptions(gOptions);

		gamesClient.setShowConnectingUi(this.showConnectingUi);

		// The listener is set before start, so it is already in place when the client begins its
		// sign-in work.
		gamesClient.setListener(this);
		gamesClient.start(activity, requestMode != 0);
	}

	@Override
	public final void onConfigurationChanged(Configuration config) {
		Log.d("[MMGGGPlugin]", "CONFIG NOW:"+config.orientation);
	}

	public final void showLeaderboard(String leaderboardID) {
		// Closing this screen comes back through onActivityResult as LEADERBOARD_VIEW_DISMISSED.
		Intent intent = Games.Leaderboards.getLeaderboardIntent(gamesClient.getApiClient(), leaderboardID);
		activity.startActivityForResult(intent, RC_VIEW_LEADERBOARD);
	}

	public final void unlockAchievement(String achievementID, int rc) {
		// Returns before the server replies. The result goes to AchievementUnlockCallback together
		// with rc.
		Games.Achievements.unlockImmediate(gamesClient.getApiClient(), 
				achievementID).setResultCallback(new AchievementUnlockCallback(this, rc));
	}

	public final void incrementAchievement(String achievementID,
			int amount, int rc) {
		// The callback receives amount and rc along with the result.
		Games.Achievements.incrementImmediate(gamesClient.getApiClient(), 
				achievementID, amount).setResultCallback(new AchievementIncrementCallback(this, amount, rc));
	}

	public final void loadLeaderboardScores(String lbsID, int lbsPeriod, int lbsSocial, int maxResults, boolean forceReload, int rc) { 
		// Loads the scores around the current player. lbsPeriod and lbsSocial go to the API
		// unchanged as the time span and the collection.
		Games.Leaderboards.loadPlayerCenteredScores(gamesClient.getApiClient(), 
				lbsID, lbsPeriod, lbsSocial, maxResults, forceReload)
				.setResultCallback(new LeaderboardScoresCallback(this, lbsID, lbsSocial, maxResults, forceReload, rc));
	}

	public final void submitScore(String lbID, int score, int rc, String tag) {
		// The optional tag goes to the API along with the score. The callback receives the
		// leaderboard id, the score and rc.
		Games.Leaderboards.submitScoreImmediate(
				gamesClient.getApiClient(), 
				lbID, 
				score, 
				tag).setResultCallback(new SubmitScoreCallback(this, lbID, score, rc));

	}	

	public final void loadLeaderboardMetadata(String lbID, int rc, boolean forceReload) {

		// Loads metadata for one leaderboard. forceReload asks the API to bypass its local cache.
		Games.Leaderboards.loadLeaderboardMetadata(
				gamesClient.getApiClient(), 
				lbID, 
				forceReload).setResultCallback(new LeaderboardMetadataCallback(this, lbID, rc));
	}

	@Override
	public final void onStarted() {
		Log.d("[MMGGGPlugin]", "Container.onStarted");
	}	

	public final void loadAchievements(int rc, boolean forceReload) {
		Games.Achievements.load(
				gamesClient.getApiClient(), 
				forceReload).setResultCallback(new AchievementsLoadCallback(this, rc));
	}	

	public final void revealAchievement(String achID, int rc) {
		// Makes a hidden achievement visible without unlocking it.
		Games.Achievements.revealImmediate(gamesClient.getApiClient(), achID).setResultCallback(new AchievementRevealCallback(this, rc));
	}	

	public final void setAchievementSteps(String achID, int currentSteps, int rc) {
		// Sets incremental progress to currentSteps. The API only raises the step count and
		// ignores a lower value.
		Games.Achievements.setStepsImmediate(gamesClient.getApiClient()
				, achID, currentSteps).setResultCallback(new AchievementStepsCallback(this, currentSteps, rc));
	}	

	public final void loadTopScores(String lbsID, int lbsPeriod, int lbsSocial, int maxResults, boolean forceReload, int rc) {
		// Works like loadLeaderboardScores, but starts from the top of the table rather than
		// around the player.
		Games.Leaderboards.loadTopScores(
				gamesClient.getApiClient(), 
				lbsID, 
				lbsPeriod, 
				lbsSocial, 
				maxResults,
				forceReload).setResultCallback(new TopScoresCallback(this, lbsID, lbsSocial, maxResults, forceReload, rc));
	}	

	@Override
	public final void onResumed() {
		Log.d("[MMGGGPlugin]", "Container.onResumed");
	}	

	public final void loadLeaderboards(int rc, boolean forceReload) {
		// This overload takes no id, so it loads metadata for every leaderboard of the game.
		Games.Leaderboards.loadLeaderboardMetadata(gamesClient.getApiClient(),
				forceReload
				).setResultCallback(new LeaderboardsLoadCallback(this, rc));
	}	

	@Override
	public final void onRestarted() {
		Log.d("[MMGGGPlugin]", "Container.onRestarted");
		// Restarts the client stopped in onStopped, reusing requestMode from the last configure.
		gamesClient.start(activity, requestMode != 0);
	}

	@Override
	public final void onPaused() {
		Log.d("[MMGGGPlugin]", "Container.onPaused");
	}

	@Override
	public final void onDestroyed() {
		Log.d("[MMGGGPlugin]", "Container.onDestroyed");
	}

	@Override
	public final void onSignInFailed() {
		// If a sign-in error was recorded, its text and code are sent. Otherwise the failure is
		// reported as a cancel with code 0.
		if (gamesClient.hasSignInError()) {
			SignInError sierror = gamesClient.getSignInError();
			dispatchError("SIGN_IN_FAILED", sierror.toString(), sierror.errorCode);
		}
		else {
			dispatchError("SIGN_IN_FAILED", "Signin canceled", 0);
			Log.d("[MMGGGPlugin]", "Automatic sign in did not complete.");
		}
	}

	@Override
	public final void onSignInSucceeded() {
		dispatchEvent("SIGN_IN_SUCCEEDED", "");
	}

	public final boolean isSignedIn() { 
		return gamesClient.isSignedIn();
	}

	public final void signIn() { 
		gamesClient.beginUserSignIn(); 
	}

	public final void signOut() {
		// SIGNED_OUT is sent right after the request, without waiting for any confirmation.
		gamesClient.signOut();
		dispatchEvent("SIGNED_OUT", "");
	}	

	public final String getAccountName() {
		// Returns an empty string rather than null when signed out, so callers always get a
		// string.
		if (!gamesClient.isSignedIn()) {
			return "";
		}
		return Games.getCurrentAccountName(gamesClient.getApiClient());
	}

	public final String getPlayerId() {
		if (!gamesClient.isSignedIn()) {
			return "";
		}
		// Follows the same empty-string rule as getAccountName when signed out.
		return Games.Players.getCurrentPlayer(gamesClient.getApiClient()).getPlayerId();
	}

	@TargetApi(3)
	public final void fetchAuthTokenAsync() {
		// Runs AuthTokenTask with a one-element array holding null as its arguments.
		new AuthTokenTask(this).execute(new Object[]{null});
	}

	public final String getAuthToken() {
		// When not signed in, it reports code 404 and returns null without contacting the server.
		if (!gamesClient.isSignedIn()) {
			dispatchError("LOAD_AUTH_TOKEN_FAILED", "Not signed in", 404);
			return null;
		}
		String scope = "oauth2: https://www.googleapis.com/auth/games";

		String token = "";
		String error = null;
		// Base error code: the IOException branch reports 2000, and both auth exception branches
		// increment it to 2001.
		int code = 2000;

		try {
			Log.d("[MMGGGPlugin]", "try get token...oo");
			// GoogleAuthUtil.getToken blocks on network I/O and must not be called on the main
			// thread.
			token = GoogleAuthUtil.getToken(activity, Games.getCurrentAccountName(gamesClient.getApiClient()), scope);
		} catch (UserRecoverableAuthException e) {
			code++;
			dispatchError("LOAD_AUTH_TOKEN_FAILED", e.getLocalizedMessage(), code);
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			error = "IO Error";
			dispatchError("LOAD_AUTH_TOKEN_FAILED", error, code);
			e.printStackTrace();
			return null;
		} catch (GoogleAuthException authEx) {
			error = authEx.getLocalizedMessage();
			code++;
			dispatchError("LOAD_AUTH_TOKEN_FAILED", error, code);
			authEx.printStackTrace();
			return null;
		}

		Log.d("[MMGGGPlugin]", "Got token");
		// On success the token is sent as {"token": ...} in LOAD_AUTH_TOKEN_SUCCEEDED and is also
		// returned.
		JSONObject retValue = new JSONObject();
		JsonUtils.put(retValue, "token", token);		
		dispatchJsonEvent("LOAD_AUTH_TOKEN_SUCCEEDED", retValue);

		return token;
	}

	public final void showAchievements() {
		Intent intent = Games.Achievements.getAchievementsIntent(gamesClient.getApiClient());
		// Closing this screen produces ACHIEVEMENTS_VIEW_DISMISSED through onActivityResult.
		activity.startActivityForResult(intent, RC_VIEW_ACHIEVEMENTS);
	}

	public final void showAllLeaderboards() {
		Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(gamesClient.getApiClient());
		// Closing this screen produces ALL_LEADERBOARDS_VIEW_DISMISSED through onActivityResult.
		activity.startActivityForResult(intent, RC_VIEW_ALL_LEADERBOARDS);
	}

}
