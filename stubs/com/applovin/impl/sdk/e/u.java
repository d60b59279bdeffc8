/*
 * Stand-in for the AppLovin SDK's request task (the SDK is not served here). It sends its request
 * over HTTP and answers with the JSON response and its code, or with the failure code and message
 * (-1 when no answer came). A request that gets no answer is tried again, on the backup address
 * when it has one, as often as the request allows.
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.network.c_2;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class u<T> extends a {
    private final c_2 request;
    private b_2<Integer> connectTimeout = b_2.aT;
    private b_2<Integer> readTimeout = b_2.aU;

    public u(c_2 request, m sdk) {
        super("TaskRequest", sdk);
        this.request = request;
    }

    public abstract void a(int code, String message, T response);

    public abstract void a(T response, int code);

    /** The setting that holds the connect timeout in milliseconds. */
    public void a(b_2<Integer> setting) {
        connectTimeout = setting;
    }

    /** The setting that holds the read timeout in milliseconds. */
    public void b(b_2<Integer> setting) {
        readTimeout = setting;
    }

    @Override
    public void run() {
        for (int attempt = 0; ; attempt++) {
            String url = attempt > 0 && StringUtils.isValidString(request.backupUrl) ? request.backupUrl : request.url;
            try {
                send(url);
                return;
            } catch (IOException e) {
                if (attempt >= request.retries) {
                    a(-1, e.toString(), (T) request.emptyResponse);
                    return;
                }
            }
        }
    }

    private void send(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            connection.setInstanceFollowRedirects(request.followRedirects);
            connection.setConnectTimeout(b.a(connectTimeout));
            connection.setReadTimeout(b.a(readTimeout));
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            boolean success = code >= 200 && code < 300;
            String text = read(success ? connection.getInputStream() : connection.getErrorStream());
            Object response = request.emptyResponse;
            if (!text.isEmpty()) {
                try {
                    response = new JSONObject(text);
                } catch (JSONException e) {
                    if (success) {
                        a(code, "invalid JSON: " + e.getMessage(), (T) response);
                        return;
                    }
                }
            }
            if (success) {
                a((T) response, code);
            } else {
                a(code, connection.getResponseMessage(), (T) response);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            stream.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
