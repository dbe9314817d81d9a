// Stand-in for com.google.firebase:firebase-database (not served by any registry here). It reads
// a node once per listener through the Realtime Database REST form: GET <databaseUrl>/<path>.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Each addValueEventListener reads the node once, on a background thread, and calls the listener
 * on the main looper: the value to onDataChange, any failure (no database URL, connection error,
 * non-2xx status, body that is not JSON) to onCancelled. Later changes are not followed.
 */
public final class DatabaseReference {
    private static final int TIMEOUT_MS = 15000;

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Every call opens its own thread and request; the real SDK shares one connection and
        // cache.
        Thread thread = new Thread(() -> {
            Object value;
            try {
                value = read();
            } catch (Exception e) {
                final DatabaseError error = new DatabaseError("Reading /" + path + " failed: " + e);
                main.post(() -> listener.onCancelled(error));
                return;
            }
            final DataSnapshot snapshot = new DataSnapshot(value == JSONObject.NULL ? null : value);
            main.post(() -> listener.onDataChange(snapshot));
        }, "FirebaseDatabase-read");
        thread.setDaemon(true);
        thread.start();
        return listener;
    }

    private Object read() throws Exception {
        String databaseUrl = FirebaseApp.getInstance().getOptions().getDatabaseUrl();
        if (databaseUrl == null || databaseUrl.isEmpty()) {
            throw new IllegalStateException("FirebaseApp has no database URL");
        }
        while (databaseUrl.endsWith("/")) {
            databaseUrl = databaseUrl.substring(0, databaseUrl.length() - 1);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(databaseUrl + "/" + path + ".json").openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status);
            }
            return new JSONTokener(readAll(connection.getInputStream())).nextValue();
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
