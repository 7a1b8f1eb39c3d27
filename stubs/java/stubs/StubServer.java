// Stands in for the company web service (the real server can't be had): a small working replacement
// of it on 127.0.0.1, for the tests and for running the app here. It holds the HTTP side: start/reset,
// routing of the EndPointInterface paths to Api, the slider images, and JSON replies.
// Settings: -Dstub.port (default 8085), -Dstub.data (default stubs/data.json), -Dstub.log=true to log calls.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    private static StubServer instance;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int port;
    private final State state;
    private final Api api;

    /**
     * Starts the server once per JVM on port -Dstub.port (default 8085) with the seed -Dstub.data
     * (default stubs/data.json) and returns it; later calls return the same instance.
     */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        int port = Integer.getInteger("stub.port", 8085);
        Path data = Path.of(System.getProperty("stub.data", "stubs/data.json"));
        try {
            StubServer s = new StubServer(port, new State(data));
            s.listen();
            instance = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return instance;
    }

    /** Reloads the seed data: every change made by earlier calls is dropped. */
    public synchronized void reset() {
        synchronized (state) { state.load(); }
    }

    private StubServer(int port, State state) {
        this.port = port;
        this.state = state;
        this.api = new Api(state);
    }

    private void listen() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread so that the dispatcher thread is a daemon too: the server never
        // keeps a test JVM alive (main() keeps the standalone one alive).
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), params);
            int status = 200;
            JsonObject reply;
            synchronized (state) {
                Function<State.Req, JsonObject> endpoint = api.routes.get(path);
                if (endpoint != null) {
                    try {
                        reply = endpoint.apply(new State.Req(params));
                    } catch (State.Fail e) {
                        reply = State.fail(e.getMessage());
                    }
                } else if (isImage(path)) {
                    byte[] png = Files.readAllBytes(state.dataDir().resolve(path.substring(1)));
                    send(ex, 200, "image/png", png);
                    return;
                } else {
                    status = 404;
                    reply = State.fail("Not found: " + path);
                }
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", GSON.toJson(State.fail("Server error: " + e)).getBytes(UTF_8));
            } catch (IOException | RuntimeException ignored) { }
        }
    }

    private boolean isImage(String path) {
        for (var e : state.array("sliderImages")) if (path.equals("/" + e.getAsString())) return true;
        return false;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (Boolean.getBoolean("stub.log"))
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
