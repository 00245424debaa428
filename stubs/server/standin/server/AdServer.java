// Stand-in for the ad SDK's server (not rebuilt); see StandInServer.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers the SDK's calls: caldedex/init opens a session for a registered app key (an unknown key
 * gets 404), caldedex/waterfall answers the app's networks by descending eCPM, {@link #PAGE_SIZE}
 * instances a waterfall, and caldedex/waterfall/next the instances that come after the failed
 * ones. caldedex/events keeps the uploaded events. The server's own configuration serves the app's
 * key ({@link #APP_KEY}) from its start: Unity Ads, then Pangle, through the project's adapters on
 * their stand-ins.
 */
public final class AdServer {
    static final int PAGE_SIZE = 2;
    static final String CACHE_TTL_MS = "60000";
    /** A server-side bid pays this much over the network's floor. */
    static final float SERVER_BID_MARKUP = 1.25f;

    private static final Gson GSON = new Gson();
    private static final Map<String, List<Network>> APPS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> TOGGLES = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> INIT_PARAMS = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> INSTANCE_PARAMS = new ConcurrentHashMap<>();
    private static final Map<String, String> SERVER_BID_PARAMS = new ConcurrentHashMap<>();
    private static final Map<String, String> USER_ID_PARAMS = new ConcurrentHashMap<>();
    private static final Map<String, List<JsonObject>> WATERFALLS = new ConcurrentHashMap<>();
    private static final List<JsonObject> EVENTS = new CopyOnWriteArrayList<>();
    private static final AtomicInteger WATERFALL_REQUESTS = new AtomicInteger();
    private static volatile JsonObject eventsSampling;
    private static volatile JsonArray abTests;
    private static volatile String lastWaterfallRequest;
    private static volatile String lastInitRequest;
    private static volatile String lastNextWaterfallRequest;

    /** The app's key (its resources' x3m_app_key). */
    static final String APP_KEY = "test-app-key";

    static {
        serveTheApp();
    }

    /** The app's key with its waterfall and each network's parameters, as the ad server's configuration holds them. */
    private static void serveTheApp() {
        registerApp(APP_KEY,
                "unity=com.drabenex.caldedex.mediation.unity.CaldeDexUnityMediationNetwork@2",
                "pangle=com.drabenex.caldedex.mediation.pangle.CaldeDexPangleMediationNetwork@1.5");
        // Unique request ids: the app's placements each hold their own ad of the one Unity placement.
        setNetworkParams("unity", "{\"game_id\":\"5500001\",\"adapter_unity_fullscreen_unique_request_id\":\"true\"}",
                "{\"placement_id\":\"Video_Android\"}");
        setNetworkParams("pangle", "{\"app_id\":\"8000001\"}", "{\"placement_id\":\"980001\"}");
    }

    private static final class Network {
        final String name;
        final String className;
        final float ecpm;
        /** A client-side bidder: ecpm is its floor and it is auctioned on the bidding page. */
        final boolean bidder;

        Network(String name, String className, float ecpm, boolean bidder) {
            this.name = name;
            this.className = className;
            this.ecpm = ecpm;
            this.bidder = bidder;
        }
    }

    /**
     * Registers an app key with its networks, each given as "name=adapterClass@ecpm", or as
     * "name=adapterClass@bid:floor" for a client-side bidder.
     */
    public static void registerApp(String appKey, String... networks) {
        List<Network> list = new ArrayList<>();
        for (String spec : networks) {
            int eq = spec.indexOf('=');
            int at = spec.lastIndexOf('@');
            String price = spec.substring(at + 1);
            boolean bidder = price.startsWith("bid:");
            list.add(new Network(spec.substring(0, eq), spec.substring(eq + 1, at),
                    Float.parseFloat(bidder ? price.substring(4) : price), bidder));
        }
        APPS.put(appKey, list);
    }

    /**
     * The parameters a network gets with the init answer (its app id or key) and with each waterfall
     * instance besides the placement id (its ad unit), as JSON objects.
     */
    public static void setNetworkParams(String network, String initParams, String instanceParams) {
        INIT_PARAMS.put(network, JsonParser.parseString(initParams).getAsJsonObject());
        INSTANCE_PARAMS.put(network, JsonParser.parseString(instanceParams).getAsJsonObject());
    }

    /**
     * Makes the network a server-side bidder: when the waterfall request carries its bid token (in
     * serverBidders), its instance wins the server's auction, priced from its floor, and the bid
     * goes to the network under the given parameter.
     */
    public static void setServerBidParam(String network, String param) {
        SERVER_BID_PARAMS.put(network, param);
    }

    /**
     * The network gets the user id of the init request (the one the app started the SDK with) in
     * its init parameters, under the given parameter.
     */
    public static void setUserIdParam(String network, String param) {
        USER_ID_PARAMS.put(network, param);
    }

    /** A toggle sent with every init answer. */
    public static void setToggle(String name, boolean value) {
        TOGGLES.put(name, value);
    }

    /** The events to upload, per ad type ("ban", "itt", "rew", "apo"), sent with every init answer. */
    public static void setEventsSampling(String json) {
        eventsSampling = json == null ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    /**
     * The A/B tests sent with every init answer, as a JSON array of {id, name, groups, group}; a
     * group the init request forces for a test's id replaces its group.
     */
    public static void setABTests(String json) {
        abTests = json == null ? null : JsonParser.parseString(json).getAsJsonArray();
    }

    /** The uploaded events, each as "adType:name". */
    public static List<String> receivedEvents() {
        List<String> names = new ArrayList<>();
        for (JsonObject event : EVENTS) {
            names.add(event.get("adType").getAsString() + ":" + event.get("name").getAsString());
        }
        return names;
    }

    /** The body of the last caldedex/init request. */
    public static String lastInitRequest() {
        return lastInitRequest;
    }

    /** The body of the last caldedex/waterfall request. */
    public static String lastWaterfallRequest() {
        return lastWaterfallRequest;
    }

    /** The body of the last caldedex/waterfall/next request. */
    public static String lastNextWaterfallRequest() {
        return lastNextWaterfallRequest;
    }

    /** How many caldedex/waterfall requests reached the server. */
    public static int waterfallRequests() {
        return WATERFALL_REQUESTS.get();
    }

    public static void reset() {
        APPS.clear();
        TOGGLES.clear();
        INIT_PARAMS.clear();
        INSTANCE_PARAMS.clear();
        SERVER_BID_PARAMS.clear();
        USER_ID_PARAMS.clear();
        WATERFALLS.clear();
        EVENTS.clear();
        WATERFALL_REQUESTS.set(0);
        eventsSampling = null;
        abTests = null;
        lastWaterfallRequest = null;
        lastInitRequest = null;
        lastNextWaterfallRequest = null;
        serveTheApp();
    }

    void handle(HttpExchange exchange) throws IOException {
        String body = StandInServer.body(exchange);
        String path = exchange.getRequestURI().getPath();
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        exchange.getResponseHeaders().set("x3m-hosts", "http://127.0.0.1:" + exchange.getLocalAddress().getPort());
        switch (path) {
            case "/caldedex/init":
                init(exchange, request);
                break;
            case "/caldedex/waterfall":
                waterfall(exchange, request);
                break;
            case "/caldedex/waterfall/next":
                nextWaterfall(exchange, request);
                break;
            case "/caldedex/events":
                for (JsonElement event : request.getAsJsonArray("events")) {
                    EVENTS.add(event.getAsJsonObject());
                }
                StandInServer.send(exchange, 200, "{}");
                break;
            default:
                StandInServer.send(exchange, 404, "{\"error\":\"unknown endpoint\"}");
        }
    }

    private static void init(HttpExchange exchange, JsonObject request) throws IOException {
        lastInitRequest = request.toString();
        List<Network> networks = APPS.get(string(request, "appKey"));
        if (networks == null) {
            StandInServer.send(exchange, 404, "{\"error\":\"unknown app key\"}");
            return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("sessionId", UUID.randomUUID().toString());
        response.addProperty("region", "eea");
        response.add("toggles", GSON.toJsonTree(TOGGLES));
        JsonArray list = new JsonArray();
        String userId = string(request, "userId");
        for (Network network : networks) {
            JsonObject item = new JsonObject();
            item.addProperty("name", network.name);
            item.addProperty("className", network.className);
            JsonObject params = INIT_PARAMS.getOrDefault(network.name, new JsonObject()).deepCopy();
            String userIdParam = USER_ID_PARAMS.get(network.name);
            if (userIdParam != null && !userId.isEmpty()) {
                params.addProperty(userIdParam, userId);
            }
            item.add("params", params);
            list.add(item);
        }
        response.add("networks", list);
        if (eventsSampling != null) {
            response.add("eventsSampling", eventsSampling);
        }
        if (abTests != null) {
            JsonObject forced = request.has("forcedABGroups") ? request.getAsJsonObject("forcedABGroups") : new JsonObject();
            JsonArray tests = new JsonArray();
            for (JsonElement element : abTests) {
                JsonObject test = element.getAsJsonObject().deepCopy();
                String id = test.get("id").getAsString();
                if (forced.has(id)) {
                    test.add("group", forced.get(id));
                }
                tests.add(test);
            }
            response.add("abTests", tests);
        }
        StandInServer.send(exchange, 200, response.toString());
    }

    private static void waterfall(HttpExchange exchange, JsonObject request) throws IOException {
        WATERFALL_REQUESTS.incrementAndGet();
        lastWaterfallRequest = request.toString();
        List<Network> networks = APPS.get(string(request, "appKey"));
        if (networks == null) {
            StandInServer.send(exchange, 404, "{\"error\":\"unknown app key\"}");
            return;
        }
        String placementId = string(request, "placementId");
        List<Network> ordered = new ArrayList<>(networks);
        ordered.sort(Comparator.comparingDouble((Network n) -> n.ecpm).reversed());
        List<JsonObject> instances = new ArrayList<>();
        List<JsonObject> bidders = new ArrayList<>();
        JsonObject serverBidders = request.get("serverBidders") instanceof JsonObject ? request.getAsJsonObject("serverBidders") : new JsonObject();
        for (Network network : ordered) {
            JsonObject instance = new JsonObject();
            instance.addProperty("id", placementId + ":" + network.name);
            instance.addProperty("network", network.name);
            instance.addProperty("ecpm", network.ecpm);
            JsonObject params = INSTANCE_PARAMS.getOrDefault(network.name, new JsonObject()).deepCopy();
            params.addProperty("placementId", placementId);
            String bidParam = SERVER_BID_PARAMS.get(network.name);
            if (bidParam != null && serverBidders.has(network.name)) {
                float price = network.ecpm * SERVER_BID_MARKUP;
                JsonObject bid = serverBidders.getAsJsonObject(network.name).deepCopy();
                bid.addProperty("price", price);
                params.addProperty(bidParam, bid.toString());
                instance.addProperty("ecpm", price);
            }
            instance.add("params", params);
            (network.bidder ? bidders : instances).add(instance);
        }
        instances.sort(Comparator.comparingDouble((JsonObject i) -> i.get("ecpm").getAsDouble()).reversed());
        String id = UUID.randomUUID().toString();
        WATERFALLS.put(id, instances);
        exchange.getResponseHeaders().set("x3m-cache-ttl", CACHE_TTL_MS);
        JsonObject response = JsonParser.parseString(page(id, instances.subList(0, Math.min(PAGE_SIZE, instances.size())))).getAsJsonObject();
        if (!bidders.isEmpty()) {
            // The bidders are auctioned before the waterfall's first page.
            JsonObject biddingPage = new JsonObject();
            biddingPage.addProperty("type", "BIDDING");
            JsonArray items = new JsonArray();
            bidders.forEach(items::add);
            biddingPage.add("instances", items);
            JsonArray pages = new JsonArray();
            pages.add(biddingPage);
            pages.addAll(response.getAsJsonArray("pages"));
            response.add("pages", pages);
        }
        StandInServer.send(exchange, 200, response.toString());
    }

    /** The instances that follow the last failed one of the waterfall. */
    private static void nextWaterfall(HttpExchange exchange, JsonObject request) throws IOException {
        lastNextWaterfallRequest = request.toString();
        List<JsonObject> instances = WATERFALLS.get(string(request, "requestId"));
        if (instances == null) {
            StandInServer.send(exchange, 404, "{\"error\":\"unknown waterfall\"}");
            return;
        }
        int next = 0;
        for (JsonElement failed : request.getAsJsonArray("failedInstances")) {
            for (int i = 0; i < instances.size(); i++) {
                if (instances.get(i).get("id").getAsString().equals(failed.getAsString())) {
                    next = Math.max(next, i + 1);
                }
            }
        }
        String id = UUID.randomUUID().toString();
        List<JsonObject> rest = instances.subList(next, instances.size());
        WATERFALLS.put(id, instances);
        StandInServer.send(exchange, 200, page(id, rest.subList(0, Math.min(PAGE_SIZE, rest.size()))));
    }

    private static String page(String id, List<JsonObject> instances) {
        JsonObject response = new JsonObject();
        response.addProperty("id", id);
        JsonArray pages = new JsonArray();
        if (!instances.isEmpty()) {
            JsonObject page = new JsonObject();
            page.addProperty("type", "MEDIATION");
            JsonArray items = new JsonArray();
            instances.forEach(items::add);
            page.add("instances", items);
            pages.add(page);
        }
        response.add("pages", pages);
        return response.toString();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
