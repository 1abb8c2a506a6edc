/*
 * Starts a local JDK HttpServer on a free port, points AppConfig.IP at it, and drives OkHttpUtil
 * calls against it. The server handler records each request as a String[] in the requests queue
 * and answers with the status and answerBody fields, except error reports, which always get 200
 * and REPLY. The helpers await and answer first take the recorded request from the queue, then
 * pump the main looper until a callback sets reply. The tests then assert on both sides. Tests set
 * status, answerBody and reply before each call and read reply after it.
 */
package com.zalneto.android.core.util.http;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.my.userinfo.activity.BindingMobileActivity;
import com.ny.android.customer.my.userinfo.activity.CompleteInfoActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.sun.net.httpserver.HttpServer;
import com.zalneto.android.core.base.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sends requests through OkHttpUtil, as the app's services do, to a local server and checks what
 * arrives on the wire and what reaches the callback: headers, session statuses, the 400 message and
 * the error report (the app's own Application, for the session's database).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    private static final String REPLY = "{\"status\":0,\"message\":\"\"}";
    /**
     * Each entry holds, by index: 0 method, 1 path, 2 raw query (null when absent), 3 body, 4
     * Content-Type, 5 clientType, 6 Authorization, 7 version, 8 cityCode.
     */
    private final LinkedBlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    private HttpServer server;
    private Application app;
    /**
     * Written by callbacks on the main looper and read by the test thread; null means no callback
     * has finished yet, so each helper resets it before the next call.
     */
    private String reply;
    /** The toast showing when the failure callback starts. */
    private String toastAtFailure;
    /**
     * Volatile because the server's handler thread reads these while the test thread sets them.
     */
    private volatile int status = 200;
    private volatile String answerBody = REPLY;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back below to build AppConfig.IP.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
            }
            requests.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), body.toString("UTF-8"),
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestHeaders().getFirst("clientType"),
                    exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestHeaders().getFirst("version"), exchange.getRequestHeaders().getFirst("cityCode")});
            // Error reports bypass the configured status, so reporting a 500 does not itself fail
            // and trigger another report.
            boolean report = exchange.getRequestURI().getPath().endsWith("appconfig/app/error");
            byte[] out = (report ? REPLY : answerBody).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(report ? 200 : status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        AppConfig.IP = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        app = RuntimeEnvironment.getApplication();
        // A login flag plus a token is what makes the Authorization header appear; await asserts
        // it on every request.
        SharedPreferenceUtil.set(app, "Login", "1");
        SharedPreferenceUtil.set(app, "token", "tok-42");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Only success is overridden, so a failing call leaves reply null and await gives up after its
     * wait loop.
     */
    private RequestCallback2 callback() {
        return new RequestCallback2(app) {
            @Override
            public void success(int requestCode, String response) {
                reply = requestCode + ":" + response;
            }
        };
    }

    /**
     * Waits for the request at the server, then for the reply on the main looper.
     */
    private String[] await(int code) throws InterruptedException {
        String[] request = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        // At most 500 rounds of 10 ms, about 5 seconds; each idle runs the callbacks OkHttpUtil
        // has posted to the main looper.
        for (int i = 0; i < 500 && reply == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // For request code 1 the expected value is "1:" followed by REPLY.
        assertEquals(code + ":" + REPLY, reply);
        reply = null;
        assertEquals("1", request[5]);
        assertEquals("tok-42", request[6]);
        return request;
    }

    private static Set<String> pairs(String encoded) throws Exception {
        Set<String> set = new HashSet<>();
        // Each whole pair is decoded, so "clubId=c+1" or "clubId=c%201" both become "clubId=c 1";
        // the set makes the check ignore parameter order.
        for (String pair : encoded.split("&")) {
            set.add(URLDecoder.decode(pair, "UTF-8"));
        }
        return set;
    }

    private Params params() {
        Params params = new Params("clubId", "c 1");
        params.put("name", "台球");
        // Adds pageNo=2 and pageSize=AppConfig.pageSize, as the expected set in the wire-form test
        // shows.
        params.putPagination(2);
        return params;
    }

    @Test
    public void getPostPutDeleteHaveTheirWireForm() throws Exception {
        Set<String> expected = new HashSet<>(Arrays.asList("clubId=c 1", "name=台球", "pageNo=2",
                "pageSize=" + AppConfig.pageSize));

        OkHttpUtil.get(AppConfig.IP + "club/list", params(), callback(), 1);
        String[] get = await(1);
        assertEquals("GET", get[0]);
        assertEquals("/club/list", get[1]);
        // GET carries the parameters in the query and sends an empty body.
        assertEquals(expected, pairs(get[2]));
        assertEquals("", get[3]);

        OkHttpUtil.post(AppConfig.IP + "club/comment", params(), callback(), 2);
        String[] post = await(2);
        assertEquals("POST", post[0]);
        // POST sends no query; the same parameters travel form-encoded in the body.
        assertNull(post[2]);
        assertEquals("application/x-www-form-urlencoded", post[4]);
        assertEquals(expected, pairs(post[3]));

        OkHttpUtil.put(AppConfig.IP + "club/collection/user", new Params("clubId", "c1"), callback(), 3);
        String[] put = await(3);
        assertEquals("PUT", put[0]);
        assertEquals("clubId=c1", put[3]);

        OkHttpUtil.delete(AppConfig.IP + "user/shippingaddress", new Params("id", 7), callback(), 4);
        String[] delete = await(4);
        assertEquals("DELETE", delete[0]);
        // DELETE, like GET, puts its parameters in the query.
        assertEquals("id=7", delete[2]);
        assertEquals("", delete[3]);
    }

    /** Replies with the status and body, and waits until the screen's callback has them. */
    private String[] answer(Activity screen, int httpStatus, String replyBody) throws InterruptedException {
        // Set before the call so the server thread sees the new values when this request arrives.
        status = httpStatus;
        answerBody = replyBody;
        reply = null;
        // Request code 5 marks this call. Both overrides run super first, so the app's own
        // handling (toasts, screen starts, reports) happens before reply is set.
        OkHttpUtil.get(AppConfig.IP + "user/detail/user", new RequestCallback2(screen) {
            @Override
            public void success(int code, String response) {
                super.success(code, response);
                reply = code == 5 ? "success" : reply;
            }

            @Override
            public void failure(int code, String response) {
                // Captured before super.failure so the test sees which toast was already shown
                // when the failure callback began.
                toastAtFailure = ShadowToast.getTextOfLatestToast();
                super.failure(code, response);
                reply = code == 5 ? "failure" : reply;
            }
        }, 5);
        String[] request = requests.poll(10, TimeUnit.SECONDS);
        for (int i = 0; i < 500 && reply == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only checks that some callback ran; the caller asserts which one.
        assertNotNull(reply);
        return request;
    }

    private static Map<String, String> form(String encoded) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : encoded.split("&")) {
            // Splits at the first '=', so "message=500{...}" keeps any later '=' in the value.
            map.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), "UTF-8"),
                    URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
        }
        return map;
    }

    @Test
    public void headersNameVersionClientCityAndTheTokenOnlyWithALogin() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String[] request = answer(screen, 200, REPLY);
        assertEquals("1.0.0", request[7]);
        assertEquals("3101", request[8]);
        assertEquals("tok-42", request[6]);
        // Clearing only the login flag is enough to drop Authorization, though the token is still
        // stored.
        SharedPreferenceUtil.set(app, "Login", null);
        assertNull(answer(screen, 200, REPLY)[6]);
    }

    @Test
    public void sessionStatusesOpenBindingProfileOrLogin() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // HTTP 200 with status -100 starts BindingMobileActivity; -101 starts
        // CompleteInfoActivity.
        answer(screen, 200, "{\"status\":-100,\"message\":\"\"}");
        assertEquals(BindingMobileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        answer(screen, 200, "{\"status\":-101,\"message\":\"\"}");
        assertEquals(CompleteInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A 500 with status -101 still starts CompleteInfoActivity, calls failure, and sends an
        // error report as a separate request.
        answer(screen, 500, "{\"status\":-101,\"message\":\"\"}");
        assertEquals("failure", reply);
        assertEquals(CompleteInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/appconfig/app/error", requests.poll(10, TimeUnit.SECONDS)[1]);

        // Status -102 toasts the server message, removes the stored token and starts
        // LoginActivity.
        answer(screen, 200, "{\"status\":-102,\"message\":\"登录已失效\"}");
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertNull(SharedPreferenceUtil.get(app, "token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badRequestShowsItsMessageAndOtherFailuresAreReported() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        answer(screen, 400, "{\"status\":1,\"message\":\"手机号格式错误\"}");
        assertEquals("failure", reply);
        // the server's message is toasted, then the callback runs
        assertEquals("手机号格式错误", toastAtFailure);
        // A 400 is not reported: no request reaches the server within 300 ms.
        assertNull(requests.poll(300, TimeUnit.MILLISECONDS));

        String[] failed = answer(screen, 500, "{\"status\":7,\"message\":\"服务器错误\"}");
        // Other failures show a fixed toast instead of the server's message.
        assertEquals("请求超时，请稍后再试", ShadowToast.getTextOfLatestToast());
        String[] report = requests.poll(10, TimeUnit.SECONDS);
        assertEquals("/appconfig/app/error", report[1]);
        Map<String, String> fields = form(report[3]);
        assertEquals(AppConfig.IP + "user/detail/user", fields.get("url"));
        assertEquals("GET", fields.get("method"));
        assertEquals(screen.getClass().getName(), fields.get("className"));
        // The reported message is the HTTP status followed directly by the reply body.
        assertEquals("500{\"status\":7,\"message\":\"服务器错误\"}", fields.get("message"));
        assertEquals("/user/detail/user", failed[1]);
    }
}
