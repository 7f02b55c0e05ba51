package com.veltadex.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.dtk.lib_net.api.ApiHelper;

import org.junit.rules.ExternalResource;

import java.net.InetAddress;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * MockWebServer at the address of ApiHelper.BASE_URL. {@link #api} answers each API request from
 * its URL (null: a server error); every /img/ path is a small PNG, any other path a 404.
 * {@link #requests} keeps the API requests in order.
 */
public class ApiServerRule extends ExternalResource {

    /** A 1x1 PNG. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    public volatile Function<Uri, String> api = uri -> null;
    public final List<Uri> requests = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                Uri uri = Uri.parse(request.getRequestUrl().toString());
                if (uri.getPath().startsWith("/img/")) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PICTURE));
                }
                if (!uri.getPath().startsWith("/api")) {
                    return new MockResponse().setResponseCode(404);
                }
                requests.add(uri);
                String body = api.apply(uri);
                return body == null ? new MockResponse().setResponseCode(500)
                        : new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), Uri.parse(ApiHelper.BASE_URL).getPort());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public static String ok(String data) {
        return "{\"code\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /**
     * A JSON array of goods titled as given, with ids from 1.
     */
    public static String goodsList(String... titles) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            list.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"title\":\"").append(titles[i])
                    .append("\",\"price\":\"9.9\",\"pic\":\"/img/").append(i).append(".png\"}");
        }
        return "[" + list + "]";
    }

    /**
     * A page of goods titled as given, in a list of total goods.
     */
    public static String goodsPage(int total, String... titles) {
        return ok("{\"total\":" + total + ",\"list\":" + goodsList(titles) + "}");
    }

    /**
     * Runs the main looper until the condition holds, while requests come back on other threads.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
