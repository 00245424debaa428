// Stand-in for the app's JSON-RPC backend (not rebuilt); see StandInServer.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

/** Answers nothing yet: every call gets 501 until its methods are written. */
final class AppBackend {
    void handle(HttpExchange exchange) throws IOException {
        StandInServer.body(exchange);
        StandInServer.send(exchange, 501, "{}");
    }
}
