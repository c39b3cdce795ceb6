/*
 * Stand-in for the studio's web backend (json_mobile_data/*.php), which can't be had here.
 * A small HTTP server on 127.0.0.1 that computes each answer from stubs/backend/studio.json on
 * every request, in the shapes the app's parsers read, and serves the image files in
 * stubs/backend/media/ at their paths there. The app's URLs stay as they are: the JVM's
 * http.proxyHost/http.proxyPort point them here, and the server answers by path and query
 * whatever the host.
 */
package com.example.studiohub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class StudioBackend {

    /** How many of the newest projects home.php features; studio.json keeps them newest first. */
    private static final int FEATURED = 3;

    /** The image files the backend serves, at the same paths below it as in the request. */
    private static final String MEDIA = "stubs/backend/media";

    private static HttpServer server;

    private final JSONObject data;

    private StudioBackend(JSONObject data) {
        this.data = data;
    }

    /** Starts the server once and points the JVM's HTTP proxy at it. */
    public static synchronized void start() throws IOException, JSONException {
        if (server == null) {
            String text = new String(Files.readAllBytes(Paths.get("stubs/backend/studio.json")), StandardCharsets.UTF_8);
            StudioBackend backend = new StudioBackend(new JSONObject(text));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", backend::handle);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Path file = Paths.get(MEDIA, uri.getPath());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, URLConnection.guessContentTypeFromName(file.toString()), Files.readAllBytes(file));
            return;
        }
        String body;
        try {
            body = answer(uri.getPath(), params(uri.getRawQuery()));
        } catch (JSONException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        send(exchange, body == null ? 404 : 200, body == null ? "text/plain" : "application/json; charset=utf-8", bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The JSON text for a path, or null where the backend has no such page. */
    private String answer(String path, Map<String, String> params) throws JSONException {
        switch (path) {
            case "/json_mobile_data/creative_fields.php":
                return data.getJSONArray("creative_fields").toString();
            case "/json_mobile_data/home.php":
                JSONArray featured = new JSONArray();
                JSONArray projects = data.getJSONArray("projects");
                for (int i = 0; i < projects.length() && i < FEATURED; i++) {
                    featured.put(project(projects.getJSONObject(i)));
                }
                JSONObject home = new JSONObject()
                        .put("news", data.getJSONArray("news").toString())
                        .put("projects", featured.toString());
                return new JSONArray().put(home).toString();
            case "/json_mobile_data/projects.php":
                return projects(params.get("creative_field_id"), "").toString();
            case "/json_mobile_data/members.php":
                return data.getJSONArray("members").toString();
            case "/json_mobile_data/search.php":
                return search(params.getOrDefault("search_text", ""), params.getOrDefault("search_category", "")).toString();
            default:
                return null;
        }
    }

    /** The projects of one creative field (every field where fieldId is null) whose names hold text. */
    private JSONArray projects(String fieldId, String text) throws JSONException {
        JSONArray found = new JSONArray();
        JSONArray projects = data.getJSONArray("projects");
        for (int i = 0; i < projects.length(); i++) {
            JSONObject stored = projects.getJSONObject(i);
            if ((fieldId == null || fieldId.equals(stored.getString("CreativeFieldId")))
                    && holds(stored.getString("ProjectName"), text)) {
                found.put(project(stored));
            }
        }
        return found;
    }

    /** A stored project as the backend sends it, its creative field joined in. */
    private JSONObject project(JSONObject stored) throws JSONException {
        JSONObject field = null;
        JSONArray fields = data.getJSONArray("creative_fields");
        for (int i = 0; i < fields.length(); i++) {
            if (fields.getJSONObject(i).getString("CreativeFieldId").equals(stored.getString("CreativeFieldId"))) {
                field = fields.getJSONObject(i);
            }
        }
        return new JSONObject()
                .put("ProjectName", stored.getString("ProjectName"))
                .put("Images", stored.getJSONArray("Images"))
                .put("ProjectMembers", stored.getJSONArray("ProjectMembers"))
                .put("CreativeField", field)
                .put("videoUrl", stored.getString("videoUrl"));
    }

    private JSONArray search(String text, String category) throws JSONException {
        JSONArray found = new JSONArray();
        if (category.equals("projects")) {
            return projects(null, text);
        } else if (category.equals("images")) {
            JSONArray projects = data.getJSONArray("projects");
            for (int i = 0; i < projects.length(); i++) {
                String projectName = projects.getJSONObject(i).getString("ProjectName");
                JSONArray images = projects.getJSONObject(i).getJSONArray("Images");
                for (int j = 0; j < images.length(); j++) {
                    JSONObject image = images.getJSONObject(j);
                    if (holds(image.getString("title"), text) || holds(projectName, text)) {
                        found.put(new JSONObject()
                                .put("title", image.getString("title"))
                                .put("image_url", image.getString("image_url"))
                                .put("project_title", projectName)
                                .put("description", image.getString("description")));
                    }
                }
            }
        } else if (category.equals("Project_members")) {
            JSONArray members = data.getJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                if (holds(members.getJSONObject(i).getString("name"), text)) {
                    found.put(members.getJSONObject(i));
                }
            }
        }
        return found;
    }

    private static boolean holds(String value, String text) {
        return value.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }
}
