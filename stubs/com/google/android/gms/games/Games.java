/*
 * Each call goes through result, which checks the client's connection, computes the data only when
 * connected and wraps it in a PendingResult that posts to the main looper. Unlike Play Games
 * services, whose results are typed result objects, the results here are JSON built from plain
 * maps.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Play Games services, a game's server that is not rebuilt here, with only the
 * members that the project calls. It holds
 * each player's achievements and every submitted score in memory for the process, so that loads
 * return what earlier calls did. Any id is accepted; time span, collection and the player-centred
 * view are not told apart.
 */
public final class Games {
    public static final Achievements Achievements = new Achievements();
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Players Players = new Players();

    public static String getCurrentAccountName(GoogleApiClient client) {
        return client.getAccountName();
    }

    /** The data as a successful result, or status 2 (reconnect required) when not signed in. */
    static <R> PendingResult<R> result(GoogleApiClient client, Supplier<R> data) {
        return client.isConnected() ? new PendingResult<>(0, data.get()) : new PendingResult<>(2, null);
    }

    static String playerId(GoogleApiClient client) {
        // Play Games services assigns player ids itself; here the id is the account name's
        // hashCode with the sign bit cleared, so one account always gets the same non-negative
        // decimal id.
        return String.valueOf(client.getAccountName().hashCode() & Integer.MAX_VALUE);
    }

    /** Play services' own "connecting" popup is its only option; the stand-in has no UI for it. */
    public static final class GamesOptions {
        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setShowConnectingPopup(boolean showConnectingPopup) {
                return this;
            }

            public GamesOptions build() {
                return new GamesOptions();
            }
        }
    }

    public static final class Players {
        public Player getCurrentPlayer(GoogleApiClient client) {
            return new Player(playerId(client));
        }
    }

    public static final class Player {
        private final String playerId;

        Player(String playerId) {
            this.playerId = playerId;
        }

        public String getPlayerId() {
            return playerId;
        }
    }

    /** Achievements as {id, state HIDDEN / REVEALED / UNLOCKED, currentSteps}, per account. */
    public static final class Achievements {
        private final Map<String, Map<String, Map<String, Object>>> byAccount = new HashMap<>();

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }

        public PendingResult<JSONObject> unlockImmediate(GoogleApiClient client, String id) {
            return update(client, id, "UNLOCKED", 0, true);
        }

        public PendingResult<JSONObject> revealImmediate(GoogleApiClient client, String id) {
            return update(client, id, "REVEALED", 0, true);
        }

        public PendingResult<JSONObject> incrementImmediate(GoogleApiClient client, String id, int steps) {
            return update(client, id, null, steps, true);
        }

        /** Steps never go down. */
        public PendingResult<JSONObject> setStepsImmediate(GoogleApiClient client, String id, int steps) {
            return update(client, id, null, steps, false);
        }

        public PendingResult<JSONArray> load(GoogleApiClient client, boolean forceReload) {
            return result(client, () -> {
                JSONArray all = new JSONArray();
                for (Map<String, Object> achievement : mine(client).values())
                    all.put(new JSONObject(achievement));
                return all;
            });
        }

        private Map<String, Map<String, Object>> mine(GoogleApiClient client) {
            return byAccount.computeIfAbsent(client.getAccountName(), k -> new LinkedHashMap<>());
        }

        private PendingResult<JSONObject> update(GoogleApiClient client, String id, String state, int steps, boolean add) {
            return result(client, () -> {
                Map<String, Object> achievement = mine(client).computeIfAbsent(id, k -> new HashMap<>(Map.of("id", id, "state", "HIDDEN", "currentSteps", 0)));
                if (state != null && !"UNLOCKED".equals(achievement.get("state")))
                    achievement.put("state", state);
                int current = (Integer) achievement.get("currentSteps");
                achievement.put("currentSteps", add ? current + steps : Math.max(current, steps));
                return new JSONObject(achievement);
            });
        }
    }

    /** Every submitted score as {playerId, displayName, rawScore, scoreTag}, per leaderboard. */
    public static final class Leaderboards {
        private final Map<String, List<Map<String, Object>>> scores = new LinkedHashMap<>();

        public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra("leaderboardId", leaderboardId);
        }

        public PendingResult<JSONObject> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score, String tag) {
            return result(client, () -> {
                Map<String, Object> entry = Map.of("playerId", playerId(client), "displayName", client.getAccountName(),
                        "rawScore", score, "scoreTag", tag == null ? "" : tag);
                // Every submission is appended, so a player who submits twice holds two ranked
                // entries, whereas Play Games services keeps one best score per player.
                board(leaderboardId).add(entry);
                return new JSONObject(entry);
            });
        }

        /** Best first, ranked from 1. */
        public PendingResult<JSONArray> loadTopScores(GoogleApiClient client, String leaderboardId, int span, int collection, int maxResults, boolean forceReload) {
            return result(client, () -> {
                List<Map<String, Object>> ranked = new ArrayList<>(board(leaderboardId));
                ranked.sort((x, y) -> Long.compare((Long) y.get("rawScore"), (Long) x.get("rawScore")));
                JSONArray top = new JSONArray();
                for (int i = 0; i < Math.min(ranked.size(), maxResults); i++) {
                    Map<String, Object> entry = new HashMap<>(ranked.get(i));
                    entry.put("rank", i + 1);
                    top.put(new JSONObject(entry));
                }
                return top;
            });
        }

        /** The top scores here. */
        public PendingResult<JSONArray> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId, int span, int collection, int maxResults, boolean forceReload) {
            return loadTopScores(client, leaderboardId, span, collection, maxResults, forceReload);
        }

        public PendingResult<JSONObject> loadLeaderboardMetadata(GoogleApiClient client, String leaderboardId, boolean forceReload) {
            return result(client, () -> metadata(leaderboardId));
        }

        /** Every leaderboard that holds a score. */
        public PendingResult<JSONArray> loadLeaderboardMetadata(GoogleApiClient client, boolean forceReload) {
            return result(client, () -> {
                JSONArray all = new JSONArray();
                for (String leaderboardId : scores.keySet())
                    all.put(metadata(leaderboardId));
                return all;
            });
        }

        private List<Map<String, Object>> board(String leaderboardId) {
            return scores.computeIfAbsent(leaderboardId, k -> new ArrayList<>());
        }

        private JSONObject metadata(String leaderboardId) {
            return new JSONObject(Map.of("leaderboardId", leaderboardId, "scoreCount", board(leaderboardId).size()));
        }
    }
}
