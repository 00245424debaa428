// Stand-in for the app's backend and the ad SDK's server (neither is rebuilt): one JDK HTTP server on 127.0.0.1.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Started by the README's start command and by the tests. {@link #start()} binds a free port on the loopback address
 * and returns the base URL ("http://127.0.0.1:PORT/"); the app's JSON-RPC ("POST /") goes to {@link AppBackend}, the
 * SDK's calls ("/caldedex/...") to {@link AdServer}, the games' packages ("/games/...") to {@link GamePackages}; pictures ("/images/...") get a placeholder.
 */
public final class StandInServer {
    private static HttpServer server;
    private static String baseUrl;
    private static AppBackend app;

    private StandInServer() {
    }

    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            app = new AppBackend();
            AdServer ads = new AdServer();
            server.createContext("/", exchange -> app.handle(exchange));
            server.createContext("/caldedex/", exchange -> ads.handle(exchange));
            server.createContext("/games/", GamePackages::handle);
            server.createContext("/images/", StandInServer::placeholderImage);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    /** The base URL the server answers on, for the links its answers carry. */
    static synchronized String baseUrl() {
        return baseUrl;
    }

    /** Every picture the answers link to ("GET /images/..."): one plain grey square. */
    private static void placeholderImage(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.GRAY);
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** The ad actions the app saved ("ad.saveAction"), oldest first. */
    public static synchronized List<String> savedAdActions() {
        synchronized (app.adActions) {
            return new ArrayList<>(app.adActions);
        }
    }

    /** The events games logged ("game.logEvent"), "gameId:eventName=eventValue", oldest first. */
    public static synchronized List<String> loggedGameEvents() {
        synchronized (app.gameEvents) {
            return new ArrayList<>(app.gameEvents);
        }
    }

    /** The installations the app tracked ("app.trackInstallation"), "advertisingId referrer", oldest first. */
    public static synchronized List<String> trackedInstallations() {
        synchronized (app.installations) {
            return new ArrayList<>(app.installations);
        }
    }

    /** Only for a test's own call: the store purchase of this token is verified as paid (null: none is). */
    public static synchronized void setPaidPurchase(String token) {
        app.shop.paidPurchase = token;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
