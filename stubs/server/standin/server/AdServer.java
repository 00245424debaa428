// Stand-in for the ad SDK's server (not rebuilt); see StandInServer.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

/** Answers nothing yet: every call gets 501 until its methods are written. */
final class AdServer {
    void handle(HttpExchange exchange) throws IOException {
        StandInServer.body(exchange);
        StandInServer.send(exchange, 501, "{}");
    }
}
