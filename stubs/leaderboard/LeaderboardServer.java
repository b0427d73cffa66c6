// Stand-in for the leaderboard server that the send-score dialog posts to: a small JDK HttpServer on
// loopback. POST /scores (form fields name, country, score) keeps a score; GET /scores lists them,
// one "name,country,score" line each.
package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LeaderboardServer {
    public final List<String> scores = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LeaderboardServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/scores", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
            if (form.getOrDefault("name", "").isEmpty() || !form.getOrDefault("score", "").matches("\\d+")) {
                status = 400;
            } else {
                scores.add(form.get("name") + "," + form.getOrDefault("country", "") + "," + form.get("score"));
            }
        }
        byte[] body = (status == 200 ? String.join("\n", scores) : "name and score required").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new LeaderboardServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).start();
        System.out.println("Leaderboard stand-in on http://127.0.0.1:" + (args.length > 0 ? args[0] : "8765") + "/scores");
    }
}
