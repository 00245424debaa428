// Stand-in for the app's JSON-RPC backend (not rebuilt); see StandInServer.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Answers the app's JSON-RPC calls ("POST /", one request object or a batch array) from a small
 * in-memory state: guests register and get a token pair and a profile; every user has a level with
 * its missions; there is a fixed game catalogue.
 *
 * <p>Rules the client relies on: a call carrying an unknown or expired access token gets HTTP 401
 * (the client then renews the pair with "user.authentication.refreshToken"); an app older than
 * {@link #minimumAppVersion()} gets error -32027 for every call; an unknown method gets -32601.
 */
final class AppBackend {
    static final int ERROR_UNSUPPORTED_VERSION = -32027;
    /** Tickets a finished mission pays. */
    static final int MISSION_TICKETS = 5;
    /** Tickets the inviter earns for each friend who joins the squad. */
    static final long SQUAD_MEMBER_TICKETS = 20;
    /** Experience a finished mission pays past the last listed level. */
    static final int MISSION_EXP = 35;
    /** Lives refill one by one, one every 30 minutes, up to the most a user holds. */
    static final long LIFE_REFILL_MS = 30L * 60 * 1000;
    static final int MAX_LIVES = 5;
    /** The avatar pictures every user may pick from. */
    static final int PROFILE_COVERS = 4;
    static final int ERROR_METHOD_NOT_FOUND = -32601;
    static final int ERROR_INVALID_PARAMS = -32602;
    static final int ERROR_INVALID_REFRESH_TOKEN = -32001;
    static final int ERROR_NICKNAME_TAKEN = -32019;
    static final int ERROR_ACCOUNT_LINKED = 1000;

    /** Methods a caller may use without an access token. */
    private static final List<String> PUBLIC_METHODS = List.of(
            "user.authentication.registerAnonymous",
            "user.authentication.loginUsingGoogle",
            "user.authentication.loginUsingPassword",
            "user.authentication.refreshToken",
            "app.trackInstallation",
            "game.getGames",
            "device.register");


    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> accessTokens = new LinkedHashMap<>();
    private final Map<String, Integer> refreshTokens = new LinkedHashMap<>();
    private final List<NewGame> games = new ArrayList<>();
    final ShopBackend shop = new ShopBackend();
    private final RewardsBackend rewards = new RewardsBackend(this::invitedBy);
    private final LeaderboardBackend leaderboards = new LeaderboardBackend();
    final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** Saved ad actions, "adType:adAction:adPlace", with ":unavailable" when no ad could be shown. */
    final List<String> adActions = new ArrayList<>();
    /** The events games logged ("game.logEvent"), "gameId:eventName=eventValue". */
    final List<String> gameEvents = new ArrayList<>();
    /** The installations the app tracked ("app.trackInstallation"), "advertisingId referrer". */
    final List<String> installations = new ArrayList<>();
    /** A player's saved state and best gameplay's replay ("data", "variant", "score") in a game, by "userId:gameId". */
    private final Map<String, String> saveStates = new LinkedHashMap<>();
    private final Map<String, JsonObject> replays = new LinkedHashMap<>();
    /** The tickets a won gameplay paid (its mission's and in-game rewards), by its inGameRewardsUuid, until doubled. */
    private final Map<String, Integer> gameplayTickets = new LinkedHashMap<>();
    /** User id and game id to the user's best score in that game. */
    private final Map<String, Integer> bestScores = new LinkedHashMap<>();
    private int nextUserId = 1000;

    AppBackend() {
        String[][] catalogue = {
                {"1", "Tropical Crush", "match3"}, {"2", "Bubble Pop", "arcade"},
                {"3", "Solitaire", "cards"}, {"4", "Sudoku", "puzzle"},
                {"5", "Block Drop", "puzzle"}, {"6", "Word Hunt", "words"}};
        for (String[] g : catalogue) {
            games.add(new NewGame(Integer.parseInt(g[0]), g[1], g[2], 3));
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = StandInServer.body(exchange);
        JsonElement request;
        try {
            request = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            StandInServer.send(exchange, 200, error(JsonNull.INSTANCE, -32700, "Parse error").toString());
            return;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        int version = parseInt(exchange.getRequestHeaders().getFirst("X-App-Version"));

        List<JsonObject> calls = new ArrayList<>();
        if (request.isJsonArray()) {
            for (JsonElement e : request.getAsJsonArray()) {
                calls.add(e.getAsJsonObject());
            }
        } else {
            calls.add(request.getAsJsonObject());
        }

        Integer userId;
        synchronized (this) {
            userId = token == null ? null : accessTokens.get(token);
            // A token the server does not know (never issued, or replaced by a refresh) is
            // refused for the whole HTTP call, as long as some call in it needs one.
            boolean needsUser = calls.stream().anyMatch(c -> !PUBLIC_METHODS.contains(method(c)));
            if (needsUser && userId == null && minimumAppVersion() <= version) {
                StandInServer.send(exchange, 401, "{}");
                return;
            }
        }

        JsonArray answers = new JsonArray();
        for (JsonObject call : calls) {
            synchronized (this) {
                answers.add(answer(call, userId, version));
            }
        }
        StandInServer.send(exchange, 200, (request.isJsonArray() ? answers : answers.get(0)).toString());
    }

    /**
     * Apps with a lower "X-App-Version" header are told to update (-32027); the setting is the
     * system property "galvibex.minAppVersion", read on every call; unset accepts every version.
     */
    private static int minimumAppVersion() {
        return Integer.getInteger("galvibex.minAppVersion", 0);
    }

    private JsonObject answer(JsonObject call, Integer userId, int version) {
        JsonElement id = call.has("id") ? call.get("id") : JsonNull.INSTANCE;
        JsonObject params = call.has("params") && call.get("params").isJsonObject()
                ? call.getAsJsonObject("params") : new JsonObject();
        if (version < minimumAppVersion()) {
            return error(id, ERROR_UNSUPPORTED_VERSION, "Unsupported app version");
        }
        User user = userId == null ? null : users.get(userId);
        JsonElement result;
        JsonObject achievements = null;
        switch (method(call)) {
            case "user.authentication.registerAnonymous":
                user = register(params, null);
                result = login(user, true);
                break;
            case "user.authentication.loginUsingGoogle": {
                String googleToken = string(params, "token");
                if (googleToken == null || googleToken.isEmpty()) {
                    return error(id, ERROR_INVALID_PARAMS, "Missing Google token");
                }
                String googleId = googleSubject(googleToken);
                User existing = findByGoogleId(googleId);
                if (user != null && user.googleId == null) {
                    // A guest links the account to itself, unless another player already has it.
                    if (existing != null) {
                        return error(id, ERROR_ACCOUNT_LINKED, "Google account belongs to another player");
                    }
                    user.googleId = googleId;
                    result = login(user, true);
                    break;
                }
                boolean isNew = existing == null;
                user = isNew ? register(params, googleId) : existing;
                result = login(user, isNew);
                break;
            }
            case "user.authentication.refreshToken": {
                Integer owner = refreshTokens.remove(string(params, "refreshToken"));
                if (owner == null) {
                    return error(id, ERROR_INVALID_REFRESH_TOKEN, "Invalid refresh token");
                }
                user = users.get(owner);
                JsonObject r = new JsonObject();
                r.add("tokens", issueTokens(user));
                result = r;
                break;
            }
            case "level.getCurrentLevelMissions":
                result = currentLevelMissions(user);
                break;
            case "level.claim": {
                // A level whose three missions are finished pays ten tickets per level; the next level's missions start.
                if (user.finishedMissions < 3) {
                    return error(id, ERROR_INVALID_PARAMS, "Level not finished");
                }
                int levelTickets = 10 * (user.level - 1);
                user.tickets += levelTickets;
                user.finishedMissions = 0;
                JsonArray tokens = new JsonArray();
                tokens.add(token("TICKET", "Tickets", levelTickets * 1_000_000L));
                JsonObject reward = new JsonObject();
                reward.add("rewardVirtualTokens", tokens);
                JsonObject r = new JsonObject();
                r.add("reward", reward);
                result = r;
                break;
            }
            case "game.getGames":
                result = gamesPage(params, user);
                break;
            case "game.getGame": {
                // The catalogue's game with the given id; an unknown id gives no game.
                JsonObject r = new JsonObject();
                for (NewGame game : games) {
                    if (params.has("gameId") && game.id == params.get("gameId").getAsInt()) {
                        r.add("game", gameJson(game, user));
                    }
                }
                result = r;
                break;
            }
            case "game.saveGameplay": {
                // The state and the best gameplay's replay are kept; reaching the mission's target
                // score (10 per mission order) finishes the level's next mission and pays its tickets.
                String key = user.id + ":" + params.get("gameId").getAsInt();
                int score = params.get("score").getAsInt();
                bestScores.merge(key, score, Math::max);
                if (string(params, "saveState") != null) {
                    saveStates.put(key, string(params, "saveState"));
                }
                JsonObject best = replays.get(key);
                if (string(params, "replayData") != null && (best == null || best.get("score").getAsInt() < score)) {
                    JsonObject replay = new JsonObject();
                    replay.addProperty("data", string(params, "replayData"));
                    replay.addProperty("variant", string(params, "replayVariant"));
                    replay.addProperty("score", score);
                    replays.put(key, replay);
                }
                // The set's next quest is done by a gameplay of its game that reaches its score; the last one also pays the set's reward.
                int quest = user.accomplishedQuests + 1;
                if (quest <= QUESTS_PER_SET && questGame(quest).id == params.get("gameId").getAsInt() && score >= questScore(quest)) {
                    user.accomplishedQuests = quest;
                    user.tickets += questTickets(quest) + (quest == QUESTS_PER_SET ? QUEST_SET_TICKETS : 0);
                }
                int mission = user.finishedMissions + 1;
                JsonObject r = new JsonObject();
                if (params.has("levelMissionId") && !params.get("levelMissionId").isJsonNull()
                        && params.get("levelMissionId").getAsInt() == mission && mission <= 3 && score >= 10 * mission) {
                    user.finishedMissions = mission;
                    // The mission's tickets and its in-game rewards.
                    int paid = MISSION_TICKETS + inGameTickets(mission);
                    user.tickets += paid;
                    JsonObject reward = new JsonObject();
                    reward.addProperty("tickets", MISSION_TICKETS);
                    JsonObject completed = new JsonObject();
                    completed.add("reward", reward);
                    achievements = new JsonObject();
                    achievements.add("miniMissionCompleted", completed);
                    // The level's third mission reaches the next level, reported with the gameplay; the
                    // finished level is then claimed (level.claim).
                    user.experience += missionExp(user.level);
                    if (mission == 3) {
                        user.level++;
                        JsonObject level = new JsonObject();
                        level.addProperty("level", user.level);
                        achievements.add("level", level);
                    }
                    r.addProperty("inGameRewardsUuid", key + ":" + mission);
                    gameplayTickets.put(key + ":" + mission, paid);
                } else if (params.has("levelMissionId") && !params.get("levelMissionId").isJsonNull()
                        && params.get("levelMissionId").getAsInt() == mission) {
                    // The level's gameplay lost (a save of the game's state names no mission) ends the run of won games, unless level.saveStreak bought it back.
                    user.gameStreak = user.streakKept ? user.gameStreak : 0;
                    user.streakKept = false;
                }
                result = r;
                break;
            }
            case "game.getSaveState": {
                JsonObject r = new JsonObject();
                r.addProperty("saveState", saveStates.get(params.get("userId").getAsInt() + ":" + params.get("gameId").getAsInt()));
                result = r;
                break;
            }
            case "game.getReplay": {
                JsonObject replay = replays.get(params.get("userId").getAsInt() + ":" + params.get("gameId").getAsInt());
                result = replay == null ? new JsonObject() : replay;
                break;
            }
            case "game.logEvent":
                synchronized (gameEvents) {
                    gameEvents.add(params.get("gameId").getAsInt() + ":" + string(params, "eventName") + "=" + string(params, "eventValue"));
                }
                result = new JsonObject();
                break;
            case "game.buyExtraLife":
            case "game.buyItemUsingGems": {
                // Paid from the gem balance; a price above it is refused.
                int gemCost = params.get("gemCost").getAsInt();
                if (gemCost > user.gems) {
                    return error(id, ERROR_INVALID_PARAMS, "Not enough gems");
                }
                user.gems -= gemCost;
                result = new JsonObject();
                break;
            }
            case "level.saveStreak": {
                // Paid in tickets (or free after an ad, with no amount); more than the balance is refused.
                long tickets = params.get("amountMicroToken").getAsLong() / 1_000_000L;
                if ("TICKET".equals(string(params, "ticker")) && tickets > user.tickets) {
                    return error(id, ERROR_INVALID_PARAMS, "Not enough tickets");
                }
                if ("TICKET".equals(string(params, "ticker"))) {
                    user.tickets -= (int) tickets;
                }
                user.streakKept = true;
                result = new JsonObject();
                break;
            }
            case "mission.getActiveMissions": {
                // The quests of the user's current set not yet accomplished, each with its game.
                JsonArray missions = new JsonArray();
                for (int quest = user.accomplishedQuests + 1; quest <= QUESTS_PER_SET; quest++) {
                    NewGame game = questGame(quest);
                    JsonObject q = new JsonObject();
                    q.addProperty("id", user.questSet * 10 + quest);
                    q.addProperty("type", "game_score");
                    JsonObject goal = new JsonObject();
                    goal.addProperty("score", questScore(quest));
                    q.add("goal", goal);
                    q.addProperty("ticketReward", questTickets(quest));
                    JsonObject mission = new JsonObject();
                    mission.addProperty("name", game.name);
                    mission.add("game", gameJson(game, user));
                    mission.add("quest", q);
                    missions.add(mission);
                }
                JsonObject r = new JsonObject();
                r.add("missions", missions);
                result = r;
                break;
            }
            case "quest.getQuestSlots":
                result = questSlots(user);
                break;
            case "quest.buyExtraQuestsUsingGems": {
                // A new set once the current one is done, paid from the gem balance.
                int gemCost = params.get("gemCost").getAsInt();
                if (user.accomplishedQuests < QUESTS_PER_SET) {
                    return error(id, ERROR_INVALID_PARAMS, "Quests not finished");
                }
                if (gemCost > user.gems) {
                    return error(id, ERROR_INVALID_PARAMS, "Not enough gems");
                }
                user.gems -= gemCost;
                user.questSet++;
                user.accomplishedQuests = 0;
                result = new JsonObject();
                break;
            }
            case "level.getLevelsAndTiers":
                result = levelsAndTiers();
                break;
            case "app.trackInstallation":
                synchronized (installations) {
                    installations.add(string(params, "advertisingId") + " " + string(params, "referrer"));
                }
                result = new JsonObject();
                break;
            case "ad.saveAction":
                boolean watched = !params.has("adUnavailable") || !params.get("adUnavailable").getAsBoolean();
                synchronized (adActions) {
                    adActions.add(string(params, "adType") + ":" + string(params, "adAction") + ":" + string(params, "adPlace")
                            + (watched ? "" : ":unavailable"));
                }
                if ("view_to_get_piggy_tickets".equals(string(params, "adAction")) && watched) {
                    rewards.breakPiggyBank(user);
                }
                // An extra life for the ad, where lives are counted.
                if ("view_to_get_extra_life".equals(string(params, "adAction")) && watched && user.lives >= 0) {
                    user.lives++;
                }
                if ("view_to_get_mining_booster".equals(string(params, "adAction")) && watched) {
                    rewards.boostForAd(user, params);
                }
                // A won gameplay's rewards multiplied for ads (its uuid): multiplier - 1 more of what it paid, once.
                if ("view_to_get_double_in_game_rewards".equals(string(params, "adAction")) && watched && string(params, "uuid") != null) {
                    Integer paid = gameplayTickets.remove(string(params, "uuid"));
                    if (paid != null && params.has("multiplier") && !params.get("multiplier").isJsonNull()) {
                        user.tickets += (params.get("multiplier").getAsInt() - 1) * paid;
                    }
                }
                // A claim's tickets doubled for the ad: the reward (ticketsCount) is paid once more.
                if ("view_to_get_double_tickets".equals(string(params, "adAction")) && watched && params.has("ticketsCount")) {
                    user.tickets += params.get("ticketsCount").getAsInt();
                }
                result = new JsonObject();
                break;
            case "device.register": {
                String pushToken = string(params, "pushToken");
                if (pushToken == null || pushToken.isEmpty()) {
                    return error(id, ERROR_INVALID_PARAMS, "Missing push token");
                }
                pushTokens.put(string(params, "androidId") == null ? pushToken : string(params, "androidId"), pushToken);
                result = new JsonObject();
                break;
            }
            case "app.checkData":
                result = checkData(params);
                break;
            case "user.getUser": {
                User shown = params.has("userId") && !params.get("userId").isJsonNull()
                        ? users.get(params.get("userId").getAsInt()) : user;
                if (shown == null) {
                    return error(id, ERROR_INVALID_PARAMS, "Unknown user");
                }
                result = shown.profile(false);
                break;
            }
            case "leaderboard.getLeaderboardForUser":
            case "leaderboard.myGamesLeaderboard": {
                // The shown user's (or the caller's own) best score in each game played, best
                // first, one page of them.
                int shownId = params.has("userId") ? params.get("userId").getAsInt() : user.id;
                List<JsonObject> rankings = new ArrayList<>();
                for (NewGame game : games) {
                    Integer best = bestScores.get(shownId + ":" + game.id);
                    if (best != null) {
                        JsonObject ranking = new JsonObject();
                        ranking.add("game", gameJson(game, user));
                        ranking.addProperty("score", best);
                        rankings.add(ranking);
                    }
                }
                rankings.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
                JsonArray page = new JsonArray();
                page(params, rankings).forEach(page::add);
                JsonObject r = new JsonObject();
                r.add("gameRankings", page);
                result = r;
                break;
            }
            case "squad.getInfo": {
                // The squad earns the inviter SQUAD_MEMBER_TICKETS for each friend who joined since
                // the last claim; the invitee gets the registration's 50 tickets.
                JsonObject r = new JsonObject();
                r.addProperty("ticketsReward", squadEarnings(user));
                r.addProperty("squadMembersCount", invitedBy(user).size());
                r.add("virtualTokenRewardFromNewSquadMembers", token("TICKET", "Tickets", SQUAD_MEMBER_TICKETS * 1_000_000L));
                r.add("virtualTokenRewardForNewSquadMember", token("TICKET", "Tickets", 50L * 1_000_000L));
                result = r;
                break;
            }
            case "squad.claimReward": {
                // Pays what squad.getInfo shows as earned, once.
                int earned = squadEarnings(user);
                user.tickets += earned;
                user.paidSquadMembers = invitedBy(user).size();
                JsonObject r = new JsonObject();
                r.addProperty("ticketsReward", earned);
                result = r;
                break;
            }
            case "squad.getInvitedUsers": {
                JsonArray invited = new JsonArray();
                for (User friend : page(params, invitedBy(user))) {
                    JsonObject entry = new JsonObject();
                    entry.add("user", friend.flatProfile());
                    invited.add(entry);
                }
                JsonObject r = new JsonObject();
                r.add("invitedUsers", invited);
                result = r;
                break;
            }
            case "mining.getFriends": {
                // A friend is active while a mining session of theirs in the named event runs or waits to be claimed.
                JsonArray friends = new JsonArray();
                for (User friend : invitedBy(user)) {
                    JsonObject entry = new JsonObject();
                    entry.add("user", friend.flatProfile());
                    entry.addProperty("active", rewards.isMining(friend.id, params));
                    friends.add(entry);
                }
                JsonObject r = new JsonObject();
                r.add("friends", friends);
                result = r;
                break;
            }
            case "promoEvent.getAll": {
                // The running promo events, which the system property "standin.promoEvents" lists as
                // "type=promoMessage" pairs split by ';' (none unset).
                JsonArray promoEvents = new JsonArray();
                for (String running : System.getProperty("standin.promoEvents", "").split(";")) {
                    int split = running.indexOf('=');
                    if (split > 0) {
                        JsonObject event = new JsonObject();
                        event.addProperty("id", promoEvents.size() + 1);
                        event.addProperty("type", running.substring(0, split));
                        event.addProperty("promoMessage", running.substring(split + 1));
                        promoEvents.add(event);
                    }
                }
                JsonObject r = new JsonObject();
                r.add("promoEvents", promoEvents);
                result = r;
                break;
            }
            case "user.getOfflineBonusInfo":
                result = new JsonObject();
                break;
            case "user.getProfileCovers": {
                // The pictures a user can pick as avatar (placeholders of this server).
                JsonArray covers = new JsonArray();
                for (int cover = 1; cover <= PROFILE_COVERS; cover++) {
                    JsonObject picture = new JsonObject();
                    picture.addProperty("picture", StandInServer.baseUrl() + "images/cover-" + cover + ".png");
                    covers.add(picture);
                }
                JsonObject r = new JsonObject();
                r.add("profileCovers", covers);
                result = r;
                break;
            }
            case "user.authentication.logout":
                revokeTokens(user);
                result = new JsonObject();
                user = null;
                break;
            case "user.deleteAccount":
                revokeTokens(user);
                users.remove(user.id);
                result = new JsonObject();
                user = null;
                break;
            case "user.checkNicknameAvailability": {
                // A taken nickname is refused as an invalid parameter; a free one is reported free.
                if (nicknameTaken(user, string(params, "nickname"))) {
                    return error(id, ERROR_INVALID_PARAMS, "Nickname already taken");
                }
                JsonObject r = new JsonObject();
                r.addProperty("isTaken", false);
                result = r;
                break;
            }
            case "user.updateProfile":
                if (nicknameTaken(user, string(params, "nickname"))) {
                    return error(id, ERROR_NICKNAME_TAKEN, "Nickname already taken");
                }
                updateProfile(user, params);
                JsonObject r = new JsonObject();
                r.add("user", user.profile(false));
                result = r;
                break;
            default:
                if (leaderboards.answers(method(call))) {
                    result = leaderboards.answer(method(call), params, user, users.values());
                    break;
                }
                if (rewards.answers(method(call))) {
                    try {
                        result = rewards.answer(method(call), params, user);
                    } catch (RewardsBackend.RpcFailure failure) {
                        return error(id, failure.code, failure.getMessage());
                    }
                    break;
                }
                if (!shop.answers(method(call))) {
                    return error(id, ERROR_METHOD_NOT_FOUND, "Method not found");
                }
                try {
                    result = shop.answer(method(call), params, user);
                } catch (ShopBackend.RpcFailure failure) {
                    return error(id, failure.code, failure.getMessage());
                }
        }
        JsonObject response = new JsonObject();
        response.addProperty("jsonrpc", "2.0");
        response.add("id", id);
        response.add("result", result);
        response.addProperty("time", now());
        if (achievements != null) {
            response.add("achievements", achievements);
        }
        if (user != null) {
            response.add("user", user.balances());
        }
        return response;
    }

    private User register(JsonObject params, String googleId) {
        User user = new User(nextUserId++);
        user.googleId = googleId;
        user.referralCode = string(params, "referralCode");
        JsonObject metadata = params.has("registrationMetadata") && params.get("registrationMetadata").isJsonObject()
                ? params.getAsJsonObject("registrationMetadata") : null;
        if (metadata != null) {
            user.mediaSource = string(metadata, "mediaSource");
            user.campaign = string(metadata, "campaign");
        }
        users.put(user.id, user);
        return user;
    }

    /** The account an ID token names: the "sub" claim of a JWT, else the token itself. */
    private static String googleSubject(String idToken) {
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) {
            return idToken;
        }
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.has("sub") ? claims.get("sub").getAsString() : idToken;
        } catch (RuntimeException e) {
            return idToken;
        }
    }

    private User findByGoogleId(String googleId) {
        for (User user : users.values()) {
            if (googleId.equals(user.googleId)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject login(User user, boolean isNew) {
        JsonObject result = new JsonObject();
        result.add("user", user.profile(isNew));
        result.add("tokens", issueTokens(user));
        // A known referral code brings the inviter and the tickets the invitee gets, once (not again when a guest links Google).
        User inviter = user.referralCode == null ? null : findByShareCode(user.referralCode);
        if (inviter != null && isNew && !user.referralPaid) {
            JsonObject referral = new JsonObject();
            JsonObject inviterJson = new JsonObject();
            inviterJson.addProperty("id", inviter.id);
            inviterJson.addProperty("firstName", inviter.nickname);
            inviterJson.addProperty("lastName", "");
            referral.add("user", inviterJson);
            referral.addProperty("ticketsReward", 50);
            result.add("referral", referral);
            user.tickets += 50;
            user.referralPaid = true;
        }
        return result;
    }

    /** The tickets the user's squad earned since the last claim. */
    private int squadEarnings(User user) {
        return (invitedBy(user).size() - user.paidSquadMembers) * (int) SQUAD_MEMBER_TICKETS;
    }

    /** The users who registered with this user's share code. */
    private java.util.List<User> invitedBy(User user) {
        java.util.List<User> invited = new java.util.ArrayList<>();
        for (User other : users.values()) {
            if (other != user && user.shareCode().equals(other.referralCode)) {
                invited.add(other);
            }
        }
        return invited;
    }

    private User findByShareCode(String code) {
        for (User user : users.values()) {
            if (code.equals(user.shareCode())) {
                return user;
            }
        }
        return null;
    }

    private void revokeTokens(User user) {
        accessTokens.values().removeIf(owner -> owner == user.id);
        refreshTokens.values().removeIf(owner -> owner == user.id);
    }

    private JsonObject issueTokens(User user) {
        String access = "a-" + UUID.randomUUID();
        String refresh = "r-" + UUID.randomUUID();
        accessTokens.values().removeIf(owner -> owner == user.id);
        refreshTokens.values().removeIf(owner -> owner == user.id);
        accessTokens.put(access, user.id);
        refreshTokens.put(refresh, user.id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("authenticate", access);
        tokens.addProperty("refresh", refresh);
        return tokens;
    }

    /** The game the user's level plays, the catalogue's games in turn. */
    private NewGame levelGame(User user) {
        return games.get((user.level - 1) % games.size());
    }

    /** Three missions per level, all in the level's game; the first carries in-game rewards. The level is claimed once all are finished. */
    private JsonObject currentLevelMissions(User user) {
        NewGame game = levelGame(user);
        JsonArray missions = new JsonArray();
        for (int order = 1; order <= 3; order++) {
            JsonObject mission = new JsonObject();
            mission.addProperty("id", order);
            mission.addProperty("missionOrder", order);
            mission.addProperty("overallMissionOrder", (user.level - 1) * 3 + order);
            mission.addProperty("finished", order <= user.finishedMissions);
            mission.addProperty("level", user.level);
            mission.addProperty("missionsInLevelCount", 3);
            JsonArray rewards = new JsonArray();
            if (inGameTickets(order) > 0) {
                rewards.add(token("TICKET", "Tickets", inGameTickets(order) * 1_000_000L));
            }
            mission.add("inGameRewards", rewards);
            // The tickets a finished mission pays (game.saveGameplay).
            JsonObject reward = new JsonObject();
            reward.addProperty("tickets", MISSION_TICKETS);
            mission.add("reward", reward);
            missions.add(mission);
        }
        JsonObject gameJson = gameJson(game, user);
        gameJson.add("currentMiniMissions", miniMissions(user));
        JsonObject result = new JsonObject();
        result.add("levelMissions", missions);
        result.add("game", gameJson);
        result.addProperty("levelClaimAvailable", user.finishedMissions >= 3);
        if (user.lives >= 0) {
            user.refillLives();
            JsonObject lives = new JsonObject();
            lives.addProperty("numberOfLives", user.lives);
            lives.addProperty("maxNumberOfLives", MAX_LIVES);
            if (user.nextLifeAt != null) {
                lives.addProperty("nextLiveAddedTimestamp", isoUtc(user.nextLifeAt));
            }
            lives.addProperty("unlimitedLivesActive", user.unlimitedLives);
            lives.addProperty("androidEnabled", true);
            result.add("lives", lives);
        }
        if (user.gameStreak > 0) {
            // A lost streak is bought back for 10 tickets (level.saveStreak).
            JsonObject price = new JsonObject();
            // With the system property "standin.gameStreakAd" it is kept for a rewarded ad instead.
            if (Boolean.getBoolean("standin.gameStreakAd")) {
                price.addProperty("ad", true);
            } else {
                price.add("virtualToken", token("TICKET", "Tickets", 10L * 1_000_000L));
            }
            JsonObject recovery = new JsonObject();
            recovery.add("price", price);
            JsonObject streak = new JsonObject();
            streak.addProperty("active", true);
            streak.addProperty("currentStreak", user.gameStreak);
            streak.addProperty("maxStreak", 7);
            streak.add("streakRecovery", recovery);
            result.add("streak", streak);
        }
        // The tickets the level pays when claimed (level.claim): the finished level's, once reached.
        JsonObject levelReward = new JsonObject();
        levelReward.add("virtualToken", token("TICKET", "Tickets", 10L * (user.finishedMissions >= 3 ? user.level - 1 : user.level) * 1_000_000L));
        result.add("levelReward", levelReward);
        return result;
    }

    /** The game's mini missions are the level's missions with their target scores and the tickets they pay (see game.saveGameplay). */
    private static JsonObject miniMissions(User user) {
        JsonArray miniMissions = new JsonArray();
        for (int order = 1; order <= 3; order++) {
            JsonObject miniMission = new JsonObject();
            miniMission.addProperty("minScore", 10 * order);
            miniMission.addProperty("achieved", order <= user.finishedMissions);
            JsonObject reward = new JsonObject();
            reward.addProperty("ticketsCount", MISSION_TICKETS);
            reward.addProperty("expsCount", missionExp(user.level));
            miniMission.add("reward", reward);
            miniMissions.add(miniMission);
        }
        JsonObject current = new JsonObject();
        current.add("miniMissions", miniMissions);
        return current;
    }

    /** The tickets a mission's in-game rewards hold: the first mission's 5. */
    private static int inGameTickets(int order) {
        return order == 1 ? 5 : 0;
    }

    /** The experience each level starts at and its ticket multiplier; a level rewards ten tickets per level. */
    private static final int[] LEVEL_MIN_EXP = {0, 100, 250, 500, 1000};
    private static final double[] LEVEL_MULTIPLIER = {1.0, 1.25, 1.5, 2.0, 3.0};

    /** Experience a finished mission of the level pays: a third of the way to the next level (rounded up), so the level's three missions reach it. */
    private static int missionExp(int level) {
        return level < LEVEL_MIN_EXP.length ? (LEVEL_MIN_EXP[level] - LEVEL_MIN_EXP[level - 1] + 2) / 3 : MISSION_EXP;
    }

    /** The levels with their experience, multiplier and ticket reward; events unlock at level 3, tournaments at 5. */
    private static JsonObject levelsAndTiers() {
        JsonArray levels = new JsonArray();
        for (int i = 0; i < LEVEL_MIN_EXP.length; i++) {
            JsonObject level = new JsonObject();
            level.addProperty("level", i + 1);
            level.addProperty("minExp", LEVEL_MIN_EXP[i]);
            level.addProperty("levelMultiplier", LEVEL_MULTIPLIER[i]);
            JsonObject reward = new JsonObject();
            reward.addProperty("tickets", (i + 1) * 10);
            level.add("reward", reward);
            levels.add(level);
        }
        JsonObject unlockLevel = new JsonObject();
        unlockLevel.addProperty("events", 3);
        unlockLevel.addProperty("tournaments", 5);
        JsonObject result = new JsonObject();
        result.add("levels", levels);
        result.add("unlockLevel", unlockLevel);
        return result;
    }

    static final int QUESTS_PER_SET = 3;
    /** The tickets a finished quest set pays on top of its quests' own. */
    static final int QUEST_SET_TICKETS = 20;

    private NewGame questGame(int quest) {
        return games.get((quest - 1) % games.size());
    }

    private static int questScore(int quest) {
        return 10 * quest;
    }

    private static int questTickets(int quest) {
        return 5 * quest;
    }

    /** A moment as the app's timestamps carry it, in UTC. */
    static String isoUtc(long millis) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(new Date(millis));
    }

    /** The user's current quest set: a score to reach in a game per quest, ending at midnight (UTC). */
    private JsonObject questSlots(User user) {
        long day = 24L * 60 * 60 * 1000;
        String end = isoUtc((System.currentTimeMillis() / day + 1) * day);
        JsonArray slots = new JsonArray();
        for (int quest = 1; quest <= QUESTS_PER_SET; quest++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", user.questSet * 10 + quest);
            q.addProperty("type", "game_score");
            q.addProperty("title", "text_score_x_points");
            JsonObject goal = new JsonObject();
            goal.addProperty("score", questScore(quest));
            q.add("goal", goal);
            JsonObject localizable = new JsonObject();
            JsonArray localizableParams = new JsonArray();
            localizableParams.add(questScore(quest));
            localizable.add("params", localizableParams);
            q.add("localizable", localizable);
            q.addProperty("ticketReward", questTickets(quest));
            q.addProperty("isAccomplished", quest <= user.accomplishedQuests);
            q.addProperty("endingTimestamp", end);
            q.addProperty("action", "gameDetail");
            q.add("game", gameJson(questGame(quest), user));
            slots.add(q);
        }
        JsonObject result = new JsonObject();
        result.add("questSlots", slots);
        result.addProperty("ticketRewardForCompleteQuestSet", QUEST_SET_TICKETS);
        result.addProperty("extraQuestsAvailable", user.accomplishedQuests == QUESTS_PER_SET);
        return result;
    }

    /** A page of the catalogue; asked with mini missions, the user's level game carries them. */
    private JsonObject gamesPage(JsonObject params, User user) {
        String tag = string(params, "tag");
        List<NewGame> tagged = new ArrayList<>();
        // With the system property "standin.moreGames" set, that many more games are listed after the catalogue's.
        List<NewGame> listed = new ArrayList<>(games);
        for (int id = games.size() + 1; id <= games.size() + Integer.getInteger("standin.moreGames", 0); id++) {
            listed.add(new NewGame(id, "Game " + id, "arcade", 3));
        }
        for (NewGame game : listed) {
            if (tag == null || tag.equals(game.tag)) {
                tagged.add(game);
            }
        }
        JsonArray page = new JsonArray();
        for (NewGame game : page(params, tagged)) {
            JsonObject gameJson = gameJson(game, user);
            if (user != null && params.has("withMiniMissions") && params.get("withMiniMissions").getAsBoolean()
                    && game == levelGame(user)) {
                gameJson.add("currentMiniMissions", miniMissions(user));
            }
            page.add(gameJson);
        }
        JsonObject result = new JsonObject();
        result.add("games", page);
        return result;
    }

    /** The game as the user sees it: with the user's best score in it (0 before a gameplay or without a user). */
    private JsonObject gameJson(NewGame game, User user) {
        return game.json(user == null ? 0 : bestScores.getOrDefault(user.id + ":" + game.id, 0));
    }

    /** A stored game is up to date when its release is the catalogue's current one. */
    private JsonObject checkData(JsonObject params) {
        JsonArray checked = new JsonArray();
        if (params.has("games") && params.get("games").isJsonArray()) {
            for (JsonElement e : params.getAsJsonArray("games")) {
                JsonObject stored = e.getAsJsonObject();
                int gameId = stored.get("id").getAsInt();
                int release = stored.get("release").getAsInt();
                NewGame game = null;
                for (NewGame g : games) {
                    if (g.id == gameId) {
                        game = g;
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", gameId);
                c.addProperty("upToDate", game != null && game.release == release);
                checked.add(c);
            }
        }
        JsonObject multiplier = new JsonObject();
        multiplier.addProperty("tier1", 1.5f);
        multiplier.addProperty("tier2", 2f);
        multiplier.addProperty("tier3", 3f);
        JsonObject result = new JsonObject();
        result.add("games", checked);
        result.addProperty("activePushToken", !pushTokens.isEmpty());
        result.add("luckyTicketMultiplier", multiplier);
        return result;
    }

    /** Another user already goes by this nickname. */
    private boolean nicknameTaken(User user, String nickname) {
        return nickname != null && users.values().stream().anyMatch(u -> u != user && nickname.equals(u.nickname));
    }

    private void updateProfile(User user, JsonObject params) {
        if (string(params, "nickname") != null) {
            user.nickname = string(params, "nickname");
        }
        if (string(params, "firstname") != null) {
            user.firstName = string(params, "firstname");
        }
        if (string(params, "lastname") != null) {
            user.lastName = string(params, "lastname");
        }
        if (string(params, "photoUrl") != null) {
            user.photo = string(params, "photoUrl");
        }
        if (string(params, "photo") != null) {
            // An uploaded picture (base64) is kept on the players' image host.
            user.photo = "https://users.cdn.arcade.example/" + user.id + ".jpg";
        }
        if (params.has("pushNotifications") && !params.get("pushNotifications").isJsonNull()) {
            user.pushNotifications = params.get("pushNotifications").getAsBoolean();
        }
    }

    static JsonObject token(String ticker, String name, long amountMicroToken) {
        JsonObject currency = new JsonObject();
        currency.addProperty("id", ticker.hashCode() & 0xff);
        currency.addProperty("name", name);
        currency.addProperty("ticker", ticker);
        currency.addProperty("currencyType", "soft");
        currency.addProperty("rarity", 1);
        currency.addProperty("image", "");
        JsonObject token = new JsonObject();
        token.add("currency", currency);
        token.addProperty("amountMicroToken", amountMicroToken);
        return token;
    }

    static JsonObject error(JsonElement id, int code, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("reason", message);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("data", data);
        JsonObject response = new JsonObject();
        response.addProperty("jsonrpc", "2.0");
        response.add("id", id);
        response.add("error", error);
        response.addProperty("time", now());
        return response;
    }

    private static String method(JsonObject call) {
        return call.has("method") ? call.get("method").getAsString() : "";
    }

    /** One page of the list as the request's pagination asks: at most limit of them, after offset (all without it). */
    static <T> List<T> page(JsonObject params, List<T> all) {
        JsonObject pagination = params.has("pagination") && params.get("pagination").isJsonObject()
                ? params.getAsJsonObject("pagination") : new JsonObject();
        int offset = Math.min(all.size(), Math.max(0, pagination.has("offset") ? pagination.get("offset").getAsInt() : 0));
        int limit = Math.max(0, pagination.has("limit") ? pagination.get("limit").getAsInt() : all.size());
        return all.subList(offset, offset + Math.min(limit, all.size() - offset));
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    static final class User {
        final int id;
        String nickname;
        String firstName = "";
        String lastName = "";
        String photo;
        String googleId;
        String referralCode;
        /** Whether the invitee's tickets for the referral code have been paid. */
        boolean referralPaid;
        String mediaSource;
        String campaign;
        boolean pushNotifications = true;
        /** New users start at the level the system property "standin.startLevel" names (1 unset). */
        int level = Integer.getInteger("standin.startLevel", 1);
        int experience = LEVEL_MIN_EXP[level - 1];
        int tickets = 100;
        /** New users start with the gems the system property "standin.startGems" names (10 unset). */
        int gems = Integer.getInteger("standin.startGems", 10);
        /** The run of won games new users start with: the system property "standin.gameStreak" (0 unset). */
        int gameStreak = Integer.getInteger("standin.gameStreak", 0);
        /** The streak was bought back (level.saveStreak) for the lost gameplay that follows. */
        boolean streakKept;
        /** The lives new users have: the system property "standin.startLives" (unset, lives are not counted). */
        int lives = Integer.getInteger("standin.startLives", -1);
        /** When the next life comes while the lives are under the most (null at the most). */
        Long nextLifeAt;
        /** Unlimited lives bought in the shop (a plan of unlimited lives). */
        boolean unlimitedLives;
        /** Until when the no-ads and premium pass plans bought in the shop last (none unless bought). */
        Date disableAdsUntil;
        Date premiumUntil;
        /** New users start with the cash (in cents) the system property "standin.startUsdCents" names (none unset). */
        int usdCents = Integer.getInteger("standin.startUsdCents", 0);
        /** Invited friends whose squad reward the user has claimed. */
        int paidSquadMembers;
        /** Missions of the level finished so far. */
        int finishedMissions;
        /** The quest set the user plays and how many of its quests are done. */
        int questSet;
        int accomplishedQuests;

        User(int id) {
            this.id = id;
            this.nickname = "guest" + id;
        }

        String shareCode() {
            return "G" + id;
        }

        /** Adds the lives that came since the last look, one every LIFE_REFILL_MS while under MAX_LIVES. */
        void refillLives() {
            long now = System.currentTimeMillis();
            while (lives < MAX_LIVES) {
                if (nextLifeAt == null) {
                    nextLifeAt = now + LIFE_REFILL_MS;
                }
                if (nextLifeAt > now) {
                    return;
                }
                lives++;
                nextLifeAt += LIFE_REFILL_MS;
            }
            nextLifeAt = null;
        }

        /** The user as the app keeps it (its flat profile), as lists of other players carry it. */
        JsonObject flatProfile() {
            JsonObject flat = new JsonObject();
            flat.addProperty("id", id);
            flat.addProperty("nickName", nickname);
            flat.addProperty("firstName", firstName);
            flat.addProperty("lastName", lastName);
            flat.addProperty("photo", photo);
            return flat;
        }

        JsonObject profile(boolean isNewRegistration) {
            JsonObject personal = new JsonObject();
            personal.addProperty("nickname", nickname);
            personal.addProperty("firstname", firstName);
            personal.addProperty("lastname", lastName);
            personal.addProperty("photo", photo);
            personal.addProperty("countryId", "US");
            JsonObject identities = new JsonObject();
            identities.addProperty("googleId", googleId);
            identities.addProperty("isAnonymous", googleId == null ? 1 : 0);
            JsonObject gamee = new JsonObject();
            gamee.addProperty("level", level);
            gamee.addProperty("experience", experience);
            gamee.addProperty("gameplays", 0);
            JsonObject about = new JsonObject();
            about.addProperty("isNewRegistration", isNewRegistration);
            about.addProperty("shareUrl", "https://prizes.app.example/invite?referral_code=" + shareCode());
            JsonObject settings = new JsonObject();
            settings.addProperty("pushNotifications", pushNotifications);
            JsonObject profile = new JsonObject();
            profile.addProperty("id", id);
            profile.add("personal", personal);
            profile.add("identities", identities);
            profile.add("gamee", gamee);
            profile.add("about", about);
            profile.add("settings", settings);
            return profile;
        }

        JsonObject balances() {
            JsonObject progress = new JsonObject();
            progress.addProperty("exp", experience);
            progress.addProperty("level", level);
            JsonObject balances = new JsonObject();
            JsonArray assets = new JsonArray();
            balances.add("assets", assets);
            balances.add("tickets", token("TICKET", "Tickets", tickets * 1_000_000L));
            balances.add("gems", token("GEM", "Gems", gems * 1_000_000L));
            balances.add("money", token("MONEY", "Money", usdCents * 10_000L));
            balances.add("progress", progress);
            // The user the system property "standin.bannedUser" names (by id) is banned.
            balances.addProperty("isBanned", String.valueOf(id).equals(System.getProperty("standin.bannedUser")));
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            if (disableAdsUntil != null) {
                balances.addProperty("disableAds", iso.format(disableAdsUntil));
            }
            if (premiumUntil != null) {
                balances.addProperty("premiumUntilTimestamp", iso.format(premiumUntil));
            }
            // The user the system property "standin.adFreeUser" names (by id) has no ads until tomorrow.
            if (String.valueOf(id).equals(System.getProperty("standin.adFreeUser"))) {
                balances.addProperty("disableAds", iso.format(new Date(System.currentTimeMillis() + 86_400_000L)));
            }
            return balances;
        }
    }

    private static final class NewGame {
        final int id;
        final String name;
        final String tag;
        final int release;

        NewGame(int id, String name, String tag, int release) {
            this.id = id;
            this.name = name;
            this.tag = tag;
            this.release = release;
        }

        JsonObject json(int myScore) {
            JsonObject releaseJson = new JsonObject();
            releaseJson.addProperty("number", release);
            releaseJson.addProperty("installPackage", "games/" + id + "/release-" + release + ".zip");
            JsonObject game = new JsonObject();
            game.addProperty("id", id);
            game.addProperty("name", name);
            game.addProperty("image", "");
            game.add("release", releaseJson);
            game.addProperty("tag", tag);
            game.addProperty("myScore", myScore);
            // The code a shared link names the game by: its name in lower case, words joined by dashes.
            game.addProperty("code", name.toLowerCase(java.util.Locale.ROOT).replace(' ', '-'));
            return game;
        }
    }
}
