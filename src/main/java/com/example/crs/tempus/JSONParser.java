package com.example.crs.tempus;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with an HTTP GET and parses its body as a JSON array.
 */
public class JSONParser {

    /**
     * Returns null when the fetch or the parse fails; the callers treat that as a lost connection.
     */
    public JSONArray getJSONFromUrl(String url) {
        try {
            // getInputStream() throws for an error status such as 404, so a missing page also
            // gives null.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // The body is read in 8 KiB chunks until read() returns -1 at the end of the
                // stream.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8; a body that is not a JSON array throws, so the
                // result is null.
                return new JSONArray(body.toString("UTF-8"));
            } finally {
                // Disconnect runs after the stream closes, whether the read succeeds or fails.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
