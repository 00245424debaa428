/*
 * Any path of the form /games/<digits>/release-<digits>.zip gets a zip, built anew for each
 * request, that holds only index.html with PAGE; any other path gets a 404 with no body. The
 * page's script adds ten per tap, but only while running is set.
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The games' install packages ("GET /games/ID/release-N.zip"): every game is the same small page whose script speaks
 * the app's game bridge. It announces itself (init, then gameReady), starts when the app sends start, reports a score
 * for each tap and ends with gameOver on a double tap; it pauses and resumes on the app's requests.
 */
final class GamePackages {

    static final String PAGE = "<!DOCTYPE html>\n"
            + "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>\n"
            + "<body><div id=\"score\">0</div>\n"
            + "<script>\n"
            + "var id = 0, score = 0, running = false;\n"
            + "function post(method, data) {\n"
            + "  window.GalvibexBridge.postMessage(JSON.stringify({request: {method: method, messageId: ++id, data: data || {}}}), '');\n"
            + "}\n"
            + "window.galvibexBridge = {receive: function (message) {\n"
            + "  var request = message.request;\n"
            + "  if (!request) return;\n"
            + "  if (request.method === 'start' || request.method === 'restart' || request.method === 'resume') running = true;\n"
            + "  if (request.method === 'start' || request.method === 'restart') { score = 0; post('gameStart'); }\n"
            + "  if (request.method === 'pause') running = false;\n"
            + "}};\n"
            + "document.body.addEventListener('click', function () {\n"
            + "  if (!running) return;\n"
            + "  score += 10; document.getElementById('score').textContent = score;\n"
            + "  post('updateScore', {score: score});\n"
            + "});\n"
            + "document.body.addEventListener('dblclick', function () {\n"
            + "  if (running) { running = false; post('gameOver', {state: JSON.stringify({score: score})}); }\n"
            + "});\n"
            + "post('init', {version: '2.5'});\n"
            + "post('gameReady');\n"
            + "</script></body></html>\n";

    private GamePackages() {
    }

    static void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().matches("/games/\\d+/release-\\d+\\.zip")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] zip = zip();
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, zip.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(zip);
        }
    }

    static byte[] zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write(PAGE.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
