/*
 * Tests a Report task built on y. One test checks which fields the JSON body from i() carries as
 * settings change. The other posts through a local HttpServer and checks which callback method
 * receives the answer. The server echoes the request method and body as JSON, or answers 500 on
 * the fail path, so each future's text shows which callback ran.
 */
package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.c.b_2;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.network.b_2.c_2;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class yTest {
    /**
     * Stopped after each test so that its port is released.
     */
    HttpServer server;

    /** A task that posts its body, with a field of its own, to the given endpoint. */
    static class Report extends y {
        final String endpoint;
        final c_2<JSONObject> callback;

        Report(m sdk, String endpoint, c_2<JSONObject> callback) {
            super("Report", sdk);
            this.endpoint = endpoint;
            this.callback = callback;
        }

        /**
         * Returns the endpoint text given to the constructor; the server below looks for fail in
         * the request path.
         */
        public String a() {
            return endpoint;
        }

        /**
         * Adds event to the parameters, and the first test finds it in the body returned by i().
         */
        public void a(JSONObject parameters) {
            try {
                parameters.put("event", "report");
            } catch (Exception e) {
                // JSONObject.put declares JSONException, so it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }

        public int h() {
            return 0;
        }

        public void run() {
            // Passes the body from i() and this task's callback to y's a method; the second test
            // shows the server's answer reaching that callback.
            a(i(), callback);
        }
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void bodyCarriesTheTokensThatSettingsAllow() throws Exception {
        // An m built with user-1, which the test then expects in the body as cuid.
        m sdk = new m("user-1");
        JSONObject body = new Report(sdk, "", null).i();
        assertEquals("user-1", body.getString("cuid"));
        assertEquals(sdk.n(), body.getString("compass_random_token"));
        assertEquals(sdk.o(), body.getString("applovin_random_token"));
        assertEquals("report", body.getString("event"));

        // With these three settings set to false, the body keeps a single field, which can only be
        // event, since Report always adds it.
        sdk.a(b_2.ds, false);
        sdk.a(b_2.du, false);
        sdk.a(b_2.dw, false);
        body = new Report(sdk, "", null).i();
        assertEquals(1, body.length());

        // An m with an empty user id leaves cuid out of the body.
        assertFalse(new Report(new m(""), "", null).i().has("cuid"));
    }

    @Test
    public void postsTheBodyAndHandsTheAnswerToTheCallback() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later from getAddress.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only the path /fail gets the 500 error answer.
            boolean fail = exchange.getRequestURI().getPath().equals("/fail");
            // The success answer embeds the raw request body, so that body must itself be valid
            // JSON for the test to parse it.
            String answer = fail ? "{\"error\":\"refused\"}" : 
                    "{\"method\":\"" + exchange.getRequestMethod() + "\",\"got\":" + body + "}";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count, not the character count.
            exchange.sendResponseHeaders(fail ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        m sdk = new m("user-1");
        // Sets b_2.API_ENDPOINT on the sdk to this server's root.
        sdk.a(b_2.API_ENDPOINT, "http://localhost:" + server.getAddress().getPort() + "/");

        CompletableFuture<String> success = new CompletableFuture<>();
        sdk.S().a(new Report(sdk, "report", new c_2<JSONObject>() {
            public void a(int code, String message, JSONObject response) {
                // A failure also completes the future, with text that the assertion below rejects,
                // so the test fails at once instead of timing out.
                success.complete("failed " + code);
            }

            public void a(JSONObject response, int code) {
                success.complete(code + " " + response);
            }
        }));
        // Waits at most ten seconds for either callback.
        String answer = success.get(10, TimeUnit.SECONDS);
        assertTrue(answer, answer.startsWith("200 "));
        // Drops the four characters of "200 " so the echoed JSON can be parsed.
        JSONObject response = new JSONObject(answer.substring(4));
        assertEquals("POST", response.getString("method"));
        // The echoed body carries cuid, which shows the request body reached the server.
        assertEquals("user-1", response.getJSONObject("got").getString("cuid"));

        CompletableFuture<String> failure = new CompletableFuture<>();
        sdk.S().a(new Report(sdk, "fail", new c_2<JSONObject>() {
            public void a(int code, String message, JSONObject response) {
                failure.complete(code + " " + message + " " + response);
            }

            public void a(JSONObject response, int code) {
                failure.complete("succeeded " + code);
            }
        }));
        // The failure callback receives the status code, the standard reason phrase for 500 and
        // the response body as JSON.
        assertEquals("500 Internal Server Error {\"error\":\"refused\"}", failure.get(10, TimeUnit.SECONDS));
    }
}
