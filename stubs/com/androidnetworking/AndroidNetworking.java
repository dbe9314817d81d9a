// Stand-in for com.amitshekhar.android:android-networking (not served by any registry here).
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form POSTs over HttpURLConnection. The request runs on a background thread; the reply goes to
 * the listener on the main looper: a 2xx body to onResponse, anything else to onError.
 */
public final class AndroidNetworking {
    private static final int TIMEOUT_MS = 15000;

    private AndroidNetworking() {
    }

    public static PostRequestBuilder post(String url) {
        return new PostRequestBuilder(url);
    }

    public static final class PostRequestBuilder {
        private final String url;
        private final Map<String, String> fields = new LinkedHashMap<>();

        PostRequestBuilder(String url) {
            this.url = url;
        }

        /** A null value is sent as an empty field. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            fields.put(key, value == null ? "" : value);
            return this;
        }

        public PostRequest build() {
            return new PostRequest(url, new LinkedHashMap<>(fields));
        }
    }

    public static final class PostRequest {
        private final String url;
        private final Map<String, String> fields;

        PostRequest(String url, Map<String, String> fields) {
            this.url = url;
            this.fields = fields;
        }

        public void getAsString(final StringRequestListener listener) {
            final Handler main = new Handler(Looper.getMainLooper());
            // This stub starts a new daemon thread for each request over HttpURLConnection, while
            // the library hands requests to its own executor over OkHttp; in both, the callback
            // runs on the main thread.
            Thread thread = new Thread(() -> {
                String body;
                try {
                    body = execute();
                } catch (final ANError error) {
                    main.post(() -> listener.onError(error));
                    return;
                }
                final String response = body;
                main.post(() -> listener.onResponse(response));
            }, "AndroidNetworking-post");
            thread.setDaemon(true);
            thread.start();
        }

        private String execute() throws ANError {
            HttpURLConnection connection = null;
            try {
                byte[] form = encodeForm().getBytes(StandardCharsets.UTF_8);
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                connection.setFixedLengthStreamingMode(form.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form);
                }
                int status = connection.getResponseCode();
                if (status >= 200 && status < 300) {
                    return readAll(connection.getInputStream());
                }
                String errorBody = readAll(connection.getErrorStream());
                // Here the status code goes only into the message, because this stub's ANError has
                // no error code, while the library's ANError reports the HTTP status through
                // getErrorCode.
                throw new ANError("HTTP " + status + " from " + url, errorBody, null);
            } catch (IOException | RuntimeException e) {
                throw new ANError("Request to " + url + " failed: " + e, null, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private String encodeForm() throws IOException {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(field.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            return form.toString();
        }

        private static String readAll(InputStream in) throws IOException {
            if (in == null) {
                return null;
            }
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
}
