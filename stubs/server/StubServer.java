/*
 * Stand-in server: a small working replacement of the app's backend (the hosts of
 * com.task.money.data.api.ApiHost and the SDK hosts), which can't be had here. A JDK HttpServer on a
 * free port of 127.0.0.1, started in-process by tests and by the start command; the client is
 * pointed at it with the system property "api.base.url" = baseUrl() (read by ApiHost.getUrl).
 * shared() gives the one server of this class loader and sets that property: the app's ApiFactory
 * keeps each service it builds (with its URL), so whatever goes through it uses shared(); start()
 * gives a fresh server for code that is pointed at it anew.
 *
 * Plug-in API, for the other parts' routes (each in its own file of this package):
 *   final class XRoutes implements StubServer.Module {
 *       public void install(StubServer s) { s.route("/api/dev/device/get_did2", req -> Reply.ok(map)); }
 *   }
 * and one line `new XRoutes(),` in MODULES below. A route path is the whole URL path; one that ends
 * in "/" also answers every path under it (the longest wins).
 *   Req:   method, path, header(n), body() (raw bytes, gunzipped for Content-Encoding: gzip),
 *          form(n) (plain form/query fields), param(n) (form fields plus the fields of the decrypted
 *          request_data JSON), user() (checks uid+token, Fail 401 otherwise).
 *   Reply: ok(data) = {"status":1,"msg":"ok","data":<data as JSON, encrypted with the primary key
 *          table>}, fail(status, msg) = {"status":n,"msg":..}, json(obj) (plain), of(http, type, bytes).
 *          Throwing Fail(status, msg) in a handler answers Reply.fail.
 *   State: s.users (Users: uid/token per device, coin/cash ledger), s.data(name) (a JSON file of
 *          stubs/server/data), s.url(path) (absolute URL on this server), s.json (Gson).
 *   Crypt: encrypt/decrypt with the app's key tables (SecureKeys), for fields like data/opdata/logdata.
 * Handlers run one at a time (the server's lock), so they may use plain collections.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public final class StubServer {

    /** The route sets: one line per file that adds routes. */
    private static final Module[] MODULES = {
            new AccountRoutes(),
            new ConfigRoutes(),
            new TaskRoutes(),
            new InviteRoutes(),
            new WithdrawRoutes(),
            new UploadRoutes(),
            new BriroRelRoutes(),
            new AoaRoutes(),
            new DeviceRoutes(),
            new LogRoutes(),
    };

    public interface Module {
        void install(StubServer server);
    }

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    public final Gson json = new Gson();
    public final Users users = new Users();
    private final File dataDir;
    private final TreeMap<String, Handler> routes = new TreeMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        for (Module module : MODULES) {
            module.install(this);
        }
    }

    private static StubServer shared;

    /** The server of this class loader, started on first use; api.base.url points at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) shared = start();
        System.setProperty("api.base.url", shared.baseUrl());
        return shared;
    }

    /** Starts a server with the data files of stubs/server/data under the working directory. */
    public static StubServer start() throws IOException {
        return start(new File(System.getProperty("user.dir"), "stubs/server/data"));
    }

    public static StubServer start(File dataDir) throws IOException {
        StubServer server = new StubServer(dataDir);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** "http://127.0.0.1:port/", the value for the api.base.url property. */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public String url(String path) {
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public synchronized void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A data file of stubs/server/data, parsed. */
    public JsonElement data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stub data file " + name, e);
        }
    }

    private Handler find(String path) {
        Handler exact = routes.get(path);
        if (exact != null) return exact;
        for (Map.Entry<String, Handler> e = routes.floorEntry(path); e != null; e = routes.lowerEntry(e.getKey())) {
            if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(this, exchange);
            synchronized (this) {
                Handler handler = find(req.path);
                if (handler == null) {
                    reply = Reply.of(404, "text/plain", ("no route " + req.path).getBytes(StandardCharsets.UTF_8));
                } else {
                    try {
                        reply = handler.handle(req);
                    } catch (Fail f) {
                        reply = Reply.fail(f.status, f.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.of(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.http, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        exchange.close();
    }

    /** A request as the handlers see it. */
    public static final class Req {
        public final StubServer server;
        public final String method;
        public final String path;
        private final HttpExchange exchange;
        private final byte[] body;
        private final Map<String, String> form = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();

        Req(StubServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath();
            byte[] raw;
            try (InputStream in = exchange.getRequestBody()) {
                raw = in.readAllBytes();
            }
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                    raw = in.readAllBytes();
                }
            }
            body = raw;
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
            params.putAll(form);
            String requestData = form.remove("request_data");
            if (requestData != null) {
                params.remove("request_data");
                String plain = Crypt.decrypt(requestData, false);
                if (plain != null && !plain.isEmpty()) {
                    Map<String, Object> fields = server.json.fromJson(plain, new TypeToken<Map<String, Object>>() {}.getType());
                    for (Map.Entry<String, Object> e : fields.entrySet()) {
                        params.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                    }
                }
            }
        }

        private void parseForm(String text) throws UnsupportedEncodingException {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(key, value);
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public byte[] body() {
            return body;
        }

        public String form(String name) {
            return form.get(name);
        }

        public Map<String, String> params() {
            return params;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return (int) Double.parseDouble(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The signed-in user the uid and token name; Fail 401 when they name none. */
        public Users.User user() {
            return server.users.check(param("uid"), param("token"));
        }
    }

    /** An answer: an HTTP code, a content type and a body. */
    public static final class Reply {
        public final int http;
        public final String type;
        public final byte[] body;

        private Reply(int http, String type, byte[] body) {
            this.http = http;
            this.type = type;
            this.body = body;
        }

        public static Reply of(int http, String type, byte[] body) {
            return new Reply(http, type, body);
        }

        public static Reply json(Object value) {
            String text = value instanceof String ? (String) value : new Gson().toJson(value);
            return of(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** The success envelope: data as JSON, encrypted with the primary key table. */
        public static Reply ok(Object data) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", 1);
            envelope.put("msg", "ok");
            envelope.put("data", Crypt.encrypt(new Gson().toJson(data), false));
            return json(envelope);
        }

        public static Reply fail(int status, String msg) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("status", status);
            envelope.put("msg", msg);
            return json(envelope);
        }
    }

    /** Thrown by a handler to answer Reply.fail(status, message). */
    public static final class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
