/*
 * Tests UrlChecker.checkUrls against a small HTTP server on the loopback interface, where each
 * path gives a fixed body and /missing answers 404. Every callback is recorded as a line such as
 * "url …", and record asserts that it runs on the main looper. The tests check that the first
 * answering API url is reported, and that a fallback url is reported only through a config with
 * code 200. They also check that a DNS error comes when neither list gives a result.
 */
package com.lanrafen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlCheckerTest {
    private HttpServer http;
    private String base;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /config-empty sends its code as a string along with an empty apiDomain. Any path not
            // named here, such as /api, gets "ok" with status 200.
            String body = path.equals("/config") ? "{\"code\":200,\"apiDomain\":\"https://api.example\"}"
                    : path.equals("/config-bad") ? "{\"code\":500,\"apiDomain\":\"https://bad.example\"}"
                    : path.equals("/config-empty") ? "{\"code\":\"200\",\"apiDomain\":\"\"}" : "ok";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @After
    public void tearDown() {
        http.stop(0);
    }

    private void check(List<String> apiUrls, List<String> urls) {
        new UrlChecker().checkUrls(apiUrls, urls, new UrlChecker.Callback() {
            @Override
            public void onValidUrl(String url) {
                record("url " + url);
            }

            @Override
            public void onValidServer(String apiDomain) {
                record("server " + apiDomain);
            }

            @Override
            public void onDnsError(String message) {
                record("error " + message);
            }
        });
        // Returns as soon as the first callback is recorded. A second callback delivered before
        // the assertion would still land in calls and fail the equality check.
        TestServer.await(() -> !calls.isEmpty());
    }

    private void record(String call) {
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        calls.add(call);
    }

    @Test
    public void firstAnsweringApiUrlWins() {
        // /missing answers 404 and "not a url" is not a usable address, so /api is expected to be
        // the only url reported. The fallback /config must produce no server callback.
        check(Arrays.asList(base + "/missing", "not a url", base + "/api"), Collections.singletonList(base + "/config"));
        assertEquals(Collections.singletonList("url " + base + "/api"), calls);
    }

    @Test
    public void fallbackUrlWithCode200GivesItsApiDomain() {
        check(Collections.singletonList(base + "/missing"),
                Arrays.asList(base + "/config-bad", base + "/config-empty", base + "/config"));
        assertEquals(Collections.singletonList("server https://api.example"), calls);
    }

    @Test
    public void nothingAnsweringGivesDnsError() throws Exception {
        check(Collections.singletonList(base + "/missing"), Arrays.asList(base + "/config-bad", base + "/api"));
        // The pause and one more idle of the looper give any late second callback time to be
        // delivered before the list is compared.
        Thread.sleep(200);
        TestServer.await(() -> true);
        assertEquals(Collections.singletonList("error DNS Error!"), calls);
    }
}
