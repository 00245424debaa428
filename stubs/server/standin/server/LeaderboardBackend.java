// Stand-in for the asset leaderboards of the app's JSON-RPC backend (not rebuilt); AppBackend hands it these methods.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One daily asset leaderboard: the players holding its entry fee (counted in tickets) take part
 * and are ranked by the tickets they hold; the first three ranks win tickets.
 */
final class LeaderboardBackend {

    static final int LEADERBOARD_ID = 1;
    static final int ENTRY_FEE_TICKETS = 1000;
    /** Tickets won by ranks 1, 2 and 3. */
    static final int[] PRIZE_TICKETS = {500, 200, 100};
    private static final long MICRO = 1_000_000L;

    private static final List<String> METHODS = List.of("assetLeaderboard.getAll", "assetLeaderboard.getPlayers");

    boolean answers(String method) {
        return METHODS.contains(method);
    }

    JsonObject answer(String method, JsonObject params, AppBackend.User user, Collection<AppBackend.User> users) {
        // Only the players taking part (holding the entry fee) are ranked.
        List<AppBackend.User> ranking = new ArrayList<>(users);
        ranking.removeIf(player -> player.tickets < ENTRY_FEE_TICKETS);
        ranking.sort((a, b) -> Integer.compare(b.tickets, a.tickets));
        JsonObject result = new JsonObject();
        if (method.equals("assetLeaderboard.getAll")) {
            JsonArray leaderboards = new JsonArray();
            leaderboards.add(leaderboard(user, ranking));
            result.add("leaderboards", leaderboards);
        } else {
            JsonObject pagination = params.has("pagination") ? params.getAsJsonObject("pagination") : new JsonObject();
            int limit = pagination.has("limit") ? pagination.get("limit").getAsInt() : 10;
            int offset = pagination.has("offset") ? pagination.get("offset").getAsInt() : 0;
            JsonArray rows = new JsonArray();
            for (int i = offset; i < Math.min(ranking.size(), offset + limit); i++) {
                AppBackend.User player = ranking.get(i);
                JsonObject row = new JsonObject();
                row.add("user", player.flatProfile());
                row.addProperty("rank", i + 1);
                row.add("ticketsCount", tickets(player.tickets));
                row.add("reward", reward(i + 1));
                rows.add(row);
            }
            result.add("ranking", rows);
        }
        return result;
    }

    private JsonObject leaderboard(AppBackend.User user, List<AppBackend.User> ranking) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JsonObject board = new JsonObject();
        board.addProperty("id", LEADERBOARD_ID);
        board.addProperty("name", "Daily Leaderboard");
        board.addProperty("status", "active");
        board.add("entryFeeVirtualToken", tickets(ENTRY_FEE_TICKETS));
        // Timestamps with a numeric zone, as the app parses them (DateUtils).
        board.addProperty("startTimestamp", today + "T00:00:00+0000");
        board.addProperty("endTimestamp", today.plusDays(1) + "T00:00:00+0000");
        board.addProperty("premium", false);
        JsonArray rewards = new JsonArray();
        for (int rank = 1; rank <= PRIZE_TICKETS.length; rank++) {
            JsonObject reward = new JsonObject();
            reward.addProperty("fromRank", rank);
            reward.addProperty("toRank", rank);
            reward.add("prizeVirtualToken", tickets(PRIZE_TICKETS[rank - 1]));
            rewards.add(reward);
        }
        board.add("rewards", rewards);
        JsonObject subscription = new JsonObject();
        JsonArray benefits = new JsonArray();
        benefits.add("No ads");
        subscription.add("benefitsLeaderboard", benefits);
        board.add("subscriptionSettings", subscription);
        // A player holding the entry fee in tickets takes part and has a rank.
        JsonObject mine = new JsonObject();
        if (user != null) {
            mine.add("user", user.flatProfile());
            mine.add("score", tickets(user.tickets));
            if (user.tickets >= ENTRY_FEE_TICKETS) {
                int rank = ranking.indexOf(user) + 1;
                mine.addProperty("rank", rank);
                mine.add("reward", reward(rank));
            }
        }
        board.add("myRanking", mine);
        return board;
    }

    /** The reward of a rank, null past the prized ranks. */
    private static JsonObject reward(int rank) {
        if (rank > PRIZE_TICKETS.length) {
            return null;
        }
        JsonObject reward = new JsonObject();
        reward.add("virtualToken", tickets(PRIZE_TICKETS[rank - 1]));
        return reward;
    }

    private static JsonObject tickets(int count) {
        return AppBackend.token("TICKET", "Tickets", count * MICRO);
    }
}
