/*
 * Stand-in server: the BriroRel offer-wall SDK's server (com.brirorel.sdk.code.RequestUtil), which
 * can't be had. The SDK POSTs JSON {appKey, uid, sdkv, pkg, ...} to /brirorel/{call} and reads
 * {"code":0,"msg":"ok","data":{..}} (any other code is an error with that code). Config, offers and
 * GSpace tasks are in data/brirorel.json; the pages are BriroRelPages. Per SDK user (appKey + uid):
 *   init                 the placements with their page URLs, the default one, the hidden bridge
 *                        page ("mow") and the AOA host (this server); 103 for an unknown appKey
 *   task/complete        a publisher task done: taskSpins spins, once per task (504 again)
 *   rewards / payout     the spins held; payout pays them all and leaves 0
 *   gs/complete          (from the GSpace page) a GSpace task done: an order of gsTaskReward
 *   gs_rewards           the unpaid GSpace orders and their total
 *   gs_payout            the publisher paid those orders: they are dropped (506 for an unknown one)
 *   event                the SDK's event log (kept, last 200)
 *   page/{name}          the HTML pages; apk/{appId}.apk a download of a stand-in APK file
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BriroRelRoutes implements StubServer.Module {

    /** One SDK user's rewards. */
    static final class Account {
        int spins;
        final Set<String> tasks = new HashSet<>();
        final Map<String, Integer> orders = new LinkedHashMap<>();
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private int nextOrder = 1;

    @Override
    public void install(StubServer s) {
        JsonObject config = s.data("brirorel.json").getAsJsonObject();
        String appKey = config.get("appKey").getAsString();

        s.route("/brirorel/init", req -> {
            JsonObject body = body(req);
            if (!appKey.equals(str(body, "appKey"))) {
                return reply(103, "Invalid appKey", null);
            }
            List<Map<String, Object>> placements = new ArrayList<>();
            for (JsonElement e : config.getAsJsonArray("placements")) {
                JsonObject p = e.getAsJsonObject();
                Map<String, Object> placement = new LinkedHashMap<>();
                placement.put("id", p.get("id").getAsString());
                placement.put("name", p.get("name").getAsString());
                placement.put("type", p.get("type").getAsInt());
                placement.put("bgType", p.get("bgType").getAsInt());
                placement.put("url", s.url("/brirorel/page/" + p.get("page").getAsString()));
                placements.add(placement);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("placements", placements);
            data.put("default", config.get("default").getAsString());
            data.put("mow", s.url("/brirorel/page/mow.html"));
            String base = s.baseUrl();
            data.put("aoa", base.substring(0, base.length() - 1));
            return reply(0, "ok", data);
        });
        s.route("/brirorel/event", req -> {
            events.add(body(req));
            if (events.size() > 200) events.remove(0);
            return reply(0, "ok", null);
        });
        s.route("/brirorel/task/complete", req -> {
            JsonObject body = body(req);
            String taskId = str(body, "taskId");
            Account account = account(body);
            if (taskId.isEmpty()) return reply(503, "taskId is required", null);
            if (!account.tasks.add(taskId)) return reply(504, "Task " + taskId + " already completed", null);
            account.spins += config.get("taskSpins").getAsInt();
            return reply(0, "ok", null);
        });
        s.route("/brirorel/rewards", req -> reply(0, "ok", spins(account(body(req)).spins)));
        s.route("/brirorel/payout", req -> {
            Account account = account(body(req));
            int paid = account.spins;
            account.spins = 0;
            return reply(0, "ok", spins(paid));
        });
        s.route("/brirorel/gs/complete", req -> {
            JsonObject body = body(req);
            Account account = account(body);
            String taskId = str(body, "taskId");
            if (taskId.isEmpty() || !account.tasks.add("gs:" + taskId)) return reply(504, "Task already completed", null);
            account.orders.put("gso" + nextOrder++, config.get("gsTaskReward").getAsInt());
            return reply(0, "ok", null);
        });
        s.route("/brirorel/gs_rewards", req -> {
            Account account = account(body(req));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rewards", account.orders.values().stream().mapToInt(Integer::intValue).sum());
            data.put("orders", new ArrayList<>(account.orders.keySet()));
            return reply(0, "ok", data);
        });
        s.route("/brirorel/gs_payout", req -> {
            JsonObject body = body(req);
            Account account = account(body);
            List<String> orders = new ArrayList<>();
            if (body.has("orders")) body.getAsJsonArray("orders").forEach(e -> orders.add(e.getAsString()));
            if (orders.isEmpty()) return reply(505, "orderList is required", null);
            for (String order : orders) {
                if (!account.orders.containsKey(order)) return reply(506, "Order " + order + " not found", null);
            }
            orders.forEach(account.orders::remove);
            return reply(0, "ok", null);
        });
        s.route("/brirorel/page/", req -> {
            String page = BriroRelPages.page(req.path.substring("/brirorel/page/".length()), config);
            return page == null ? StubServer.Reply.of(404, "text/plain", new byte[0])
                    : StubServer.Reply.of(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        s.route("/brirorel/apk/", req -> {
            byte[] apk = new byte[48 * 1024];
            byte[] name = req.path.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < apk.length; i++) apk[i] = name[i % name.length];
            return StubServer.Reply.of(200, "application/vnd.android.package-archive", apk);
        });
    }

    private Account account(JsonObject body) {
        return accounts.computeIfAbsent(str(body, "appKey") + "/" + str(body, "uid"), k -> new Account());
    }

    private static Map<String, Object> spins(int spins) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("spins", spins);
        return data;
    }

    private static JsonObject body(StubServer.Req req) {
        String text = new String(req.body(), StandardCharsets.UTF_8);
        JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
        if (json == null || !json.isJsonObject()) throw new StubServer.Fail(400, "JSON body required");
        return json.getAsJsonObject();
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static StubServer.Reply reply(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        if (data != null) envelope.put("data", data);
        return StubServer.Reply.json(envelope);
    }
}
