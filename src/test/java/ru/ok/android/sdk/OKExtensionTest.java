/*
 * Exercises OKExtension through its FREContext. setUp makes AsyncTask work run inline, gives the
 * context a resumed activity and records each status event as its code, a space and its level.
 * login calls createAuthActivity, builds the LoginActivity from the intent that was started, and
 * pops the resulting event. The tests then check token reuse and reset across logout, and the user
 * and friends JSON carried by later events.
 */
package ru.ok.android.sdk;

import static com.adobe.fre.FREObject.newObject;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OKExtensionTest {
    private final List<String> events = new ArrayList<>();
    private FREContext context;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        context = new OKExtension().createContext("ok");
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        context.setStatusListener((code, level) -> events.add(code + " " + level));
    }

    private void call(String function, FREObject... args) {
        context.getFunctions().get(function).call(context, args);
        // Idles the main looper so that events posted there are dispatched before the caller reads
        // events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls createAuthActivity and starts the LoginActivity that it asked for, as Android would. */
    private String login(String appId) {
        call("createAuthActivity", newObject(appId), newObject("CBAKEY"), newObject("secret"));
        Intent intent = shadowOf(context.getActivity()).getNextStartedActivity();
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        // Removing the login event lets later checks read the function events from index 0.
        return events.remove(events.size() - 1);
    }

    @Test
    public void contextMapsTheFourFunctions() {
        assertTrue(context instanceof OKContext);
        assertEquals(Set.of("createAuthActivity", "getCurrentUserInfo", "getFriendsList", "logout"), context.getFunctions().keySet());
    }

    @Test
    public void loginKeepsItsTokenUntilLogout() {
        // mOdnoklassniki is static and may still hold a session from another test, so it and any
        // login are cleared first.
        LoginActivity.mOdnoklassniki = null;
        call("logout");
        String first = login("app512");
        assertTrue(first.startsWith("okTokenAccess "));
        // A second login for the same app id before logout must give the identical token event.
        assertEquals(first, login("app512"));
        call("logout");
        String again = login("app512");
        assertTrue(again.startsWith("okTokenAccess "));
        // After logout, the next login must get a different token.
        assertNotEquals(first, again);
    }

    @Test
    public void emptyAppIdIsAnError() {
        // An empty app id gives code okTokenError with an empty level.
        assertEquals("okTokenError ", login(""));
    }

    @Test
    public void userInfoAndFriendsComeFromTheData() throws Exception {
        login("app512");
        call("getCurrentUserInfo");
        assertEquals("Anna Smirnova", new JSONObject(events.get(0).substring("okGetCurrentUserInfo ".length())).getString("name"));
        call("getFriendsList");
        JSONArray friends = new JSONArray(events.get(1).substring("okGetFriends ".length()));
        assertEquals(2, friends.length());
        assertEquals("Ivan Petrov", friends.getJSONObject(0).getString("name"));
        assertEquals("Olga Ivanova", friends.getJSONObject(1).getString("name"));
        assertEquals("Riga", friends.getJSONObject(1).getJSONObject("location").getString("city"));
        // A friend without a birthday leaves out the key rather than holding null.
        assertFalse(friends.getJSONObject(0).has("birthday"));
    }

    @Test
    public void userWithoutFriendsGetsAnEmptyList() throws Exception {
        File data = File.createTempFile("ok-users", ".json");
        // User 9 appears in no friendship pair, and the ok.data property is set to this file's
        // path, so the expected friends list is empty.
        Files.writeString(data.toPath(), "{\"users\": {\"9\": {\"uid\": \"9\", \"name\": \"Lone\"}}, \"friendships\": [[\"1\", \"2\"]]}");
        System.setProperty("ok.data", data.getPath());
        try {
            login("app512");
            call("getFriendsList");
            assertEquals(List.of("okGetFriends []"), events);
            // Even with the data file deleted, getFriendsList must still answer with an empty
            // list.
            data.delete();
            call("getFriendsList");
            assertEquals(List.of("okGetFriends []", "okGetFriends []"), events);
        } finally {
            // Cleared in finally so that later tests do not use this file.
            System.clearProperty("ok.data");
        }
    }
}
