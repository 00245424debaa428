// Stand-in for the reward features of the app's JSON-RPC backend (not rebuilt); AppBackend hands it these methods.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lucky games, the daily check-in, the piggy bank and mining, kept per user in memory.
 *
 * <p>Lucky games: a main wheel paid with tickets, a free wheel a partner unlocks with a code, a
 * limited number of spins a day each. A spin pays one of the game's prizes; which one follows from
 * the user and the number of spins so far. A spin the user cannot pay for, a locked game or a used
 * up day is refused.
 *
 * <p>Daily check-in: a day's gift can be claimed once a day (and a premium pass holder's premium gift with it); the
 * streak is the day of the run (1-based), which starts again after a missed day or after the last day.
 *
 * <p>Raffles: an instant-money raffle (free stamps, each paying tickets at once) and a weekly cash
 * raffle (a stamp costs tickets). Stamps are numbered in the order they are handed out, a user
 * holds at most the raffle's maximum, and a guest has to sign up first. Last week's cash raffle is
 * drawn: every user holds the stamp of their user id, the drawn stamp is the first user's; it is
 * listed to claim until claimed, and its claim pays the cash prize to the winner, tickets to the others.
 *
 * <p>Lotto: one weekly lotto; an entry is five different numbers and a lucky number (each below
 * LOTTO_NUMBERS), paid with tickets, once per user; a guest has to sign up first.
 * An entry is listed to claim at once; claiming it pays it, once, against the drawn numbers (LOTTO_DRAWN).
 *
 * <p>Weekly draws: the user puts tickets into a draw, as many times as the balance allows; a
 * partner's draw is locked until the user unlocks it with its code. The winners are the entrants
 * with the most tickets put in. Each entrant holding a place has the draw's win among their
 * activities (its id is the draw's) until it is claimed; the claim pays the place's cash.
 *
 * <p>With the system property "standin.adEntries" set, the lotto, the lucky games and the instant raffle's stamp are offered
 * for an ad (the app shows a rewarded ad before it enters, spins or stamps; the server then takes no tickets for it), and the
 * mining booster too (its saved ad action boosts the running session of the event it names).
 * With "standin.moneyEntries" set, a lucky game's entry is paid in cash cents instead of tickets.
 * With "standin.instantCash" set, an instant raffle's stamp pays cash (RAFFLE_INSTANT_CASH_CENTS) instead of tickets.
 * With "standin.noMining" set, no mining event runs.
 */
final class RewardsBackend {
    static final int ERROR_NOT_ENOUGH_FUNDS = -32010;
    static final int ERROR_LOCKED = -32011;
    static final int ERROR_NO_SPIN_LEFT = -32012;
    static final int ERROR_WRONG_CODE = -32013;
    static final int ERROR_ALREADY_CLAIMED = -32014;
    static final int ERROR_NOT_FOUND = -32015;
    static final int ERROR_SIGN_UP_FIRST = 1073;

    static final int CHECKIN_DAYS = 14;
    /** The piggy bank fills with a tenth of the tickets won (spins, daily gifts) up to this. */
    static final int PIGGY_BANK_CAPACITY = 50;

    private static final List<String> METHODS = List.of(
            "luckyGame.getAll", "luckyGame.spin", "luckyGame.unlock",
            "dailyCheckin.getInformation", "dailyCheckin.claim",
            "piggyBank.getInfo",
            "raffle.getAll", "raffle.get", "raffle.getStamp", "raffle.claim",
            "mining.getAll", "mining.get", "mining.getUpgrades", "mining.start", "mining.claim", "mining.purchaseBoost",
            "mining.upgrade", "mining.customUpgrade",
            "lotto.getAll", "lotto.enter", "lotto.claim",
            "draw.getAll", "draw.enter", "draw.unlock", "draw.getWinners",
            "activity.getAll", "activity.claim");

    /** A failed call: its JSON-RPC error code and reason. */
    static final class RpcFailure extends Exception {
        final int code;

        RpcFailure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class LuckyGame {
        final int id;
        final String name;
        final boolean main;
        final int entryTickets;
        final String password;
        final int attemptsPerPeriod;
        final int[] prizeTickets;

        LuckyGame(int id, String name, boolean main, int entryTickets, String password, int attemptsPerPeriod, int... prizeTickets) {
            this.id = id;
            this.name = name;
            this.main = main;
            this.entryTickets = entryTickets;
            this.password = password;
            this.attemptsPerPeriod = attemptsPerPeriod;
            this.prizeTickets = prizeTickets;
        }

        int prizeId(int index) {
            return id * 100 + index + 1;
        }
    }

    private final List<LuckyGame> luckyGames = List.of(
            new LuckyGame(1, "Wheel of Fortune", true, 10, null, 10, 5, 10, 20, 50, 5, 10, 100, 200),
            new LuckyGame(2, "Partner Wheel", false, 0, "SPRING", 1, 1, 2, 5, 10, 1, 2),
            new LuckyGame(3, "Golden Wheel", false, 1000, null, 1, 500, 1000, 2000, 5000));

    private static final class Raffle {
        final int id;
        final String name;
        final boolean instant;
        final String entranceType;
        final int entryFeeTickets;
        final int maxStampsPerUser;
        final Integer moneyUsdCents;

        Raffle(int id, String name, boolean instant, String entranceType, int entryFeeTickets, int maxStampsPerUser, Integer moneyUsdCents) {
            this.id = id;
            this.name = name;
            this.instant = instant;
            this.entranceType = entranceType;
            this.entryFeeTickets = entryFeeTickets;
            this.maxStampsPerUser = maxStampsPerUser;
            this.moneyUsdCents = moneyUsdCents;
        }
    }

    static final int RAFFLE_STAMP_DIGITS = 4;
    /** Every stamp number of RAFFLE_STAMP_DIGITS digits handed out: the raffle is full. */
    static final int RAFFLE_CAPACITY = 9999;

    private final List<Raffle> raffles = List.of(
            new Raffle(1, "Instant Cash Raffle", true, "free", 0, 5, null),
            new Raffle(2, "Weekly Cash Raffle", false, "tickets", 5, 10, 1000));

    private final Raffle drawnRaffle = new Raffle(3, "Last Week's Cash Raffle", false, "tickets", 5, 10, 1000);
    static final int RAFFLE_DRAWN_STAMP = 1000;
    static final int RAFFLE_CONSOLATION_TICKETS = 10;
    /** An instant raffle's stamp pays this cash with the system property "standin.instantCash" set. */
    static final int RAFFLE_INSTANT_CASH_CENTS = 100;
    /** Ids of the users who claimed the drawn raffle. */
    private final Set<Integer> raffleClaimed = new HashSet<>();

    /** User id and raffle id to the user's stamps; raffle id to the stamps handed out. */
    private final Map<String, List<Integer>> raffleStamps = new HashMap<>();
    private final Map<Integer, Integer> stampsIssued = new HashMap<>();

    private static final class Draw {
        final int id;
        final String name;
        final String code;
        final int entryTickets;
        final int mainPrizeUsdCents;

        Draw(int id, String name, String code, int entryTickets, int mainPrizeUsdCents) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.entryTickets = entryTickets;
            this.mainPrizeUsdCents = mainPrizeUsdCents;
        }
    }

    private final List<Draw> draws = List.of(
            new Draw(1, "Weekly Cash Draw", null, 1, 10000),
            new Draw(2, "Partner Draw", "SUMMER", 1, 2500));

    /** User id and draw id to the tickets the user put in. */
    private final Map<String, Integer> drawTickets = new HashMap<>();
    /** Draw id to the users who put tickets in, in the order they first entered. */
    private final Map<Integer, Map<Integer, AppBackend.User>> drawEntrants = new HashMap<>();
    /** User id to the ids of the draws whose win that user claimed. */
    private final Map<Integer, Set<Integer>> drawWinsClaimed = new HashMap<>();
    /** User id to the ids of the draws that user unlocked. */
    private final Map<Integer, Set<Integer>> drawsUnlocked = new HashMap<>();

    static final int LOTTO_ID = 1;
    static final int LOTTO_NUMBERS = 60;
    static final int LOTTO_ENTRY_TICKETS = 5;
    static final int LOTTO_PRIZE_TIERS = 8;
    /** User id to the user's lotto entry: five numbers, then the lucky number. */
    private final Map<Integer, int[]> lottoEntries = new HashMap<>();
    /** The lotto's drawn numbers and lucky number, the same for every claim. */
    static final int[] LOTTO_DRAWN = {3, 14, 25, 40, 51};
    static final int LOTTO_DRAWN_BONUS = 7;
    /** Ids of the users whose lotto entry has been claimed. */
    private final Set<Integer> lottoClaimed = new HashSet<>();

    /** User id to the ids of the games that user unlocked. */
    private final Map<Integer, Set<Integer>> unlocked = new HashMap<>();
    /** User id and game id to the spins of the current day. */
    private final Map<String, Integer> spinsToday = new HashMap<>();
    private final Map<Integer, Integer> spinsTotal = new HashMap<>();
    private final Map<Integer, Long> spinDay = new HashMap<>();
    /** User id to the consecutive days claimed and the day of the last claim. */
    private final Map<Integer, Integer> streaks = new HashMap<>();
    private final Map<Integer, Long> lastClaimDay = new HashMap<>();
    private final Map<Integer, Integer> ticketsWon = new HashMap<>();

    /** The users who registered with a user's share code (AppBackend's squad). */
    private final java.util.function.Function<AppBackend.User, List<AppBackend.User>> invitedBy;

    RewardsBackend(java.util.function.Function<AppBackend.User, List<AppBackend.User>> invitedBy) {
        this.invitedBy = invitedBy;
    }

    boolean answers(String method) {
        return METHODS.contains(method);
    }

    JsonObject answer(String method, JsonObject params, AppBackend.User user) throws RpcFailure {
        switch (method) {
            case "luckyGame.getAll": {
                JsonArray games = new JsonArray();
                for (LuckyGame game : luckyGames) {
                    games.add(luckyGameJson(game, user));
                }
                JsonObject result = new JsonObject();
                result.add("luckyGames", games);
                return result;
            }
            case "luckyGame.spin":
                return spin(findGame(params), user);
            case "luckyGame.unlock": {
                LuckyGame game = findGame(params);
                if (!codeMatches(game.password, params, "password")) {
                    throw new RpcFailure(ERROR_WRONG_CODE, "Wrong code");
                }
                unlocked.computeIfAbsent(user.id, k -> new HashSet<>()).add(game.id);
                JsonObject result = new JsonObject();
                result.add("luckyGame", luckyGameJson(game, user));
                return result;
            }
            case "raffle.getAll": {
                JsonArray instant = new JsonArray();
                JsonArray supported = new JsonArray();
                for (Raffle raffle : raffles) {
                    (raffle.instant ? instant : supported).add(raffleJson(raffle, user));
                }
                JsonObject result = new JsonObject();
                result.add("activeInstantMoneyRaffles", instant);
                result.add("supportedActive", supported);
                JsonArray toClaim = new JsonArray();
                if (!raffleClaimed.contains(user.id)) {
                    toClaim.add(drawnRaffleJson(user));
                }
                result.add("supportedToClaimReward", toClaim);
                return result;
            }
            case "raffle.get": {
                JsonObject result = new JsonObject();
                result.add("raffle", raffleJson(findRaffle(params), user));
                return result;
            }
            case "raffle.getStamp":
                return stamp(findRaffle(params), user);
            case "raffle.claim":
                return claimRaffle(params, user);
            case "dailyCheckin.getInformation":
                return checkinInformation(user);
            case "dailyCheckin.claim":
                return claimCheckin(user);
            case "piggyBank.getInfo": {
                JsonObject settings = new JsonObject();
                settings.addProperty("appPiggyBankEnabled", true);
                settings.addProperty("piggyBankCapacity", PIGGY_BANK_CAPACITY);
                JsonObject result = new JsonObject();
                result.add("settings", settings);
                result.addProperty("piggyBankTickets", Math.min(PIGGY_BANK_CAPACITY, ticketsWon.getOrDefault(user.id, 0) / 10));
                return result;
            }
            case "lotto.getAll": {
                JsonArray active = new JsonArray();
                active.add(lottoJson(user));
                JsonObject result = new JsonObject();
                JsonArray toClaim = new JsonArray();
                if (lottoEntries.containsKey(user.id) && !lottoClaimed.contains(user.id)) {
                    toClaim.add(lottoJson(user));
                }
                result.add("active", active);
                result.add("toClaimReward", toClaim);
                return result;
            }
            case "lotto.enter":
                return enterLotto(params, user);
            case "lotto.claim":
                return claimLotto(params, user);
            case "draw.getAll": {
                JsonArray list = new JsonArray();
                for (Draw draw : AppBackend.page(params, draws)) {
                    list.add(drawJson(draw, user));
                }
                JsonObject result = new JsonObject();
                result.add("draws", list);
                return result;
            }
            case "draw.enter":
                return enterDraw(params, user);
            case "draw.getWinners":
                return drawWinners(findDraw(params), user);
            case "activity.getAll": {
                JsonArray activities = new JsonArray();
                for (Draw draw : draws) {
                    int rank = places(draw).indexOf(user) + 1;
                    if (rank > 0 && !drawWinsClaimed.getOrDefault(user.id, Set.of()).contains(draw.id)) {
                        activities.add(drawWinActivity(draw, rank));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("activities", activities);
                return result;
            }
            case "activity.claim": {
                JsonArray claimed = new JsonArray();
                JsonArray rewards = new JsonArray();
                for (com.google.gson.JsonElement id : params.getAsJsonArray("activityIds")) {
                    Draw draw = findDraw(drawParams(id.getAsInt()));
                    int rank = places(draw).indexOf(user) + 1;
                    if (rank == 0 || !drawWinsClaimed.computeIfAbsent(user.id, k -> new HashSet<>()).add(draw.id)) {
                        throw new RpcFailure(ERROR_ALREADY_CLAIMED, "Nothing to claim");
                    }
                    user.usdCents += prizeUsdCents(draw, rank);
                    JsonObject activity = drawWinActivity(draw, rank);
                    activity.addProperty("isClaimed", true);
                    claimed.add(activity);
                    rewards.add(AppBackend.token("MONEY", "Cash", prizeUsdCents(draw, rank) * 10_000L));
                }
                JsonObject result = new JsonObject();
                result.add("activities", claimed);
                result.add("rewards", rewards);
                return result;
            }
            case "draw.unlock": {
                Draw draw = findDraw(params);
                if (!codeMatches(draw.code, params, "code")) {
                    throw new RpcFailure(ERROR_WRONG_CODE, "Wrong code");
                }
                drawsUnlocked.computeIfAbsent(user.id, k -> new HashSet<>()).add(draw.id);
                JsonObject result = new JsonObject();
                result.add("draw", drawJson(draw, user));
                return result;
            }
            case "mining.getAll": {
                JsonArray events = new JsonArray();
                if (!Boolean.getBoolean("standin.noMining")) {
                    events.add(miningJson(user, village));
                    events.add(miningJson(user, friendsMining));
                }
                JsonObject result = new JsonObject();
                result.add("miningEventsList", events);
                return result;
            }
            case "mining.get":
                return miningResult(user, findMining(params));
            case "mining.getUpgrades":
                return miningUpgrades(user, findMining(params));
            case "mining.start": {
                MiningEvent event = findMining(params);
                if (isLocked(event, user)) {
                    if (!codeMatches(partnerCode(event), params, "code")) {
                        throw new RpcFailure(ERROR_WRONG_CODE, "Wrong code");
                    }
                    event.unlocked.add(user.id);
                }
                return startMining(user, event);
            }
            case "mining.claim":
                return claimMining(user, findMining(params));
            case "mining.purchaseBoost":
                return purchaseBoost(user, findMining(params));
            case "mining.upgrade":
                return upgradeMining(user, findMining(params), params.has("type") ? params.get("type").getAsString() : "");
            case "mining.customUpgrade":
                if (findMining(params) != village) {
                    throw new RpcFailure(ERROR_NOT_FOUND, "The event has no village");
                }
                return buyUpgrade(user, params.has("upgradeId") ? params.get("upgradeId").getAsInt() : 0);
            default:
                throw new RpcFailure(AppBackend.ERROR_METHOD_NOT_FOUND, "Method not found");
        }
    }

    /** The piggy bank's ad was watched: its tickets go to the user and it starts empty again. */
    void breakPiggyBank(AppBackend.User user) {
        user.tickets += Math.min(PIGGY_BANK_CAPACITY, ticketsWon.getOrDefault(user.id, 0) / 10);
        ticketsWon.remove(user.id);
    }

    private Raffle findRaffle(JsonObject params) throws RpcFailure {
        int id = params.has("raffleId") ? params.get("raffleId").getAsInt() : 0;
        for (Raffle raffle : raffles) {
            if (raffle.id == id) {
                return raffle;
            }
        }
        throw new RpcFailure(ERROR_NOT_FOUND, "Unknown raffle");
    }

    private List<Integer> stampsOf(Raffle raffle, AppBackend.User user) {
        return raffleStamps.computeIfAbsent(user.id + "/" + raffle.id, k -> new ArrayList<>());
    }

    /**
     * Hands the user the raffle's next stamp, paid with its entry fee; an instant raffle's stamp
     * pays tickets at once. A full raffle, or a user holding the maximum, gives stamp 0 and no
     * reward.
     */
    private JsonObject stamp(Raffle raffle, AppBackend.User user) throws RpcFailure {
        if (user.googleId == null) {
            throw new RpcFailure(ERROR_SIGN_UP_FIRST, "Sign up to collect stamps");
        }
        List<Integer> stamps = stampsOf(raffle, user);
        JsonObject result = new JsonObject();
        if (stamps.size() >= raffle.maxStampsPerUser || isFull(raffle)) {
            result.addProperty("stamp", 0);
            return result;
        }
        if (user.tickets < raffle.entryFeeTickets) {
            throw new RpcFailure(ERROR_NOT_ENOUGH_FUNDS, "Not enough tickets");
        }
        user.tickets -= raffle.entryFeeTickets;
        int stamp = stampsIssued.merge(raffle.id, 1, Integer::sum);
        stamps.add(stamp);
        result.addProperty("stamp", stamp);
        if (raffle.instant) {
            boolean cash = Boolean.getBoolean("standin.instantCash");
            int tickets = cash ? 0 : (stamp % 4 + 1) * 5;
            int usdCents = cash ? RAFFLE_INSTANT_CASH_CENTS : 0;
            user.tickets += tickets;
            user.usdCents += usdCents;
            ticketsWon.merge(user.id, tickets, Integer::sum);
            JsonObject reward = new JsonObject();
            reward.addProperty("ticketsCount", tickets);
            reward.addProperty("usdCents", usdCents);
            result.add("reward", reward);
        }
        return result;
    }

    /** Pays the drawn raffle once: its cash prize to the holder of the drawn stamp, tickets to the others. */
    private JsonObject claimRaffle(JsonObject params, AppBackend.User user) throws RpcFailure {
        if (!params.has("raffleId") || params.get("raffleId").getAsInt() != drawnRaffle.id) {
            throw new RpcFailure(ERROR_NOT_FOUND, "Unknown raffle");
        }
        if (!raffleClaimed.add(user.id)) {
            throw new RpcFailure(ERROR_ALREADY_CLAIMED, "Already claimed");
        }
        boolean won = user.id == RAFFLE_DRAWN_STAMP;
        JsonObject reward = new JsonObject();
        reward.addProperty("ticketsCount", won ? 0 : RAFFLE_CONSOLATION_TICKETS);
        reward.addProperty("usdCents", won ? drawnRaffle.moneyUsdCents : 0);
        if (won) {
            user.usdCents += drawnRaffle.moneyUsdCents;
        } else {
            user.tickets += RAFFLE_CONSOLATION_TICKETS;
        }
        JsonObject result = new JsonObject();
        result.add("reward", reward);
        return result;
    }

    private JsonObject drawnRaffleJson(AppBackend.User user) {
        JsonObject json = raffleJson(drawnRaffle, user);
        JsonArray userStamps = new JsonArray();
        userStamps.add(user.id);
        json.add("userStamps", userStamps);
        json.addProperty("endTimestamp", today(-1));
        JsonObject winner = new JsonObject();
        winner.addProperty("stamp", RAFFLE_DRAWN_STAMP);
        json.add("winnerData", winner);
        return json;
    }

    private JsonObject enterLotto(JsonObject params, AppBackend.User user) throws RpcFailure {
        if (!params.has("lottoId") || params.get("lottoId").getAsInt() != LOTTO_ID) {
            throw new RpcFailure(ERROR_NOT_FOUND, "Unknown lotto");
        }
        if (user.googleId == null) {
            throw new RpcFailure(ERROR_SIGN_UP_FIRST, "Sign up to enter the lotto");
        }
        if (lottoEntries.containsKey(user.id)) {
            throw new RpcFailure(ERROR_ALREADY_CLAIMED, "Already entered");
        }
        JsonArray numbers = params.has("numbers") ? params.getAsJsonArray("numbers") : new JsonArray();
        Set<Integer> distinct = new HashSet<>();
        int[] entry = new int[6];
        for (int i = 0; i < numbers.size(); i++) {
            int number = numbers.get(i).getAsInt();
            if (i < 5) entry[i] = number;
            if (number >= 0 && number < LOTTO_NUMBERS) distinct.add(number);
        }
        int bonus = params.has("bonusNumber") ? params.get("bonusNumber").getAsInt() : -1;
        if (numbers.size() != 5 || distinct.size() != 5 || bonus < 0 || bonus >= LOTTO_NUMBERS) {
            throw new RpcFailure(AppBackend.ERROR_INVALID_PARAMS, "Pick five different numbers and a lucky number");
        }
        // An entry offered for an ad takes no tickets.
        int entryTickets = Boolean.getBoolean("standin.adEntries") ? 0 : LOTTO_ENTRY_TICKETS;
        if (user.tickets < entryTickets) {
            throw new RpcFailure(ERROR_NOT_ENOUGH_FUNDS, "Not enough tickets");
        }
        user.tickets -= entryTickets;
        entry[5] = bonus;
        lottoEntries.put(user.id, entry);
        JsonObject result = new JsonObject();
        result.add("lotto", lottoJson(user));
        return result;
    }

    /**
     * Pays the user's entry against the drawn numbers, once, at the tier the lotto's prize table
     * (the app's how-it-works sheet) gives: the number of drawn numbers matched, and from four
     * matches on a tier of its own with the lucky number (4, 4 + lucky, 5, 5 + lucky: tiers 4 to 7).
     */
    private JsonObject claimLotto(JsonObject params, AppBackend.User user) throws RpcFailure {
        if (!params.has("lottoId") || params.get("lottoId").getAsInt() != LOTTO_ID) {
            throw new RpcFailure(ERROR_NOT_FOUND, "Unknown lotto");
        }
        int[] entry = lottoEntries.get(user.id);
        if (entry == null) {
            throw new RpcFailure(ERROR_NOT_FOUND, "No entry to claim");
        }
        if (!lottoClaimed.add(user.id)) {
            throw new RpcFailure(ERROR_ALREADY_CLAIMED, "Already claimed");
        }
        int tier = 0;
        JsonArray drawn = new JsonArray();
        for (int number : LOTTO_DRAWN) {
            drawn.add(number);
            for (int i = 0; i < 5; i++) {
                if (entry[i] == number) tier++;
            }
        }
        tier = tier < 4 ? tier : 2 * tier - 4 + (entry[5] == LOTTO_DRAWN_BONUS ? 1 : 0);
        int amount = (int) Math.pow(10, tier);
        JsonObject reward = new JsonObject();
        reward.addProperty("ticketsCount", tier <= 3 ? amount : 0);
        reward.addProperty("usdCents", tier > 3 ? amount : 0);
        if (tier <= 3) {
            user.tickets += amount;
        } else {
            user.usdCents += amount;
        }
        JsonObject result = new JsonObject();
        result.add("lotto", lottoJson(user));
        result.add("chosenNumbers", drawn);
        result.addProperty("chosenBonusNumber", LOTTO_DRAWN_BONUS);
        result.add("reward", reward);
        return result;
    }

    private JsonObject lottoJson(AppBackend.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", LOTTO_ID);
        json.addProperty("entranceType", Boolean.getBoolean("standin.adEntries") ? "ads" : "tickets");
        json.addProperty("entryFeeTickets", LOTTO_ENTRY_TICKETS);
        json.addProperty("endTimestamp", today(7));
        JsonArray prizes = new JsonArray();
        int firstPlace = 0;
        for (int tier = 0; tier < LOTTO_PRIZE_TIERS; tier++) {
            // Each tier pays ten times the one below: tickets up to tier 3, cash above.
            int amount = (int) Math.pow(10, tier);
            JsonObject prize = new JsonObject();
            prize.addProperty("tier", tier);
            prize.addProperty("ticketsCount", tier <= 3 ? amount : 0);
            prize.addProperty("moneyUsdCents", tier > 3 ? amount : 0);
            prizes.add(prize);
            firstPlace = tier > 3 ? amount : firstPlace;
        }
        json.add("prizes", prizes);
        json.addProperty("firstPlaceUsdCents", firstPlace);
        int[] entry = lottoEntries.get(user.id);
        if (entry != null) {
            JsonArray numbers = new JsonArray();
            for (int i = 0; i < 5; i++) numbers.add(entry[i]);
            JsonObject userNumbers = new JsonObject();
            userNumbers.add("numbers", numbers);
            userNumbers.addProperty("bonusNumber", entry[5]);
            json.add("userNumbers", userNumbers);
        }
        return json;
    }

    private boolean isFull(Raffle raffle) {
        return stampsIssued.getOrDefault(raffle.id, 0) >= RAFFLE_CAPACITY;
    }

    private JsonObject raffleJson(Raffle raffle, AppBackend.User user) {
        List<Integer> stamps = stampsOf(raffle, user);
        JsonArray userStamps = new JsonArray();
        stamps.forEach(userStamps::add);
        JsonObject json = new JsonObject();
        json.addProperty("id", raffle.id);
        json.addProperty("name", raffle.name);
        json.addProperty("endTimestamp", today(7));
        // With "standin.adEntries" the instant raffle's stamp is offered for an ad.
        json.addProperty("entranceType", raffle.instant && Boolean.getBoolean("standin.adEntries") ? "ads" : raffle.entranceType);
        json.addProperty("entryFeeTickets", raffle.entryFeeTickets);
        json.addProperty("stampDigitCount", RAFFLE_STAMP_DIGITS);
        json.addProperty("maxStampCountPerUser", raffle.maxStampsPerUser);
        json.add("userStamps", userStamps);
        json.addProperty("isFull", isFull(raffle));
        json.addProperty("isMoneyPrize", raffle.moneyUsdCents != null);
        if (raffle.moneyUsdCents != null) {
            json.addProperty("moneyUsdCents", raffle.moneyUsdCents);
        }
        json.addProperty("isInstantMoneyType", raffle.instant);
        return json;
    }

    private Draw findDraw(JsonObject params) throws RpcFailure {
        int id = params.has("drawId") ? params.get("drawId").getAsInt() : 0;
        for (Draw draw : draws) {
            if (draw.id == id) {
                return draw;
            }
        }
        throw new RpcFailure(ERROR_NOT_FOUND, "Unknown draw");
    }

    private boolean isLocked(Draw draw, AppBackend.User user) {
        return draw.code != null && !drawsUnlocked.getOrDefault(user.id, Set.of()).contains(draw.id);
    }

    /** Puts whole tickets (inputMicroToken / 1,000,000) into the draw; at least its entry fee. */
    private JsonObject enterDraw(JsonObject params, AppBackend.User user) throws RpcFailure {
        Draw draw = findDraw(params);
        if (isLocked(draw, user)) {
            throw new RpcFailure(ERROR_LOCKED, "Unlock the draw first");
        }
        long input = params.has("inputMicroToken") ? params.get("inputMicroToken").getAsLong() : 0L;
        long tickets = input / 1_000_000L;
        if (tickets < draw.entryTickets) {
            throw new RpcFailure(AppBackend.ERROR_INVALID_PARAMS, "Enter at least the entry fee");
        }
        if (tickets > user.tickets) {
            throw new RpcFailure(ERROR_NOT_ENOUGH_FUNDS, "Not enough tickets");
        }
        user.tickets -= (int) tickets;
        drawTickets.merge(user.id + ":" + draw.id, (int) tickets, Integer::sum);
        drawEntrants.computeIfAbsent(draw.id, k -> new LinkedHashMap<>()).put(user.id, user);
        JsonObject result = new JsonObject();
        result.add("draw", drawJson(draw, user));
        return result;
    }

    /**
     * The draw's places: its entrants by tickets put in, most first (the earlier entrant first on
     * a tie); rank 1 wins the main prize, ranks 2 to 10 the secondary prize. The user's own place
     * is myRanking, absent for a user outside the places.
     */
    private JsonObject drawWinners(Draw draw, AppBackend.User user) {
        List<AppBackend.User> entrants = places(draw);
        JsonObject result = new JsonObject();
        JsonArray winners = new JsonArray();
        for (int i = 0; i < entrants.size(); i++) {
            JsonObject place = new JsonObject();
            place.add("user", entrants.get(i).flatProfile());
            place.addProperty("rank", i + 1);
            place.add("reward", AppBackend.token("MONEY", "Cash", prizeUsdCents(draw, i + 1) * 10_000L));
            winners.add(place);
            if (entrants.get(i).id == user.id) {
                result.add("myRanking", place);
            }
        }
        result.add("draw", drawJson(draw, user));
        result.add("winners", winners);
        return result;
    }

    /** The draw's places, ranks 1 to 10: its entrants by tickets put in, most first (the earlier entrant first on a tie). */
    private List<AppBackend.User> places(Draw draw) {
        List<AppBackend.User> entrants = new ArrayList<>(drawEntrants.getOrDefault(draw.id, Map.of()).values());
        entrants.sort((a, b) -> drawTickets.get(b.id + ":" + draw.id) - drawTickets.get(a.id + ":" + draw.id));
        return entrants.subList(0, Math.min(10, entrants.size()));
    }

    /** Rank 1 wins the main prize, the other places a tenth of it. */
    private static int prizeUsdCents(Draw draw, int rank) {
        return rank == 1 ? draw.mainPrizeUsdCents : draw.mainPrizeUsdCents / 10;
    }

    private static JsonObject drawParams(int drawId) {
        JsonObject params = new JsonObject();
        params.addProperty("drawId", drawId);
        return params;
    }

    private JsonObject drawWinActivity(Draw draw, int rank) {
        JsonObject metadata = new JsonObject();
        metadata.addProperty("drawId", draw.id);
        metadata.addProperty("drawName", draw.name);
        metadata.addProperty("rank", rank);
        JsonArray tokens = new JsonArray();
        tokens.add(AppBackend.token("MONEY", "Cash", prizeUsdCents(draw, rank) * 10_000L));
        JsonObject rewards = new JsonObject();
        rewards.add("virtualTokens", tokens);
        rewards.add("assetPacks", new JsonArray());
        JsonObject activity = new JsonObject();
        activity.addProperty("id", draw.id);
        activity.addProperty("type", rank == 1 ? "draw_winner" : "draw_secondary_winner");
        activity.addProperty("read", false);
        activity.addProperty("createdTimestamp", today(0));
        activity.addProperty("isClaimed", false);
        activity.add("rewards", rewards);
        activity.add("metadata", metadata);
        return activity;
    }

    private JsonObject drawJson(Draw draw, AppBackend.User user) {
        int participants = 0;
        for (Map.Entry<String, Integer> entry : drawTickets.entrySet()) {
            if (entry.getKey().endsWith(":" + draw.id) && entry.getValue() > 0) {
                participants++;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", draw.id);
        json.addProperty("name", draw.name);
        json.addProperty("description", draw.name + ": the more tickets you put in, the better your chance.");
        json.addProperty("url", draw.code != null ? "https://partner.example/" + draw.id : "");
        json.addProperty("coverImage", StandInServer.baseUrl() + "images/draw-" + draw.id + "-cover.png");
        json.addProperty("detailImage", StandInServer.baseUrl() + "images/draw-" + draw.id + ".png");
        json.addProperty("endTimestamp", today(7));
        json.addProperty("participantsCount", participants);
        json.addProperty("isLocked", isLocked(draw, user));
        json.add("entryFeeVirtualToken", AppBackend.token("TICKET", "Tickets", draw.entryTickets * 1_000_000L));
        json.add("mainPrizeVirtualToken", AppBackend.token("MONEY", "Cash", draw.mainPrizeUsdCents * 10_000L));
        json.add("fullPrizePool", AppBackend.token("MONEY", "Cash", draw.mainPrizeUsdCents * 10_000L * 2));
        json.add("myInputVirtualToken", AppBackend.token("TICKET", "Tickets",
                drawTickets.getOrDefault(user.id + ":" + draw.id, 0) * 1_000_000L));
        JsonArray secondary = new JsonArray();
        JsonObject second = new JsonObject();
        second.addProperty("fromRank", 2);
        second.addProperty("toRank", 10);
        second.add("prizeVirtualToken", AppBackend.token("MONEY", "Cash", draw.mainPrizeUsdCents * 1_000L));
        secondary.add(second);
        json.add("secondaryPrizes", secondary);
        return json;
    }

    private LuckyGame findGame(JsonObject params) throws RpcFailure {
        int id = params.has("luckyGameId") ? params.get("luckyGameId").getAsInt() : 0;
        for (LuckyGame game : luckyGames) {
            if (game.id == id) {
                return game;
            }
        }
        throw new RpcFailure(ERROR_NOT_FOUND, "Unknown lucky game");
    }

    private boolean isLocked(LuckyGame game, AppBackend.User user) {
        return game.password != null && !unlocked.getOrDefault(user.id, Set.of()).contains(game.id);
    }

    private int spinsToday(LuckyGame game, AppBackend.User user) {
        String key = user.id + "/" + game.id;
        if (spinDay.getOrDefault(user.id, -1L) != today()) {
            spinsToday.keySet().removeIf(k -> k.startsWith(user.id + "/"));
            spinDay.put(user.id, today());
        }
        return spinsToday.getOrDefault(key, 0);
    }

    private JsonObject spin(LuckyGame game, AppBackend.User user) throws RpcFailure {
        if (isLocked(game, user)) {
            throw new RpcFailure(ERROR_LOCKED, "Lucky game is locked");
        }
        int spins = spinsToday(game, user);
        if (spins >= game.attemptsPerPeriod) {
            throw new RpcFailure(ERROR_NO_SPIN_LEFT, "No spin left today");
        }
        boolean money = Boolean.getBoolean("standin.moneyEntries");
        int entry = entryOf(game);
        if ((money ? user.usdCents : user.tickets) < entry) {
            throw new RpcFailure(ERROR_NOT_ENOUGH_FUNDS, "Not enough tickets");
        }
        if (money) {
            user.usdCents -= entry;
        } else {
            user.tickets -= entry;
        }
        spinsToday.put(user.id + "/" + game.id, spins + 1);
        int total = spinsTotal.merge(user.id, 1, Integer::sum);
        int index = Math.floorMod(user.id * 31 + total * 7, game.prizeTickets.length);
        user.tickets += game.prizeTickets[index];
        ticketsWon.merge(user.id, game.prizeTickets[index], Integer::sum);

        JsonArray rewards = new JsonArray();
        JsonObject won = AppBackend.token("TICKET", "Tickets", game.prizeTickets[index] * 1_000_000L);
        if (paysAssetPacks(game)) {
            won.addProperty("assetPackId", game.prizeId(index));
        }
        rewards.add(won);
        JsonObject result = new JsonObject();
        result.addProperty("rewardId", game.prizeId(index));
        result.add("rewards", rewards);
        result.add("luckyGame", luckyGameJson(game, user));
        return result;
    }

    /** With "standin.wheelAssetPacks" set, the main wheel's prizes are asset packs, each holding the prize's tickets. */
    private static boolean paysAssetPacks(LuckyGame game) {
        return game.main && Boolean.getBoolean("standin.wheelAssetPacks");
    }

    private static JsonObject assetPack(int id, JsonObject content) {
        JsonObject item = new JsonObject();
        item.add("virtualToken", content);
        JsonArray contents = new JsonArray();
        contents.add(item);
        JsonObject pack = new JsonObject();
        pack.addProperty("id", id);
        pack.addProperty("name", "Ticket pack");
        pack.addProperty("description", "");
        pack.addProperty("closedImage", "");
        pack.addProperty("openedImage", "");
        pack.addProperty("placeType", "lucky_game");
        pack.addProperty("rewardType", "single");
        pack.add("content", contents);
        return pack;
    }

    private JsonObject luckyGameJson(LuckyGame game, AppBackend.User user) {
        JsonArray rewards = new JsonArray();
        for (int i = 0; i < game.prizeTickets.length; i++) {
            JsonObject reward = new JsonObject();
            reward.addProperty("id", game.prizeId(i));
            reward.addProperty("position", i);
            JsonObject tickets = AppBackend.token("TICKET", "Tickets", game.prizeTickets[i] * 1_000_000L);
            if (paysAssetPacks(game)) {
                reward.add("assetPack", assetPack(game.prizeId(i), tickets));
            } else {
                reward.add("virtualToken", tickets);
            }
            rewards.add(reward);
        }
        JsonObject userJson = new JsonObject();
        userJson.addProperty("spinAvailable", spinsToday(game, user) < game.attemptsPerPeriod);
        userJson.addProperty("nextPeriodStart", today(1));
        userJson.addProperty("entryType", Boolean.getBoolean("standin.adEntries") ? "ad" : "currency");
        long entry = entryOf(game);
        if (Boolean.getBoolean("standin.moneyEntries")) {
            userJson.add("entryVirtualToken", AppBackend.token("MONEY", "Cash", entry * 10_000L));
            userJson.add("entryVirtualTokenBalance", AppBackend.token("MONEY", "Cash", user.usdCents * 10_000L));
        } else {
            userJson.add("entryVirtualToken", AppBackend.token("TICKET", "Tickets", entry * 1_000_000L));
            userJson.add("entryVirtualTokenBalance", AppBackend.token("TICKET", "Tickets", user.tickets * 1_000_000L));
        }

        JsonObject json = new JsonObject();
        json.addProperty("id", game.id);
        json.addProperty("name", game.name);
        json.addProperty("main", game.main);
        json.addProperty("type", "wheel_of_fortune");
        json.addProperty("status", "active");
        json.addProperty("locked", isLocked(game, user));
        json.addProperty("visualId", game.id);
        json.addProperty("attemptsPerPeriod", game.attemptsPerPeriod);
        json.addProperty("periodLength", 1);
        if (game.password != null) {
            json.addProperty("passwordInfo", "Find the code on the partner's page");
        }
        json.add("freeEntryVirtualToken", AppBackend.token("FREE_WOF", "Free Spin", 0L));
        json.add("rewards", rewards);
        json.add("user", userJson);
        return json;
    }

    /**
     * Today's day of the streak (1-based): the day claimed today, or the one to claim today; a
     * missed day or a finished round starts again at day 1.
     */
    private int currentStreak(AppBackend.User user) {
        long last = lastClaimDay.getOrDefault(user.id, Long.MIN_VALUE);
        int claimed = streaks.getOrDefault(user.id, 0);
        if (last == today()) {
            return claimed;
        }
        return last == today() - 1 && claimed < CHECKIN_DAYS ? claimed + 1 : 1;
    }

    private JsonObject checkinInformation(AppBackend.User user) {
        JsonArray days = new JsonArray();
        for (int day = 1; day <= CHECKIN_DAYS; day++) {
            JsonObject ordinary = new JsonObject();
            ordinary.add("virtualToken", AppBackend.token("TICKET", "Tickets", day * 10 * 1_000_000L));
            JsonObject premium = new JsonObject();
            premium.add("virtualToken", AppBackend.token("GEM", "Gems", day * 1_000_000L));
            JsonObject json = new JsonObject();
            json.addProperty("id", day);
            json.add("rewardOrdinary", ordinary);
            json.add("rewardPremium", premium);
            days.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("dailyCheckinDays", days);
        result.addProperty("streak", currentStreak(user));
        result.addProperty("claimedToday", lastClaimDay.getOrDefault(user.id, Long.MIN_VALUE) == today());
        result.addProperty("nextClaimAvailableTimestamp", today(1));
        return result;
    }

    private JsonObject claimCheckin(AppBackend.User user) throws RpcFailure {
        if (lastClaimDay.getOrDefault(user.id, Long.MIN_VALUE) == today()) {
            throw new RpcFailure(ERROR_ALREADY_CLAIMED, "Already claimed today");
        }
        int day = currentStreak(user);
        int tickets = day * 10;
        user.tickets += tickets;
        ticketsWon.merge(user.id, tickets, Integer::sum);
        streaks.put(user.id, day);
        lastClaimDay.put(user.id, today());
        JsonArray rewards = new JsonArray();
        rewards.add(AppBackend.token("TICKET", "Tickets", tickets * 1_000_000L));
        // A premium pass holder gets the day's premium gift (its gems) too.
        if (user.premiumUntil != null && user.premiumUntil.getTime() > System.currentTimeMillis()) {
            user.gems += day;
            rewards.add(AppBackend.token("GEM", "Gems", day * 1_000_000L));
        }
        JsonObject result = new JsonObject();
        result.add("rewards", rewards);
        return result;
    }

    // Mining: two events, each keeping its own sessions and upgrades per user. The main one is paid
    // in gold and builds a village (each level of its speed building raises the rate by a tenth); the other (in silver) is one whose rate invited friends raise, so
    // it sells no speed upgrades (each invited friend with a session of it adds a tenth, up to UPGRADE_CAP), and it claims an ended
    // session by itself (banked when the next one starts). A session yields the storage, which the
    // base rate fills in the system
    // property "standin.miningSessionSeconds" (4 hours unset) and each storage upgrade raises by a
    // tenth; a boost (paid in gems) halves what
    // is left of the running session; the event offers that boost as its booster (twice the speed),
    // telling how long a boost bought now lasts and what it mines in that time.
    // A miner is told how many friends they invited and how many of those have a session of the event.
    // With the system property "standin.miningCode" set, the other event is a partner's, locked for each
    // user until a start carries that code. Each event's pool holds a million tokens, or the micro-tokens in the system
    // property "standin.miningPool", less what its miners have banked; a miner may claim once they have mined the
    // micro-tokens in the system property "standin.minToClaim" (none unset).

    static final int ERROR_SESSION_RUNNING = 1082;
    static final int ERROR_NOTHING_TO_CLAIM = 1083;
    static final int MINING_ID = 1;
    static final int FRIENDS_MINING_ID = 2;
    static final long MINING_RATE = 3_600_000L;
    static final int BOOST_GEMS = 20;
    /** How many speed or storage upgrades can be bought; each adds a tenth of the base. */
    static final int UPGRADE_CAP = 5;
    /** The n-th speed or storage upgrade costs n times this many gems. */
    static final int UPGRADE_GEMS = 10;
    /** A level of a village upgrade costs this much of the mined gold. */
    static final long VILLAGE_UPGRADE_PRICE = 10_000_000L;

    private static final class MiningSession {
        long start;
        long end;
        long amount;
        boolean boosted;
    }

    private static final class MiningEvent {
        final int id;
        final String name;
        final String ticker;
        final String currencyName;
        /** "custom" (a village of upgrades) or "friends" (invited friends raise the rate). */
        final String upgradeType;
        /** User id to the running (or ended, unclaimed) session and what the user has claimed. */
        final Map<Integer, MiningSession> sessions = new HashMap<>();
        final Map<Integer, Long> mined = new HashMap<>();
        /** User id to the speed and storage upgrades bought. */
        final Map<Integer, int[]> improvements = new HashMap<>();
        /** The users who unlocked the event with its code. */
        final Set<Integer> unlocked = new HashSet<>();

        MiningEvent(int id, String name, String ticker, String currencyName, String upgradeType) {
            this.id = id;
            this.name = name;
            this.ticker = ticker;
            this.currencyName = currencyName;
            this.upgradeType = upgradeType;
        }
    }

    private final MiningEvent village = new MiningEvent(MINING_ID, "Gold Mine", "GOLD", "Gold", "custom");
    private final MiningEvent friendsMining = new MiningEvent(FRIENDS_MINING_ID, "Silver Mine", "SILVER", "Silver", "friends");
    /** User id to the level of each village upgrade. */
    private final Map<Integer, int[]> villageLevels = new HashMap<>();
    /** User id to the mined gold spent on village upgrades. */
    private final Map<Integer, Long> spentGold = new HashMap<>();

    /** The mined gold the user still holds. */
    private long gold(AppBackend.User user) {
        return village.mined.getOrDefault(user.id, 0L) - spentGold.getOrDefault(user.id, 0L);
    }

    private int[] improvementsOf(AppBackend.User user, MiningEvent event) {
        return event.improvements.computeIfAbsent(user.id, id -> new int[2]);
    }

    /** The levels of the user's village buildings (speed, storage). */
    private int[] villageLevelsOf(AppBackend.User user) {
        return villageLevels.computeIfAbsent(user.id, id -> new int[2]);
    }

    /** How many of the friends the user invited have a session of the event. */
    private long activeMiners(AppBackend.User user, MiningEvent event) {
        return invitedBy.apply(user).stream().filter(friend -> event.sessions.containsKey(friend.id)).count();
    }

    private long miningRate(AppBackend.User user, MiningEvent event) {
        long raises = event == village ? improvementsOf(user, event)[0] + villageLevelsOf(user)[0]
                : Math.min(UPGRADE_CAP, activeMiners(user, event));
        return MINING_RATE + raises * (MINING_RATE / 10);
    }

    private static long sessionCapacity() {
        return MINING_RATE * sessionMillis() / 3600_000L;
    }

    /** What a session yields: the basic storage and a tenth of it for each storage upgrade bought. */
    private long storageCapacity(AppBackend.User user, MiningEvent event) {
        return sessionCapacity() + improvementsOf(user, event)[1] * (sessionCapacity() / 10);
    }

    /** How long a boost bought now lasts: half of what is left of the running session, or of a whole session before one runs. */
    private long boostMillis(AppBackend.User user, MiningEvent event, long now) {
        MiningSession session = event.sessions.get(user.id);
        long left = session != null && now < session.end ? session.end - now
                : storageCapacity(user, event) * 3600_000L / miningRate(user, event);
        return left / 2;
    }

    /** Whether the user has a mining session running or waiting to be claimed in the event the params name. */
    boolean isMining(int userId, JsonObject params) {
        try {
            return findMining(params).sessions.containsKey(userId);
        } catch (RpcFailure e) {
            return false;
        }
    }

    /** The entry a spin of the game takes: none when it is offered for an ad. */
    private static int entryOf(LuckyGame game) {
        return Boolean.getBoolean("standin.adEntries") ? 0 : game.entryTickets;
    }

    /** Whether the request's param holds the code (any case, spaces around it aside); none is kept or given, no match. */
    private static boolean codeMatches(String code, JsonObject params, String param) {
        String given = params.has(param) && !params.get(param).isJsonNull() ? params.get(param).getAsString() : "";
        return code != null && code.equalsIgnoreCase(given.trim());
    }

    /** The code a partner's event is unlocked with: the other event's is "standin.miningCode" (none unset). */
    private String partnerCode(MiningEvent event) {
        return event == village ? null : System.getProperty("standin.miningCode");
    }

    private boolean isLocked(MiningEvent event, AppBackend.User user) {
        return partnerCode(event) != null && !event.unlocked.contains(user.id);
    }

    private static long sessionMillis() {
        return Long.getLong("standin.miningSessionSeconds", 4 * 3600L) * 1000L;
    }

    private MiningEvent findMining(JsonObject params) throws RpcFailure {
        int id = params.has("miningEventId") ? params.get("miningEventId").getAsInt() : 0;
        if (id != MINING_ID && id != FRIENDS_MINING_ID) {
            throw new RpcFailure(ERROR_NOT_FOUND, "Unknown mining event");
        }
        return id == MINING_ID ? village : friendsMining;
    }

    private JsonObject miningResult(AppBackend.User user, MiningEvent event) {
        JsonObject result = new JsonObject();
        result.add("miningEvent", miningJson(user, event));
        return result;
    }

    private JsonObject miningJson(AppBackend.User user, MiningEvent event) {
        long now = System.currentTimeMillis();
        JsonObject pool = new JsonObject();
        long total = Long.getLong("standin.miningPool", 1_000_000L * 1_000_000L);
        pool.addProperty("totalMicroToken", total);
        pool.addProperty("remainingMicroToken", total - event.mined.values().stream().mapToLong(Long::longValue).sum());
        pool.addProperty("minToClaimMicroToken", Long.getLong("standin.minToClaim", 0L));
        JsonObject json = new JsonObject();
        json.addProperty("id", event.id);
        json.addProperty("name", event.name);
        // The village is the main event, shown on the Play tab; the other is found in the mining list.
        json.addProperty("main", event == village);
        json.addProperty("upgradeType", event.upgradeType);
        if (partnerCode(event) != null) {
            json.addProperty("entryType", "code");
            json.addProperty("codeInfo", "https://partner.example/mining/" + event.id);
        }
        json.addProperty("startTimestamp", timestamp(now - 24 * 3600_000L));
        json.addProperty("endTimestamp", timestamp(now + 30 * 24 * 3600_000L));
        json.add("currency", AppBackend.token(event.ticker, event.currencyName, 0L).getAsJsonObject("currency"));
        json.addProperty("miningRate", miningRate(user, event));
        int[] bought = improvementsOf(user, event);
        JsonObject gem = AppBackend.token("GEM", "Gems", 0L).getAsJsonObject("currency");
        JsonObject speed = new JsonObject();
        speed.addProperty("basicSpeedMicroToken", MINING_RATE);
        speed.addProperty("upgradeIncreaseMicroToken", MINING_RATE / 10);
        if (event == village) {
            speed.add("costCurrency", gem);
        } else {
            // At most this many active friends raise the rate.
            json.addProperty("upgradeSpeedCapCount", UPGRADE_CAP);
        }
        speed.addProperty("capCount", UPGRADE_CAP);
        json.add("speed", speed);
        JsonObject storage = new JsonObject();
        storage.addProperty("basicCapacityMicroToken", sessionCapacity());
        storage.addProperty("upgradeIncreaseMicroToken", sessionCapacity() / 10);
        storage.add("costCurrency", gem);
        storage.addProperty("capCount", UPGRADE_CAP);
        json.add("storage", storage);
        json.addProperty("nextSpeedUpgradePrice", UPGRADE_GEMS * (bought[0] + 1) * 1_000_000L);
        json.addProperty("nextStorageUpgradePrice", UPGRADE_GEMS * (bought[1] + 1) * 1_000_000L);
        json.addProperty("claimType", event == village ? "manual" : "automatic_after_session_end");
        json.add("pool", pool);
        JsonObject booster = new JsonObject();
        booster.addProperty("enabled", true);
        booster.addProperty("multiplier", 2);
        // A boost lasts while the rest of the session is mined twice as fast; in that time it
        // mines as much again as the rate alone would.
        long boostMillis = boostMillis(user, event, now);
        booster.addProperty("durationMinutes", boostMillis / 60_000L);
        json.addProperty("extraStorageCapacity", miningRate(user, event) * boostMillis / 3600_000L);
        if (Boolean.getBoolean("standin.adEntries")) {
            booster.addProperty("type", "ads");
        } else {
            booster.addProperty("type", "currency");
            booster.add("cost", AppBackend.token("GEM", "Gems", BOOST_GEMS * 1_000_000L));
        }
        json.add("booster", booster);
        MiningSession session = event.sessions.get(user.id);
        if (session != null) {
            long until = Math.min(now, session.end);
            long sessionMined = session.amount * (until - session.start) / Math.max(1, session.end - session.start);
            JsonObject miningUser = new JsonObject();
            miningUser.addProperty("currentSessionMicroToken", session.amount);
            miningUser.addProperty("currentSessionMicroTokenMined", sessionMined);
            // What the session has mined so far counts as mined (the app adds only the rest of a session at its end).
            miningUser.addProperty("cumulativeMicroTokenMined", event.mined.getOrDefault(user.id, 0L) + sessionMined);
            miningUser.addProperty("checkTimestamp", timestamp(now));
            miningUser.addProperty("sessionEndTimestamp", timestamp(session.end));
            miningUser.addProperty("miningSessionEnded", now >= session.end);
            miningUser.addProperty("countOfSpeedImprovements", bought[0]);
            miningUser.addProperty("countOfStorageImprovements", bought[1]);
            // The friends the user invited, and how many of them have a session of this event.
            miningUser.addProperty("friendsCount", invitedBy.apply(user).size());
            miningUser.addProperty("activeMinersCount", activeMiners(user, event));
            json.add("miningUser", miningUser);
            if (session.boosted && now < session.end) {
                JsonObject boost = new JsonObject();
                boost.addProperty("multiplier", 2);
                boost.addProperty("endTimestamp", timestamp(session.end));
                json.add("activeBoost", boost);
            }
        }
        return json;
    }

    /** The village's buildings; the other event has none. */
    private JsonObject miningUpgrades(AppBackend.User user, MiningEvent event) {
        JsonArray upgrades = new JsonArray();
        String[] types = event == village ? new String[] {"speed", "storage"} : new String[0];
        for (int i = 0; i < types.length; i++) {
            JsonObject upgrade = new JsonObject();
            upgrade.addProperty("id", i + 1);
            upgrade.addProperty("type", types[i]);
            // Each building is named by what it raises: "Speed building", "Storage building".
            upgrade.addProperty("name", Character.toUpperCase(types[i].charAt(0)) + types[i].substring(1) + " building");
            int level = villageLevelsOf(user)[i];
            upgrade.addProperty("currentUpgradeLevel", level);
            upgrade.addProperty("maxUpgradeLevel", 5);
            // Each building is drawn in the village once built; each level of the speed one raises the rate by a tenth.
            upgrade.addProperty("visualId", i + 1);
            if ("speed".equals(types[i])) {
                JsonObject speed = new JsonObject();
                speed.addProperty("currentSpeedMicroToken", level * (MINING_RATE / 10));
                speed.addProperty("speedUpgradeMicroToken", MINING_RATE / 10);
                upgrade.add("speed", speed);
            }
            upgrade.addProperty("canAfford", gold(user) >= VILLAGE_UPGRADE_PRICE);
            if (level < 5) {
                upgrade.add("price", AppBackend.token("GOLD", "Gold", VILLAGE_UPGRADE_PRICE));
            }
            upgrades.add(upgrade);
        }
        JsonObject result = new JsonObject();
        result.add("miningEventUpgrades", upgrades);
        return result;
    }

    /**
     * A session still running, or (in the village) ended and not claimed, keeps a new one from
     * starting; the other event banks its ended session. The session lasts until the rate fills the storage.
     */
    private JsonObject startMining(AppBackend.User user, MiningEvent event) throws RpcFailure {
        MiningSession ended = event.sessions.get(user.id);
        if (ended != null && event != village && System.currentTimeMillis() >= ended.end) {
            event.sessions.remove(user.id);
            event.mined.merge(user.id, ended.amount, Long::sum);
        }
        if (event.sessions.containsKey(user.id)) {
            throw new RpcFailure(ERROR_SESSION_RUNNING, "A mining session is still running");
        }
        MiningSession session = new MiningSession();
        session.amount = storageCapacity(user, event);
        long duration = session.amount * 3600_000L / miningRate(user, event);
        // The session starts once its length is worked out, right before its answer is built.
        session.start = System.currentTimeMillis();
        session.end = session.start + duration;
        event.sessions.put(user.id, session);
        return miningResult(user, event);
    }

    private JsonObject claimMining(AppBackend.User user, MiningEvent event) throws RpcFailure {
        MiningSession session = event.sessions.get(user.id);
        if (session == null || System.currentTimeMillis() < session.end) {
            throw new RpcFailure(ERROR_NOTHING_TO_CLAIM, "The mining session has not ended");
        }
        event.sessions.remove(user.id);
        event.mined.merge(user.id, session.amount, Long::sum);
        JsonObject result = new JsonObject();
        result.add("claimedVirtualToken", AppBackend.token(event.ticker, event.currencyName, session.amount));
        return result;
    }

    /** Buys the next speed (the village only) or storage upgrade with gems, up to UPGRADE_CAP of each. */
    private JsonObject upgradeMining(AppBackend.User user, MiningEvent event, String type) throws RpcFailure {
        int index = "speed".equals(type) && event == village ? 0 : "storage".equals(type) ? 1 : -1;
        if (index < 0) {
            throw new RpcFailure(ERROR_NOT_FOUND, "Unknown upgrade type");
        }
        int[] bought = improvementsOf(user, event);
        if (bought[index] >= UPGRADE_CAP) {
            throw new RpcFailure(ERROR_LOCKED, "The upgrade is at its maximum");
        }
        int price = UPGRADE_GEMS * (bought[index] + 1);
        if (user.gems < price) {
            throw new RpcFailure(ERROR_NOT_ENOUGH_FUNDS, "Not enough gems");
        }
        user.gems -= price;
        bought[index]++;
        // More storage raises what the running session yields, at the same rate.
        MiningSession session = event.sessions.get(user.id);
        if (index == 1 && session != null && System.currentTimeMillis() < session.end) {
            session.amount += sessionCapacity() / 10;
            session.end += sessionCapacity() / 10 * 3600_000L / miningRate(user, event);
        }
        return miningResult(user, event);
    }

    /** Raises a village upgrade by one level, paid with mined gold. */
    private JsonObject buyUpgrade(AppBackend.User user, int upgradeId) throws RpcFailure {
        int[] levels = villageLevelsOf(user);
        if (upgradeId < 1 || upgradeId > levels.length) {
            throw new RpcFailure(ERROR_NOT_FOUND, "Unknown upgrade");
        }
        if (levels[upgradeId - 1] >= 5) {
            throw new RpcFailure(ERROR_LOCKED, "The upgrade is at its maximum");
        }
        if (gold(user) < VILLAGE_UPGRADE_PRICE) {
            throw new RpcFailure(ERROR_NOT_ENOUGH_FUNDS, "Not enough gold");
        }
        spentGold.merge(user.id, VILLAGE_UPGRADE_PRICE, Long::sum);
        levels[upgradeId - 1]++;
        return miningResult(user, village);
    }

    /** The booster's rewarded ad was watched: the named event's running session is boosted as a bought boost is, for no gems. */
    void boostForAd(AppBackend.User user, JsonObject params) {
        try {
            boost(user, findMining(params), 0);
        } catch (RpcFailure e) {
            // No such event or no running session: nothing to boost.
        }
    }

    private JsonObject purchaseBoost(AppBackend.User user, MiningEvent event) throws RpcFailure {
        return boost(user, event, BOOST_GEMS);
    }

    private JsonObject boost(AppBackend.User user, MiningEvent event, int gems) throws RpcFailure {
        MiningSession session = event.sessions.get(user.id);
        long now = System.currentTimeMillis();
        if (session == null || now >= session.end || session.boosted) {
            throw new RpcFailure(ERROR_NOT_FOUND, "No session to boost");
        }
        if (user.gems < gems) {
            throw new RpcFailure(ERROR_NOT_ENOUGH_FUNDS, "Not enough gems");
        }
        user.gems -= gems;
        session.boosted = true;
        session.end = now + (session.end - now) / 2;
        return miningResult(user, event);
    }

    private static String timestamp(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'+0000'")
                .format(Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC));
    }

    private static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    /** Midnight (UTC) the given number of days from today. */
    private static String today(int plusDays) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(plusDays) + "T00:00:00+0000";
    }
}
