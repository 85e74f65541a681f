/*
 * Stand-in server: the analytics host of com.obvonia.sdk (AoaManager.setHost). /aoa/init checks the
 * SDK's envelope and answers {"debug":0|1,"timeout":<session timeout in s>} from data/aoa.json;
 * /aoa/e stores each event as the SDK sends it (gzip JSON, unpacked by the core).
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class AoaRoutes implements StubServer.Module {

    /** Per server: the events received. */
    private static final Map<StubServer, List<JsonObject>> events = Collections.synchronizedMap(new WeakHashMap<>());

    /** The events a server has stored, oldest first. */
    public static List<JsonObject> events(StubServer s) {
        return events.get(s);
    }

    @Override
    public void install(StubServer s) {
        List<JsonObject> stored = Collections.synchronizedList(new ArrayList<>());
        events.put(s, stored);
        s.route("/aoa/init", req -> {
            envelope(req);
            return StubServer.Reply.json(s.data("aoa.json"));
        });
        s.route("/aoa/e", req -> {
            JsonObject body = envelope(req);
            if (!body.has("eid")) throw new StubServer.Fail(400, "eid missing");
            stored.add(body);
            return StubServer.Reply.json("{}");
        });
    }

    /** The SDK's JSON envelope; it must name the device (uid) and at least one channel (cnl). */
    private static JsonObject envelope(StubServer.Req req) {
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(req.body(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.Fail(400, "not a JSON object");
        }
        if (!body.has("uid") || !body.has("cnl") || body.getAsJsonObject("cnl").size() == 0) {
            throw new StubServer.Fail(400, "uid or cnl missing");
        }
        return body;
    }
}
