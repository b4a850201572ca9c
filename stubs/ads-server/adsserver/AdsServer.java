// Stand-in for the ads server behind the app's ads grid (Ads_Interface.getGridAd), which can't be
// had here. It runs on this machine only: java stubs/ads-server/adsserver/AdsServer.java [port]
// (from the project's root; port 8089 unless given). GET /grid_ads?api_key=..&ads_id=.. answers
// from ads.tsv: success 1 with the apps listed for that ads_id when the api_key is known there,
// else success 0 with none. GET /icons/<file> serves the apps' icons from icons/.
package adsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(Paths.get("stubs/ads-server"), port);
        System.out.println("Ads server stand-in on http://localhost:" + port + "/");
    }

    /** Starts serving the data in dir on the loopback address; port 0 takes a free port. */
    public static HttpServer start(Path dir, int port) throws IOException {
        // Each row: api_key, ads_id, app name, icon file, store link, tab-separated.
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(dir.resolve("ads.tsv"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/grid_ads", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String icons = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/";
            boolean known = false;
            StringBuilder apps = new StringBuilder();
            for (String[] row : rows) {
                if (row[0].equals(query.get("api_key"))) {
                    known = true;
                    if (row[1].equals(query.get("ads_id"))) {
                        apps.append(apps.length() > 0 ? "," : "")
                                .append("{\"name\":").append(json(row[2]))
                                .append(",\"icon\":").append(json(icons + row[3]))
                                .append(",\"link\":").append(json(row[4])).append('}');
                    }
                }
            }
            String body = "{\"success\":" + (known ? 1 : 0) + ",\"categorydata\":[" + apps + "]}";
            send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            Path icon = dir.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(icon)) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon));
            } else {
                send(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
