// Stand-in for the shop and withdraw features of the app's JSON-RPC backend (not rebuilt); AppBackend hands it these methods.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The shop's purchase plans and purchases, PayPal connection and withdrawals, kept per user in
 * memory.
 *
 * <p>Shop: a fixed list of purchase plans, some paid in gems or tickets (the plan's internal price), the others
 * through the store (a Google product id). A gem or ticket purchase takes the price from the user's gems or tickets and
 * is refused when they do not reach it; some plans are promo offers (shown on Home). There is no store here, so a store purchase stays
 * unpaid unless a test's own call set its token paid (StandInServer.setPaidPurchase), which gives the plan's gems and lives
 * (or its no ads or premium pass) once (verified again, it gives nothing more).
 *
 * <p>Withdraw: A user starts with no PayPal account
 * and no withdrawals; a connect code connects the account whose name it carries (the part before
 * "@" of the e-mail address it names). An empty code is refused. Withdrawals are paid only to an
 * account in a country the app pays to, told here by the address's top-level domain. A withdrawal
 * takes the user's whole cash and stays pending; it needs the holder's name, street, city, country
 * and an e-mail address for the account.
 */
final class ShopBackend {
    static final int ERROR_INVALID_PARAMS = -32602;
    static final int ERROR_NOT_ENOUGH_FUNDS = -32010;
    static final int ERROR_PURCHASE_NOT_FOUND = -32016;
    static final int ERROR_COUNTRY_NOT_PAID = 1084;

    /** A purchase plan: its name, what it gives and its price in gems or its store product. */
    private static final class Plan {
        final int id;
        final String name;
        final int gems;
        final int lives;
        final String period;
        final String periodContent;
        final int priceGems;
        final String googleProductId;
        final boolean promo;
        /** The currency of the internal price: gems unless the plan is priced in another one. */
        String priceTicker = "GEM";
        String priceCurrency = "Gems";

        Plan(int id, String name, int gems, int lives, String periodContent, String period, int priceGems, String googleProductId, boolean promo) {
            this.id = id;
            this.name = name;
            this.gems = gems;
            this.lives = lives;
            this.periodContent = periodContent;
            this.period = period;
            this.priceGems = priceGems;
            this.googleProductId = googleProductId;
            this.promo = promo;
        }

        /** What the plan gives once bought: its gems, its lives (or unlimited lives) where lives are counted, and no ads or the premium pass for its period. */
        void giveTo(AppBackend.User user) {
            user.gems += gems;
            if ("disableAds".equals(periodContent)) {
                user.disableAdsUntil = periodEnd();
            }
            if ("premiumPass".equals(periodContent)) {
                user.premiumUntil = periodEnd();
            }
            if (user.lives >= 0) {
                user.lives += lives;
                user.unlimitedLives |= "unlimitedLives".equals(periodContent);
            }
        }

        /** The end of the plan's period, counted from now. */
        private Date periodEnd() {
            String[] parts = period.split(":");
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, Integer.parseInt(parts[0]));
            end.add(Calendar.MONTH, Integer.parseInt(parts[1]));
            end.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[2]));
            return end.getTime();
        }

        Plan pricedIn(String ticker, String currency) {
            priceTicker = ticker;
            priceCurrency = currency;
            return this;
        }

        JsonObject json() {
            JsonObject content = new JsonObject();
            content.addProperty("gems", gems);
            content.addProperty("lives", lives);
            if (periodContent != null) {
                JsonObject p = new JsonObject();
                String[] parts = period.split(":");
                p.addProperty("years", Integer.parseInt(parts[0]));
                p.addProperty("months", Integer.parseInt(parts[1]));
                p.addProperty("days", Integer.parseInt(parts[2]));
                content.add(periodContent, p);
            }
            JsonObject productId = new JsonObject();
            productId.addProperty("google", googleProductId);
            JsonObject plan = new JsonObject();
            plan.addProperty("id", id);
            plan.addProperty("name", name);
            plan.addProperty("picture", "");
            plan.add("content", content);
            plan.add("productId", productId);
            plan.addProperty("promo", promo);
            if (priceGems > 0) {
                plan.add("internalPrice", AppBackend.token(priceTicker, priceCurrency, priceGems * 1_000_000L));
            }
            return plan;
        }
    }

    private static final List<Plan> PLANS = List.of(
            new Plan(1, "Handful of gems", 100, 0, null, null, 0, "gems_100", false),
            new Plan(2, "Bag of gems", 500, 0, null, null, 0, "gems_500", true),
            new Plan(3, "Five lives", 0, 5, null, null, 20, null, false),
            new Plan(4, "Lives for a day", 0, 0, "unlimitedLives", "0:0:1", 50, null, true),
            new Plan(5, "No ads for a month", 0, 0, "disableAds", "0:1:0", 0, "no_ads_1m", false),
            new Plan(6, "Premium pass", 0, 0, "premiumPass", "0:1:0", 0, "premium_pass_1m", false),
            new Plan(7, "Extra life", 0, 1, null, null, 5, null, true),
            new Plan(8, "Ten lives", 0, 10, null, null, 500, null, false).pricedIn("TICKET", "Tickets"));

    /** The one store purchase token a test's own call has set paid; none unless set. */
    volatile String paidPurchase;

    /** The store purchase tokens already verified: each gives what was bought once. */
    private final Set<String> givenPurchases = ConcurrentHashMap.newKeySet();

    private static final List<String> METHODS = List.of(
            "shop.getPurchasePlans", "shop.buyInternalItem", "shop.verifyPurchase",
            "withdraw.getLastTransactions", "withdraw.getLastWithdrawInfo", "withdraw.connectPayPal",
            "withdraw.requestWithdrawal");

    /** A failed call: its JSON-RPC error code and reason. */
    static final class RpcFailure extends Exception {
        final int code;

        RpcFailure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Top-level domains of the PayPal addresses in the countries the app pays to. */
    private static final List<String> PAID_COUNTRIES = List.of("example", "com", "us", "uk", "de");

    /** User id to the e-mail address of the connected PayPal account. */
    private final Map<Integer, String> payPalAccounts = new HashMap<>();

    /** User id to the user's withdrawals, in the order they were made. */
    private final Map<Integer, JsonArray> withdrawals = new HashMap<>();

    boolean answers(String method) {
        return METHODS.contains(method);
    }

    JsonObject answer(String method, JsonObject params, AppBackend.User user) throws RpcFailure {
        int userId = user.id;
        JsonObject result = new JsonObject();
        switch (method) {
            case "shop.getPurchasePlans": {
                JsonArray plans = new JsonArray();
                PLANS.forEach(plan -> plans.add(plan.json()));
                result.add("purchasePlans", plans);
                return result;
            }
            case "shop.buyInternalItem": {
                int id = params.has("purchasePlanId") ? params.get("purchasePlanId").getAsInt() : 0;
                Plan plan = PLANS.stream().filter(p -> p.id == id && p.priceGems > 0).findFirst()
                        .orElseThrow(() -> new RpcFailure(ERROR_INVALID_PARAMS, "No such purchase plan"));
                boolean inGems = plan.priceTicker.equals("GEM");
                if ((inGems ? user.gems : user.tickets) < plan.priceGems) {
                    throw new RpcFailure(ERROR_NOT_ENOUGH_FUNDS, "Not enough " + plan.priceCurrency);
                }
                if (inGems) {
                    user.gems -= plan.priceGems;
                } else {
                    user.tickets -= plan.priceGems;
                }
                plan.giveTo(user);
                result.add("purchasedItem", plan.json());
                return result;
            }
            case "shop.verifyPurchase":
                // No store answers here: only the purchase a test's own call set paid (its token) is verified.
                if (params.has("purchaseToken") && params.get("purchaseToken").getAsString().equals(paidPurchase)) {
                    // The paid plan gives what a plan bought for gems gives, the first time its purchase is verified.
                    String product = params.has("productId") ? params.get("productId").getAsString() : "";
                    if (givenPurchases.add(paidPurchase)) {
                        PLANS.stream().filter(p -> product.equals(p.googleProductId)).findFirst().ifPresent(p -> p.giveTo(user));
                    }
                    return result;
                }
                throw new RpcFailure(ERROR_PURCHASE_NOT_FOUND, "Purchase not found");
            case "withdraw.getLastTransactions":
                result.add("withdrawals", withdrawals.getOrDefault(userId, new JsonArray()));
                return result;
            case "withdraw.requestWithdrawal": {
                String account = text(params, "accountName");
                if (List.of("fullName", "street", "city", "country").stream().anyMatch(name -> text(params, name).isEmpty())
                        || !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new RpcFailure(ERROR_INVALID_PARAMS, "Invalid withdrawal details");
                }
                if (!paidCountry(account)) {
                    throw new RpcFailure(ERROR_COUNTRY_NOT_PAID, "Withdrawals are not paid to this country");
                }
                JsonObject withdrawal = new JsonObject();
                JsonArray list = withdrawals.computeIfAbsent(userId, id -> new JsonArray());
                withdrawal.addProperty("id", list.size() + 1);
                withdrawal.addProperty("status", "pending");
                withdrawal.addProperty("usdCents", user.usdCents);
                withdrawal.addProperty("modifiedTimestamp", AppBackend.isoUtc(System.currentTimeMillis()));
                list.add(withdrawal);
                user.usdCents = 0;
                return result;
            }
            case "withdraw.getLastWithdrawInfo": {
                String account = payPalAccounts.get(userId);
                result.addProperty("paypalAccountConnected", account != null);
                result.addProperty("paypalAccountButtonLink", "https://paypal.example/connect?user=" + userId);
                if (account != null) {
                    result.add("paypalUserDetail", payPalUser(account));
                }
                return result;
            }
            case "withdraw.connectPayPal": {
                String code = text(params, "code");
                if (code.isEmpty()) {
                    throw new RpcFailure(ERROR_INVALID_PARAMS, "Missing PayPal code");
                }
                payPalAccounts.put(userId, code);
                result.add("paypalUserDetail", payPalUser(code));
                return result;
            }
            default:
                throw new IllegalArgumentException(method);
        }
    }

    /** Whether the app pays to the country of the PayPal address (its top-level domain). */
    private static boolean paidCountry(String account) {
        return PAID_COUNTRIES.contains(account.substring(account.lastIndexOf('.') + 1));
    }

    private static String text(JsonObject params, String name) {
        return params.has(name) && !params.get(name).isJsonNull() ? params.get(name).getAsString().trim() : "";
    }

    private static JsonObject payPalUser(String account) {
        String name = account.contains("@") ? account.substring(0, account.indexOf('@')) : account;
        JsonObject user = new JsonObject();
        user.addProperty("accountName", account);
        user.addProperty("firstname", name);
        user.addProperty("lastname", "");
        // An account known by its address alone has no postal address on file: the user fills it in.
        user.addProperty("street", "");
        user.addProperty("city", "");
        user.addProperty("zipCode", "");
        user.addProperty("country", "");
        user.addProperty("withdrawEnabled", paidCountry(account));
        return user;
    }
}
