/*
 * Tests GamesPlugin with the test class itself acting as PluginHost. dispatchEvent records each
 * event as its name, a space and its data, and setLifecycleListener captures the listener so tests
 * can replay stop, restart and activity results. Sign-in outcomes and Games results arrive on the
 * main looper, so last idles it before reading the newest event. event checks the name at a given
 * index and parses the JSON data after it.
 */
package games.plugin.gpgam3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GamesPluginTest implements PluginHost {
    /**
     * events and activity are declared before plugin because field initializers run in textual
     * order and the plugin's constructor receives both the activity and this host.
     */
    private final List<String> events = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * It has no initializer, so it keeps whatever the plugin passes to setLifecycleListener.
     */
    private ActivityLifecycle lifecycle;
    private final GamesPlugin plugin = new GamesPlugin(activity, this);

    @Override
    public void setLifecycleListener(ActivityLifecycle listener) {
        lifecycle = listener;
    }

    @Override
    public void dispatchEvent(String eventName, String data) {
        events.add(eventName + " " + data);
    }

    /**
     * configure signs in with the first Google account, so the account is added first, and last
     * idles the looper so the sign-in outcome has been dispatched.
     */
    private void signInAs(String account) {
        shadowOf(AccountManager.get(activity)).addAccount(new Account(account, "com.google"));
        plugin.configure(1, false);
        last();
    }

    private String last() {
        shadowOf(Looper.getMainLooper()).idle();
        return events.get(events.size() - 1);
    }

    private JSONObject event(int index, String name) throws Exception {
        assertTrue(events.get(index), events.get(index).startsWith(name + " "));
        // For "UNLOCK_ACHIEVEMENT_SUCCEEDED {"rc":1}", the JSON starts right after the name and
        // its space.
        return new JSONObject(events.get(index).substring(name.length() + 1));
    }

    @Test
    public void signsInWithTheDeviceAccountAndAgainOnRestart() {
        signInAs("ann@example.org");
        assertEquals(List.of("SIGN_IN_SUCCEEDED "), events);
        assertEquals("ann@example.org", plugin.getAccountName());
        assertFalse(plugin.getPlayerId().isEmpty());
        // Stopping the activity signs the plugin out, and restarting signs it in again without
        // another configure call.
        lifecycle.onStopped();
        assertFalse(plugin.isSignedIn());
        lifecycle.onRestarted();
        assertEquals("SIGN_IN_SUCCEEDED ", last());
        plugin.signOut();
        assertEquals("SIGNED_OUT ", last());
        assertFalse(plugin.isSignedIn());
    }

    @Test
    public void signInWithoutAccountFails() {
        plugin.configure(1, true);
        // The first failure reports errorId 0 with Signin canceled, while an explicit signIn
        // reports 4, the status GoogleApiClient fails with when no account exists.
        assertEquals("SIGN_IN_FAILED {\"errorId\":0,\"message\":\"Signin canceled\"}", last());
        plugin.signIn();
        assertTrue(last().startsWith("SIGN_IN_FAILED {\"errorId\":4,"));
    }

    @Test
    public void signedOutAnswers() throws Exception {
        assertEquals("", plugin.getAccountName());
        assertEquals("", plugin.getPlayerId());
        assertNull(plugin.getAuthToken());
        assertEquals("LOAD_AUTH_TOKEN_FAILED {\"errorId\":404,\"message\":\"Not signed in\"}", last());
        plugin.unlockAchievement("first_win", 7);
        last();
        // The index is 1 because the token failure is event 0; errorId 2 is the status
        // Games.result gives when the client is not connected.
        assertEquals(2, event(1, "UNLOCK_ACHIEVEMENT_FAILED").getInt("errorId"));
    }

    @Test
    public void authTokenOfTheSignedInAccount() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so fetchAuthTokenAsync's work is done
        // by the time last idles the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        signInAs("tok@example.org");
        plugin.fetchAuthTokenAsync();
        last();
        assertFalse(event(1, "LOAD_AUTH_TOKEN_SUCCEEDED").getString("token").isEmpty());
        shadowOf(AccountManager.get(activity)).removeAllAccounts();
        // With the account gone, getAuthToken dispatches errorId 2001 at once, as the check
        // without idling shows, and three events in all means it adds only that one.
        assertNull(plugin.getAuthToken());
        assertEquals(2001, event(2, "LOAD_AUTH_TOKEN_FAILED").getInt("errorId"));
        assertEquals(3, events.size());
    }

    @Test
    public void achievementsAreKeptForLoading() throws Exception {
        signInAs("ach@example.org");
        plugin.unlockAchievement("first_win", 1);
        // Worked steps: the increment adds 3 to 0, then setting 2 steps keeps max(3, 2) = 3, which
        // is the currentSteps loaded for ten_wins.
        plugin.incrementAchievement("ten_wins", 3, 2);
        plugin.setAchievementSteps("ten_wins", 2, 3);
        plugin.revealAchievement("secret", 4);
        plugin.loadAchievements(5, true);
        last();
        // rc echoes the last argument of each call, and events 1 to 5 follow the sign-in at event
        // 0.
        assertEquals(1, event(1, "UNLOCK_ACHIEVEMENT_SUCCEEDED").getInt("rc"));
        assertEquals(2, event(2, "INCREMENT_ACHIEVEMENT_SUCCEEDED").getInt("rc"));
        assertEquals(3, event(3, "SET_ACHIEVEMENT_STEPS_SUCCEEDED").getInt("rc"));
        assertEquals(4, event(4, "REVEAL_ACHIEVEMENT_SUCCEEDED").getInt("rc"));
        JSONArray loaded = event(5, "LOAD_ACHIEVEMENTS_SUCCEEDED").getJSONArray("achievements");
        // Loaded achievements keep the order in which they were first touched: first_win,
        // ten_wins, secret.
        assertEquals("UNLOCKED 3 REVEALED", loaded.getJSONObject(0).get("state") + " " + loaded.getJSONObject(1).get("currentSteps") + " "
                + loaded.getJSONObject(2).get("state"));
    }

    @Test
    public void scoresAreRankedBestFirst() throws Exception {
        signInAs("lb@example.org");
        plugin.submitScore("lb_week", 1200, 1, "first");
        plugin.submitScore("lb_week", 3400, 2, "second");
        // The arguments are id, span, collection, max results, force reload and rc; best first,
        // 3400 ranks 1 and the 1200 tagged first ranks 2.
        plugin.loadTopScores("lb_week", 2, 0, 10, true, 3);
        plugin.loadLeaderboardScores("lb_week", 2, 0, 1, false, 4);
        plugin.loadLeaderboardMetadata("lb_week", 5, false);
        plugin.loadLeaderboards(6, true);
        last();
        assertEquals(2, event(2, "SUBMIT_SCORE_SUCCEEDED").getInt("rc"));
        JSONObject second = event(3, "LOAD_TOP_SCORES_SUCCEEDED").getJSONArray("scores").getJSONObject(1);
        assertEquals("first 2", second.getString("scoreTag") + " " + second.getInt("rank"));
        assertEquals(1, event(4, "LOAD_LEADERBOARD_SCORES_SUCCEEDED").getJSONArray("scores").length());
        assertEquals(2, event(5, "LOAD_LEADERBOARD_METADATA_SUCCEEDED").getJSONObject("leaderboard").getInt("scoreCount"));
        assertEquals(6, event(6, "LOAD_LEADERBOARDS_SUCCEEDED").getInt("rc"));
    }

    @Test
    public void closingAViewReportsItsDismissal() {
        // No sign-in precedes this; the request code of the started activity, fed back as
        // cancelled, must yield only the dismissal event.
        plugin.showLeaderboard("lb_week");
        lifecycle.onActivityResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, Activity.RESULT_CANCELED);
        assertEquals(List.of("LEADERBOARD_VIEW_DISMISSED "), events);
    }
}
