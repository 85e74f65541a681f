/*
 * Stand-in server: the Statistics host's log upload (/api/log/addlogs). The form field logdata
 * carries a batch "k=v`k=v|#|k=v...|#|", encrypted with the primary key table (statistics module)
 * or the secondary one (report module); the server stores each event of the batch as a map.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class LogRoutes implements StubServer.Module {

    /** Per server: the events received, oldest first. */
    private static final Map<StubServer, List<Map<String, String>>> events = Collections.synchronizedMap(new WeakHashMap<>());

    public static List<Map<String, String>> events(StubServer s) {
        return events.get(s);
    }

    @Override
    public void install(StubServer s) {
        List<Map<String, String>> stored = Collections.synchronizedList(new ArrayList<>());
        events.put(s, stored);
        s.route("/api/log/addlogs", req -> {
            String logdata = req.form("logdata");
            if (logdata == null || logdata.isEmpty()) throw new StubServer.Fail(400, "logdata missing");
            String batch = decrypt(logdata);
            if (batch == null) throw new StubServer.Fail(400, "logdata unreadable");
            for (String line : batch.split("\\|#\\|")) {
                if (line.isEmpty()) continue;
                Map<String, String> event = new LinkedHashMap<>();
                for (String pair : line.split("`")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) event.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
                stored.add(event);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("status", 1);
            reply.put("msg", "ok");
            return StubServer.Reply.json(reply);
        });
    }

    /** The batch text, from whichever key table yields one; null when neither does. */
    private static String decrypt(String logdata) {
        for (boolean secondary : new boolean[]{false, true}) {
            String plain = Crypt.decrypt(logdata, secondary);
            if (plain != null && plain.contains("|#|")) return plain;
        }
        return null;
    }
}
