/*
 * Stand-in server: the withdraw routes of the Money host (withdraw/page, panic_buying, new_order,
 * history, detail, take_common; test_api/update_order_status). An order needs a bound card, its
 * amount's limit not reached and enough coins, which it takes off the ledger; a staged amount is
 * paid out step by step through take_common, each step opening after its hours. The amounts come
 * from data/withdraw.json; a condition's progress is the user's own (type 2: days checked in).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class WithdrawRoutes implements StubServer.Module {

    private static final String MNCH = AccountRoutes.MNCH;

    @Override
    public void install(StubServer s) {
        s.route(MNCH + "withdraw/page", req -> {
            Users.User user = req.user();
            JsonObject page = s.data("withdraw.json").getAsJsonObject();
            for (String list : new String[]{"amount_list", "phone_list"}) {
                for (JsonElement e : page.getAsJsonArray(list)) {
                    JsonObject item = e.getAsJsonObject();
                    String ref = item.get("ref_id").getAsString();
                    item.addProperty("curr_count", count(user, ref, null));
                    item.addProperty("in_withdrawing", count(user, ref, 0) > 0 ? 1 : 0);
                    item.remove("stages");
                    if (item.has("conditions")) {
                        for (JsonElement c : item.getAsJsonArray("conditions")) {
                            // Type 2: days checked in (mtask/oper checkin).
                            JsonObject condition = c.getAsJsonObject();
                            if (condition.get("type").getAsInt() == 2) condition.addProperty("curr_progress", TaskRoutes.intState(user, "checkin_total"));
                        }
                    }
                }
            }
            page.remove("panic");
            return StubServer.Reply.ok(page);
        });
        s.route(MNCH + "withdraw/panic_buying", req -> {
            Users.User user = req.user();
            JsonObject panic = s.data("withdraw.json").getAsJsonObject().getAsJsonObject("panic");
            long now = System.currentTimeMillis() / 1000;
            long round = panic.get("round_sec").getAsLong();
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"ref_id", "amount", "coin", "diamond", "limit_type"}) data.put(key, panic.get(key).getAsString());
            data.put("quota", panic.get("quota").getAsInt());
            data.put("limit_count", panic.get("limit_count").getAsInt());
            data.put("remain_count", panic.get("quota").getAsInt() - panicTaken(s, panic, now));
            data.put("had_count", panicHad(user, panic));
            data.put("count_down", round - now % round);
            data.put("next_round_start_time", now - now % round + round);
            return StubServer.Reply.ok(data);
        });
        s.route(MNCH + "withdraw/new_order", req -> {
            Users.User user = req.user();
            JsonObject config = s.data("withdraw.json").getAsJsonObject();
            String ref = req.param("ref_id", "");
            JsonObject item = find(config, ref);
            if (item == null) throw new StubServer.Fail(404, "no such amount");
            if (!user.state.containsKey("card")) throw new StubServer.Fail(4002, "bind your account first");
            long now = System.currentTimeMillis() / 1000;
            if (item == config.getAsJsonObject("panic")) {
                if (panicHad(user, item) >= item.get("limit_count").getAsInt()) throw new StubServer.Fail(400, "limit reached");
                if (panicTaken(s, item, now) >= item.get("quota").getAsInt()) throw new StubServer.Fail(400, "sold out");
            } else if (count(user, ref, null) >= item.get("limit_count").getAsInt()) {
                throw new StubServer.Fail(400, "limit reached");
            }
            if (item.has("carrier2product") && !item.getAsJsonObject("carrier2product").has(req.param("carrier_id", ""))) {
                throw new StubServer.Fail(404, "no such carrier");
            }
            String id = "w" + user.uid + "-" + orders(user).size();
            long coin = item.get("coin").getAsLong();
            s.users.debit(user, "order:" + id, coin, item.get("diamond").getAsLong());
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", id);
            order.put("item_id", id);
            order.put("ref_id", ref);
            order.put("amount", item.get("amount").getAsString());
            order.put("coin", String.valueOf(coin));
            order.put("ctime", String.valueOf(now));
            order.put("status", "0");
            order.put("uid", user.uid);
            order.put("msg", "");
            order.put("amount_ext", req.param("phone", ""));
            order.put("carrier_id", req.param("carrier_id", ""));
            order.put("product_id", req.param("product_id", ""));
            order.put("day", LocalDate.now().toString());
            List<Map<String, Object>> stages = new ArrayList<>();
            if (item.has("stages")) {
                for (JsonElement e : item.getAsJsonArray("stages")) {
                    Map<String, Object> stage = new LinkedHashMap<>();
                    stage.put("title", e.getAsJsonObject().get("title").getAsString());
                    stage.put("time_hour_duration", e.getAsJsonObject().get("time_hour_duration").getAsInt());
                    stage.put("coin", e.getAsJsonObject().get("coin").getAsInt());
                    stage.put("take_token", UUID.randomUUID().toString());
                    stage.put("taken", false);
                    stages.add(stage);
                }
            }
            order.put("stages", stages);
            order.put("has_detail", stages.isEmpty() ? 0 : 1);
            orders(user).add(order);
            return StubServer.Reply.ok(true);
        });
        s.route(MNCH + "withdraw/history", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : orders(req.user())) {
                Map<String, Object> history = new LinkedHashMap<>(order);
                history.remove("stages");
                history.remove("ref_id");
                history.remove("day");
                history.remove("carrier_id");
                history.remove("product_id");
                list.add(history);
            }
            Collections.reverse(list);
            return StubServer.Reply.ok(req.param("page") == null ? list
                    : TaskRoutes.page(list, req.intParam("page", 1), req.intParam("size", 20)));
        });
        s.route(MNCH + "withdraw/detail", req -> {
            Map<String, Object> order = order(req.user(), req.param("item_id"));
            long now = System.currentTimeMillis() / 1000;
            List<Map<String, Object>> list = new ArrayList<>();
            // The first two entries are the page's header lines (placed at, paid in steps), the
            // steps follow.
            list.add(header("Placed ", java.time.Instant.ofEpochSecond(Long.parseLong((String) order.get("ctime"))).toString()));
            list.add(header("Paid in " + stages(order).size() + " steps", ""));
            for (Map<String, Object> stage : stages(order)) {
                boolean open = open(order, stage, now);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("title", stage.get("title"));
                detail.put("time_hour_duration", stage.get("time_hour_duration"));
                detail.put("coin", stage.get("coin"));
                detail.put("status", Boolean.TRUE.equals(stage.get("taken")) ? 1 : open ? 0 : -1);
                detail.put("take_token", open && !Boolean.TRUE.equals(stage.get("taken")) ? stage.get("take_token") : "");
                detail.put("timestr", open ? "" : " (" + stage.get("time_hour_duration") + "h)");
                list.add(detail);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return StubServer.Reply.ok(data);
        });
        s.route(MNCH + "withdraw/take_common", req -> {
            Map<String, Object> order = order(req.user(), req.param("item_id"));
            long now = System.currentTimeMillis() / 1000;
            for (Map<String, Object> stage : stages(order)) {
                if (stage.get("take_token").equals(req.param("take_token"))) {
                    if (Boolean.TRUE.equals(stage.get("taken"))) throw new StubServer.Fail(400, "step already taken");
                    if (!open(order, stage, now)) throw new StubServer.Fail(400, "step not open yet");
                    stage.put("taken", true);
                    boolean all = true;
                    for (Map<String, Object> other : stages(order)) all &= Boolean.TRUE.equals(other.get("taken"));
                    if (all) order.put("status", "1");
                    return StubServer.Reply.ok("ok");
                }
            }
            throw new StubServer.Fail(404, "no such step");
        });
        s.route(MNCH + "test_api/update_order_status", req -> {
            Users.User user = req.user();
            List<Map<String, Object>> orders = orders(user);
            if (orders.isEmpty()) throw new StubServer.Fail(404, "no order");
            Map<String, Object> order = orders.get(orders.size() - 1);
            String status = String.valueOf(req.intParam("status", 0));
            if ("2".equals(status) && !"2".equals(order.get("status"))) {
                s.users.credit(user, "refund:" + order.get("id"), Long.parseLong((String) order.get("coin")), 0);
            }
            order.put("status", status);
            return StubServer.Reply.ok("ok");
        });
    }

    /** The latest orders of all users, for the home page's ticker. */
    static List<Map<String, Object>> recent(StubServer s, int max) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Users.User u : s.users.all()) {
            for (Map<String, Object> order : orders(u)) {
                if ("2".equals(order.get("status"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("amount", order.get("amount"));
                item.put("invite_code", u.inviteCode);
                item.put("ptime", order.get("ctime"));
                all.add(item);
            }
        }
        all.sort((a, b) -> ((String) b.get("ptime")).compareTo((String) a.get("ptime")));
        return TaskRoutes.page(all, 1, max);
    }

    private static Map<String, Object> header(String title, String time) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("title", title);
        line.put("timestr", time);
        line.put("status", 1);
        line.put("take_token", "");
        return line;
    }

    private static JsonObject find(JsonObject config, String ref) {
        for (String list : new String[]{"amount_list", "phone_list"}) {
            for (JsonElement e : config.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("ref_id").getAsString().equals(ref)) return e.getAsJsonObject();
            }
        }
        JsonObject panic = config.getAsJsonObject("panic");
        return panic.get("ref_id").getAsString().equals(ref) ? panic : null;
    }

    private static List<Map<String, Object>> orders(Users.User user) {
        return TaskRoutes.list(user, "orders");
    }

    private static Map<String, Object> order(Users.User user, String id) {
        for (Map<String, Object> order : orders(user)) {
            if (order.get("item_id").equals(id)) return order;
        }
        throw new StubServer.Fail(404, "no such order");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> stages(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("stages");
    }

    private static boolean open(Map<String, Object> order, Map<String, Object> stage, long now) {
        return Long.parseLong((String) order.get("ctime")) + (Integer) stage.get("time_hour_duration") * 3600L <= now;
    }

    /** The user's orders of the amount, those in the status when it is given. */
    private static int count(Users.User user, String ref, Integer status) {
        int n = 0;
        for (Map<String, Object> order : orders(user)) {
            if (order.get("ref_id").equals(ref) && !"2".equals(order.get("status"))
                    && (status == null || String.valueOf(status).equals(order.get("status")))) n++;
        }
        return n;
    }

    private static int panicHad(Users.User user, JsonObject panic) {
        int n = 0;
        for (Map<String, Object> order : orders(user)) {
            if (order.get("ref_id").equals(panic.get("ref_id").getAsString()) && LocalDate.now().toString().equals(order.get("day"))) n++;
        }
        return n;
    }

    /** Panic orders of all users in the current round. */
    private static int panicTaken(StubServer s, JsonObject panic, long now) {
        long round = panic.get("round_sec").getAsLong();
        int n = 0;
        for (Users.User u : s.users.all()) {
            for (Map<String, Object> order : orders(u)) {
                if (order.get("ref_id").equals(panic.get("ref_id").getAsString())
                        && Long.parseLong((String) order.get("ctime")) >= now - now % round) n++;
            }
        }
        return n;
    }
}
