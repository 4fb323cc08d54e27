package stubs.server;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

/**
 * Stand-in for the servers the app talks to that can't be had here: the charge service (catalog,
 * top-up, bills), the app-sync host, the news, apps and contact hosts and the payment gateway.
 * One small HTTP server (com.sun.net.httpserver) on 127.0.0.1 on a free port. It routes by method
 * and path, keeps what it is told in memory and computes each answer from the request.
 *
 * Use (tests, the start runner):
 *   StandInServer server = StandInServer.start();   // also sets the api.server system property
 *   ...
 *   server.stop();                                  // and clears it
 * or, in a test, as a rule that does both around each test:
 *   @Rule public final StandInServer server = new StandInServer();
 * The app then sends every request to this server with the URL's path and query (app.main.ApiServer).
 *
 * Adding endpoints: each part writes its own file here, e.g. stubs/server/NewsEndpoints.java:
 *   public class NewsEndpoints {
 *       public static void register(StandInServer server) {
 *           server.route("POST", "/app/news/*", request -> StandInServer.json(200, "{...}"));
 *       }
 *   }
 * and adds ONE line to PARTS below:  NewsEndpoints::register,
 * A path ending in "*" matches every path with that prefix. State lives in objects created in
 * register() (one set per server); server.keep(state) makes it reachable from tests through
 * server.get(State.class). Answers reach the app on its main looper: StandInServer.waitFor(condition)
 * runs that looper until the condition holds (Robolectric tests).
 */
public class StandInServer extends ExternalResource {
    static final List<Consumer<StandInServer>> PARTS = Arrays.asList(
            AppSyncEndpoints::register,
            InfoEndpoints::register,
            CatalogEndpoints::register,
            ChargeEndpoints::register,
            GatewayEndpoints::register
    );

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query = new LinkedHashMap<>();
        /** header names in lower case */
        public Map<String, String> headers = new LinkedHashMap<>();
        public String body;
        /** the body's fields when it is a form */
        public Map<String, String> form = new LinkedHashMap<>();

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    public static class Response {
        public final int status;
        public final String contentType;
        public final byte[] data;

        public Response(int status, String contentType, String body) {
            this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        /** a binary answer (images, files) */
        public Response(int status, String contentType, byte[] data) {
            this.status = status;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public static Response json(int status, String body) {
        return new Response(status, "application/json; charset=utf-8", body);
    }

    public static Response text(int status, String body) {
        return new Response(status, "text/plain; charset=utf-8", body);
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<Class<?>, Object> kept = new LinkedHashMap<>();
    /** every request received, in order */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());

    public StandInServer() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::serve);
        for (Consumer<StandInServer> part : PARTS) {
            part.accept(this);
        }
    }

    public static StandInServer start() {
        StandInServer server = new StandInServer();
        server.before();
        return server;
    }

    @Override
    protected void before() {
        http.start();
        System.setProperty("api.server", url());
    }

    @Override
    protected void after() {
        stop();
    }

    public void stop() {
        System.clearProperty("api.server");
        http.stop(0);
    }

    /** random digits, for the codes, references and tokens that the stand-ins make up */
    static String digits(int count) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count; i++) {
            s.append(ThreadLocalRandom.current().nextInt(10));
        }
        return s.toString();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public <T> T keep(T state) {
        kept.put(state.getClass(), state);
        return state;
    }

    public <T> T get(Class<T> type) {
        return type.cast(kept.get(type));
    }

    /** the requests received on paths starting with the given prefix */
    public List<Request> received(String pathPrefix) {
        List<Request> list = new ArrayList<>();
        synchronized (received) {
            for (Request r : received) {
                if (r.path.startsWith(pathPrefix)) {
                    list.add(r);
                }
            }
        }
        return list;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("still waiting after 4 s");
        }
    }

    private Handler find(String method, String path) {
        Handler handler = routes.get(method + " " + path);
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            if (handler == null && key.endsWith("*") && (method + " " + path).startsWith(key.substring(0, key.length() - 1))) {
                handler = e.getValue();
            }
        }
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            // Only the first value of a repeated header is kept, whereas HTTP counts every value
            // of a header sent several times.
            request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        request.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = request.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(request.body, request.form);
        }
        received.add(request);

        Response response;
        Handler handler = find(request.method, request.path);
        try {
            response = handler == null ? text(404, "no endpoint for " + request.method + " " + request.path) : handler.handle(request);
        } catch (Exception e) {
            response = text(500, String.valueOf(e));
        }
        byte[] body = response.data;
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated name keeps only its last value, unlike a URL-encoded form, which carries
            // every pair in order.
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
