// Stand-in for the YouTube Data API v3 server (see README): answers playlists, playlistItems and
// commentThreads on 127.0.0.1 from a JSON data file, selecting resources by id and paging them.
package youtube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    // The query parameters that select resources, each matched against the resource's own member
    // or, where it has none, its snippet's.
    private static final String[] SELECTORS = {"id", "playlistId", "videoId"};

    /** Serves the data file's arrays, one an endpoint, on 127.0.0.1:port (0 takes a free port). */
    public static HttpServer start(String dataFile, int port) throws IOException {
        JsonObject data;
        try (Reader reader = new FileReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            JsonArray resources = data.getAsJsonArray(exchange.getRequestURI().getPath().replace("/", ""));
            JsonObject body = new JsonObject();
            int status = 200;
            try {
                Map<String, String> query = new HashMap<>();
                String rawQuery = exchange.getRequestURI().getRawQuery();
                for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
                }
                JsonArray selected = new JsonArray();
                for (JsonElement resource : resources) {
                    if (matches(resource.getAsJsonObject(), query)) {
                        selected.add(resource);
                    }
                }
                // In this stub pageToken is a numeric offset into the selected resources and
                // nextPageToken is the end offset, unlike the YouTube Data API, whose page tokens
                // are opaque strings.
                int start = Integer.parseInt(query.getOrDefault("pageToken", "0"));
                int end = Math.min(selected.size(), start + Integer.parseInt(query.getOrDefault("maxResults", "5")));
                JsonArray items = new JsonArray();
                for (int i = start; i < end; i++) {
                    items.add(selected.get(i));
                }
                body.add("items", items);
                if (end < selected.size()) {
                    body.addProperty("nextPageToken", String.valueOf(end));
                }
            } catch (RuntimeException e) {
                status = resources == null ? 404 : 400;
                // The error here is a single string, unlike the YouTube Data API, whose error
                // member is an object holding a code and a message.
                body.addProperty("error", e.toString());
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static boolean matches(JsonObject resource, Map<String, String> query) {
        for (String selector : SELECTORS) {
            JsonObject holder = resource.has(selector) ? resource : resource.getAsJsonObject("snippet");
            String wanted = query.get(selector);
            if (wanted != null && (!holder.has(selector) || !wanted.equals(holder.get(selector).getAsString()))) {
                return false;
            }
        }
        return true;
    }
}
