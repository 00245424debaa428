// Stand-in for the withdraw features of the app's JSON-RPC backend (not rebuilt); AppBackend hands it these methods.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PayPal connection and withdrawals, kept per user in memory. A user starts with no PayPal account
 * and no withdrawals; a connect code connects the account whose name it carries (the part before
 * "@" of the e-mail address it names). An empty code is refused.
 */
final class ShopBackend {
    static final int ERROR_INVALID_PARAMS = -32602;

    private static final List<String> METHODS = List.of(
            "withdraw.getLastTransactions", "withdraw.getLastWithdrawInfo", "withdraw.connectPayPal");

    /** A failed call: its JSON-RPC error code and reason. */
    static final class RpcFailure extends Exception {
        final int code;

        RpcFailure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** User id to the e-mail address of the connected PayPal account. */
    private final Map<Integer, String> payPalAccounts = new HashMap<>();

    boolean answers(String method) {
        return METHODS.contains(method);
    }

    JsonObject answer(String method, JsonObject params, int userId) throws RpcFailure {
        JsonObject result = new JsonObject();
        switch (method) {
            case "withdraw.getLastTransactions":
                result.add("withdrawals", new JsonArray());
                return result;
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
                String code = params.has("code") && !params.get("code").isJsonNull() ? params.get("code").getAsString() : "";
                if (code.trim().isEmpty()) {
                    throw new RpcFailure(ERROR_INVALID_PARAMS, "Missing PayPal code");
                }
                payPalAccounts.put(userId, code.trim());
                result.add("paypalUserDetail", payPalUser(code.trim()));
                return result;
            }
            default:
                throw new IllegalArgumentException(method);
        }
    }

    private static JsonObject payPalUser(String account) {
        String name = account.contains("@") ? account.substring(0, account.indexOf('@')) : account;
        JsonObject user = new JsonObject();
        user.addProperty("accountName", account);
        user.addProperty("firstname", name);
        user.addProperty("lastname", "");
        user.addProperty("withdrawEnabled", true);
        return user;
    }
}
