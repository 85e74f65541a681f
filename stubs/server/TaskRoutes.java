/*
 * Stand-in server: the home and task routes of the Money host (common/*, coin_timer/*, mtask/info,
 * mtask/oper, offer/*, task_wall/*, get_task_offer_status), the fun-earn and popup pages (/page/*)
 * and the Upload host's screenshot report.
 * Offers, banners, entrances, games and the reward figures come from data/offers.json, home.json
 * and games.json; each user's goals, check-in streak, timer, chest and pending rewards are kept per
 * user, and every claim moves coins once. A new user starts with home.json's first_login goals, and
 * the withdraw ticker shows its recent_withdraw lines after the users' own orders.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class TaskRoutes implements StubServer.Module {

    private static final String MNCH = AccountRoutes.MNCH;
    private static final String[] DAYS = {"one", "two", "three", "four", "five", "six", "seven"};

    @Override
    public void install(StubServer s) {
        s.route(MNCH + "task_wall/get_task_offer", req -> {
            Users.User user = req.user();
            List<JsonObject> all = offers(s, user);
            long total = 0;
            for (JsonObject bean : all) {
                if (!"finished".equals(status(bean))) total += bean.getAsJsonObject("offer").get("coins").getAsLong();
            }
            return StubServer.Reply.ok(taskOffer(page(all, req.intParam("page", 1), req.intParam("count", 10)), all.size(), total));
        });
        s.route(MNCH + "task_wall/ongoing_tasks", req -> {
            Users.User user = req.user();
            List<JsonObject> ongoing = new ArrayList<>();
            for (JsonObject bean : offers(s, user)) {
                if ("inprogress".equals(status(bean))) ongoing.add(bean);
            }
            return StubServer.Reply.ok(taskOffer(page(ongoing, req.intParam("page", 1), req.intParam("size", 10)), ongoing.size(), 0));
        });
        s.route(MNCH + "task_wall/query_offer", req -> {
            Users.User user = req.user();
            List<String> ids = Arrays.asList(req.param("offer_ids", "").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject bean : offers(s, user)) {
                if (ids.contains(offerId(bean))) found.add(bean);
            }
            return StubServer.Reply.ok(found);
        });
        s.route(MNCH + "get_task_offer_status", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("offer_status", status(offer(s, req.user(), req.param("offer_id"))));
            return StubServer.Reply.ok(data);
        });
        s.route(MNCH + "task_wall/behavior_report", req -> {
            Users.User user = req.user();
            JsonObject goal = goal(offer(s, user, req.param("offer_id")), req.param("action"));
            String key = req.param("offer_id") + ":" + req.param("action");
            goals(user).put(key, "1");
            s.users.credit(user, "goal:" + key, number(goal, "reward"), number(goal, "diamond"));
            return StubServer.Reply.ok("ok");
        });
        s.route("/api/nm-api/task_wall/behavior_report", req -> {
            screenshotReported(s, req.user(), req.param("offer_id"), req.param("action"), req.param("task_wall_screenshot_path", ""));
            return StubServer.Reply.ok("ok");
        });
        s.route(MNCH + "offer/pending_list", req -> {
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> item : pending(req.user())) {
                if (Integer.valueOf(0).equals(item.get("status"))) open.add(item);
            }
            return StubServer.Reply.ok(open);
        });
        s.route(MNCH + "offer/take_reward", req -> {
            Users.User user = req.user();
            for (Map<String, Object> item : pending(user)) {
                if (item.get("item_id").equals(req.param("item_id"))) {
                    if (!s.users.credit(user, "item:" + item.get("item_id"),
                            Long.parseLong((String) item.get("coin")), Long.parseLong((String) item.get("diamond")))) {
                        throw new StubServer.Fail(400, "reward already taken");
                    }
                    item.put("status", 1);
                    goals(user).put(item.get("offer_id") + ":" + item.get("action"), "1");
                    return StubServer.Reply.ok("ok");
                }
            }
            throw new StubServer.Fail(404, "no such reward");
        });
        s.route(MNCH + "task_wall/third_sdk_report", req -> {
            Users.User user = req.user();
            list(user, "sdk_clicks").add(new LinkedHashMap<>(req.params()));
            return StubServer.Reply.ok("ok");
        });
        s.route(MNCH + "common/daily_offer", req -> {
            Users.User user = req.user();
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject bean : offers(s, user)) {
                if (!"finished".equals(status(bean))) open.add(bean);
            }
            List<JsonObject> today = open.isEmpty() ? open
                    : open.subList(LocalDate.now().getDayOfYear() % open.size(), LocalDate.now().getDayOfYear() % open.size() + 1);
            return StubServer.Reply.ok(taskOffer(today, today.size(), today.isEmpty() ? 0
                    : today.get(0).getAsJsonObject("offer").get("coins").getAsLong()));
        });
        s.route(MNCH + "common/home_page", req -> {
            Users.User user = req.user();
            JsonObject home = s.data("home.json").getAsJsonObject();
            List<Map<String, Object>> icons = new ArrayList<>();
            for (JsonObject bean : offers(s, user)) {
                if ("inprogress".equals(status(bean))) {
                    Map<String, Object> icon = new LinkedHashMap<>();
                    icon.put("icon_url", bean.getAsJsonObject("creative").get("icon_url").getAsString());
                    icons.add(icon);
                }
            }
            Map<String, Object> tasks = new LinkedHashMap<>();
            tasks.put("offer_list", icons);
            tasks.put("total", icons.size());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("onprogress_tasks", tasks);
            List<Object> recent = new ArrayList<>(WithdrawRoutes.recent(s, 10));
            home.getAsJsonArray("recent_withdraw").forEach(recent::add);
            data.put("recent_withdraw", recent);
            data.put("banners", home.get("banners"));
            data.put("ball", home.get("ball"));
            return StubServer.Reply.ok(data);
        });
        s.route(MNCH + "common/games", req -> {
            req.user();
            JsonObject games = s.data("games.json").getAsJsonObject();
            // The list changes at the next midnight: time_refresh is that time in epoch seconds.
            games.addProperty("time_refresh", String.valueOf(LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()));
            return StubServer.Reply.ok(games);
        });
        s.route(MNCH + "coin_timer/entrance", req -> {
            Users.User user = req.user();
            long left = timerLeft(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("can_get", left == 0 ? 1 : 0);
            data.put("entrance_pos", 1);
            data.put("coin_timer_duration_sec", left);
            JsonArray entrances = s.data("home.json").getAsJsonObject().getAsJsonArray("entrance_list");
            // A page of this server is named by its path.
            for (JsonElement e : entrances) {
                JsonObject entrance = e.getAsJsonObject();
                if (entrance.has("target_url") && entrance.get("target_url").getAsString().startsWith("/")) {
                    entrance.addProperty("target_url", s.url(entrance.get("target_url").getAsString()));
                }
            }
            data.put("entrance_list", entrances);
            return StubServer.Reply.ok(data);
        });
        s.route(MNCH + "coin_timer/reward", req -> {
            Users.User user = req.user();
            JsonObject timer = s.data("home.json").getAsJsonObject().getAsJsonObject("timer");
            long left = timerLeft(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("can_get", 0);
            if (left == 0) {
                int duration = timer.get("duration_sec").getAsInt();
                s.users.credit(user, "timer:" + System.currentTimeMillis(), timer.get("coin").getAsLong(), 0);
                user.state.put("timer_next", System.currentTimeMillis() / 1000 + duration);
                data.put("coin", timer.get("coin").getAsInt());
                data.put("coin_timer_duration_sec", duration);
            } else {
                data.put("coin", 0);
                data.put("coin_timer_duration_sec", left);
            }
            return StubServer.Reply.ok(data);
        });
        // The fun-earn page an entrance opens (plain HTML); its link goes through the sdk_browser bridge.
        s.route("/page/fun_earn", req -> StubServer.Reply.of(200, "text/html; charset=utf-8",
                ("<html><body><h3>Free coins</h3><a href=\"#\" onclick=\"sdk_browser.deeplink('quiz://open',"
                        + "'market://details?id=com.example.quizmaster','https://play.example.com/quizmaster')\">Play</a>"
                        + "</body></html>").getBytes(StandardCharsets.UTF_8)));
        // The encourage popup's page (plain HTML); its links go through the money_browser bridge.
        s.route("/page/popup", req -> StubServer.Reply.of(200, "text/html; charset=utf-8",
                ("<html><body><h3>Offers picked for you</h3><a href=\"#\" onclick=\"money_browser.clickOfferWall(0)\">Play</a> "
                        + "<a href=\"#\" onclick=\"money_browser.closeDialog()\">Close</a></body></html>").getBytes(StandardCharsets.UTF_8)));
        s.route(MNCH + "mtask/info", req -> {
            Users.User user = req.user();
            JsonObject home = s.data("home.json").getAsJsonObject();
            JsonObject checkin = home.getAsJsonObject("checkin");
            int streak = streak(user);
            boolean today = LocalDate.now().toString().equals(user.state.get("checkin_last"));
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(dailyTask("checkin", today ? 1 : 0,
                    checkin.getAsJsonObject("daily_coins").get(DAYS[today ? streak - 1 : streak % 7]).getAsString(),
                    ext(streak, intState(user, "checkin_total"), checkin, "")));
            for (Map.Entry<String, JsonElement> task : home.getAsJsonObject("daily_tasks").entrySet()) {
                list.add(dailyTask(task.getKey(), user.hasCredit("task:" + task.getKey()) ? 1 : 0,
                        task.getValue().getAsString(), ext(0, 0, checkin, taskToken(user, task.getKey()))));
            }
            return StubServer.Reply.ok(list);
        });
        s.route(MNCH + "mtask/oper", req -> {
            Users.User user = req.user();
            JsonObject home = s.data("home.json").getAsJsonObject();
            String task = req.param("task_name", "");
            Map<String, Object> data = new LinkedHashMap<>();
            if ("checkin".equals(task)) {
                LocalDate today = LocalDate.now();
                if (today.toString().equals(user.state.get("checkin_last"))) throw new StubServer.Fail(400, "already checked in today");
                int streak = today.minusDays(1).toString().equals(user.state.get("checkin_last")) ? streak(user) % 7 + 1 : 1;
                JsonObject checkin = home.getAsJsonObject("checkin");
                long coin = checkin.getAsJsonObject("daily_coins").get(DAYS[streak - 1]).getAsLong();
                s.users.credit(user, "checkin:" + today, coin, 0);
                user.state.put("checkin_last", today.toString());
                user.state.put("checkin_streak", streak);
                user.state.put("checkin_total", intState(user, "checkin_total") + 1);
                data.put("checkin_cash", String.valueOf(coin));
                data.put("checkin_tip", checkin.get("tip").getAsString());
                data.put("is_pop", 1);
            } else if ("first_task".equals(task)) {
                long coin = home.get("first_task_coin").getAsLong();
                if (!s.users.credit(user, "first_task", coin, 0)) throw new StubServer.Fail(400, "already taken");
                data.put("checkin_cash", String.valueOf(coin));
                data.put("checkin_tip", "");
                data.put("is_pop", 1);
            } else if (home.getAsJsonObject("daily_tasks").has(task)) {
                if (!taskToken(user, task).equals(req.param("tasktoken"))) throw new StubServer.Fail(403, "bad task token");
                long coin = home.getAsJsonObject("daily_tasks").get(task).getAsLong();
                if (!s.users.credit(user, "task:" + task, coin, 0)) throw new StubServer.Fail(400, "already taken");
                data.put("checkin_cash", String.valueOf(coin));
                data.put("checkin_tip", "");
                data.put("is_pop", 1);
            } else if ("invite_reward".equals(task)) {
                InviteRoutes.takeReward(s, user, data);
            } else {
                throw new StubServer.Fail(404, "no such task");
            }
            return StubServer.Reply.ok(data);
        });
        s.route(MNCH + "offer/get_treasure_offer", req -> {
            Users.User user = req.user();
            JsonObject treasure = s.data("home.json").getAsJsonObject().getAsJsonObject("treasure");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", treasureOffers(s, user));
            data.put("is_show", true);
            data.put("total_coin", treasure.get("coin").getAsString());
            data.put("offerFinishTimes", treasure.get("need").getAsInt());
            data.put("progress", Math.min(chestProgress(s, user), treasure.get("need").getAsInt()));
            return StubServer.Reply.ok(data);
        });
        s.route(MNCH + "offer/get_treasure_pop_info", req -> {
            Users.User user = req.user();
            JsonObject treasure = s.data("home.json").getAsJsonObject().getAsJsonObject("treasure");
            boolean ready = chestProgress(s, user) >= treasure.get("need").getAsInt();
            if (ready && !user.state.containsKey("chest_dt")) user.state.put("chest_dt", UUID.randomUUID().toString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", treasureOffers(s, user));
            data.put("is_show", ready);
            data.put("popup_type", ready ? "receive_now" : "task");
            data.put("dt", ready ? user.state.get("chest_dt") : "");
            data.put("coin", treasure.get("coin").getAsString());
            data.put("id", "chest" + intState(user, "chest_opened"));
            return StubServer.Reply.ok(data);
        });
        s.route(MNCH + "offer/treasure_reward", req -> {
            Users.User user = req.user();
            String dt = (String) user.state.get("chest_dt");
            if (dt == null || !dt.equals(req.param("dt"))) {
                // The pending-reward claim first binds the reward's offer under this path (dt =
                // offer id); the coins then move through offer/take_reward.
                for (Map<String, Object> item : pending(user)) {
                    if (Integer.valueOf(0).equals(item.get("status")) && item.get("offer_id").equals(req.param("dt"))) return StubServer.Reply.ok("ok");
                }
                throw new StubServer.Fail(400, "chest not ready");
            }
            JsonObject treasure = s.data("home.json").getAsJsonObject().getAsJsonObject("treasure");
            s.users.credit(user, "chest:" + dt, treasure.get("coin").getAsLong(), 0);
            user.state.remove("chest_dt");
            user.state.put("chest_opened", intState(user, "chest_opened") + 1);
            return StubServer.Reply.ok("ok");
        });
    }

    /** A goal's screenshot was sent: the goal waits for review and its reward is pending. */
    private static void screenshotReported(StubServer s, Users.User user, String offerId, String action, String path) {
        JsonObject bean = offer(s, user, offerId);
        JsonObject goal = goal(bean, action);
        String key = offerId + ":" + action;
        if (!"1".equals(goals(user).get(key))) {
            goals(user).put(key, "3");
            screenshots(user).put(key, path);
            JsonArray goals = bean.getAsJsonObject("offer").getAsJsonArray("goal_content");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("all_task_num", goals.size());
            info.put("curr_task_idx", indexOf(goals, goal));
            info.put("icon", bean.getAsJsonObject("creative").get("icon_url").getAsString());
            info.put("title", bean.getAsJsonObject("offer").get("offer_name").getAsString());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("item_id", "p" + user.uid + "-" + pending(user).size());
            item.put("action", action);
            item.put("coin", String.valueOf(number(goal, "reward")));
            item.put("diamond", String.valueOf(number(goal, "diamond")));
            item.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
            item.put("offer_id", offerId);
            item.put("offer_info", info);
            item.put("status", 0);
            item.put("finished", 0);
            item.put("uid", user.uid);
            item.put("from_cha", bean.getAsJsonObject("offer").get("from_cha").getAsString());
            item.put("task_type", bean.getAsJsonObject("offer").get("task_type").getAsString());
            pending(user).add(item);
        }
    }

    /** A new user's state as data/home.json's first_login gives it: goals done and screenshots sent. */
    static void firstLogin(StubServer s, Users.User user) {
        JsonObject first = s.data("home.json").getAsJsonObject().getAsJsonObject("first_login");
        for (JsonElement key : first.getAsJsonArray("finished_goals")) goals(user).put(key.getAsString(), "1");
        for (JsonElement key : first.getAsJsonArray("screenshot_goals")) {
            String[] goal = key.getAsString().split(":");
            screenshotReported(s, user, goal[0], goal[1], "sample.png");
        }
    }

    /** The offers of data/offers.json with the user's goal and offer statuses. */
    static List<JsonObject> offers(StubServer s, Users.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.data("offers.json").getAsJsonObject().getAsJsonArray("offers")) {
            JsonObject bean = e.getAsJsonObject();
            JsonObject offer = bean.getAsJsonObject("offer");
            int done = 0;
            boolean started = false;
            JsonArray goals = offer.getAsJsonArray("goal_content");
            for (JsonElement g : goals) {
                JsonObject goal = g.getAsJsonObject();
                String status = goals(user).get(offer.get("offer_id").getAsString() + ":" + goal.get("goal").getAsString());
                goal.addProperty("status", status == null ? "0" : status);
                String shot = screenshots(user).get(offer.get("offer_id").getAsString() + ":" + goal.get("goal").getAsString());
                if (shot != null && goal.has("goal_detail")) goal.getAsJsonObject("goal_detail").addProperty("screenshot_show_url", s.url("/files/" + shot));
                if (status != null) started = true;
                if ("1".equals(status)) done++;
            }
            String status = done == goals.size() ? "finished" : started ? "inprogress" : "";
            offer.addProperty("status", status);
            bean.addProperty("status", status);
            bean.addProperty("total_reward", offer.get("coins").getAsString());
            list.add(bean);
        }
        return list;
    }

    private static JsonObject offer(StubServer s, Users.User user, String offerId) {
        for (JsonObject bean : offers(s, user)) {
            if (offerId(bean).equals(offerId)) return bean;
        }
        throw new StubServer.Fail(404, "no such offer");
    }

    private static JsonObject goal(JsonObject bean, String name) {
        for (JsonElement g : bean.getAsJsonObject("offer").getAsJsonArray("goal_content")) {
            if (g.getAsJsonObject().get("goal").getAsString().equals(name)) return g.getAsJsonObject();
        }
        throw new StubServer.Fail(404, "no such goal");
    }

    private static int indexOf(JsonArray goals, JsonObject goal) {
        for (int i = 0; i < goals.size(); i++) {
            if (goals.get(i).equals(goal)) return i;
        }
        return -1;
    }

    private static String offerId(JsonObject bean) {
        return bean.getAsJsonObject("offer").get("offer_id").getAsString();
    }

    private static String status(JsonObject bean) {
        return bean.getAsJsonObject("offer").get("status").getAsString();
    }

    private static long number(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsLong() : 0;
    }

    private static Map<String, Object> taskOffer(List<JsonObject> list, int total, long totalReward) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("offer_list", list);
        data.put("total", String.valueOf(total));
        data.put("total_reward", String.valueOf(totalReward));
        return data;
    }

    /** Page (from 1) of the list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<JsonObject> treasureOffers(StubServer s, Users.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject bean : offers(s, user)) {
            JsonElement flag = bean.getAsJsonObject("offer").get("treasure");
            if (flag != null && flag.getAsBoolean()) list.add(bean);
        }
        return list;
    }

    /** Treasure offers finished since the last chest was opened. */
    private static int chestProgress(StubServer s, Users.User user) {
        int finished = 0;
        for (JsonObject bean : treasureOffers(s, user)) {
            if ("finished".equals(status(bean))) finished++;
        }
        int need = s.data("home.json").getAsJsonObject().getAsJsonObject("treasure").get("need").getAsInt();
        return finished - intState(user, "chest_opened") * need;
    }

    private static long timerLeft(Users.User user) {
        Object next = user.state.get("timer_next");
        return next == null ? 0 : Math.max(0, (Long) next - System.currentTimeMillis() / 1000);
    }

    /** The check-in streak as it stands (0 when the last check-in was before yesterday). */
    private static int streak(Users.User user) {
        Object last = user.state.get("checkin_last");
        LocalDate today = LocalDate.now();
        if (today.toString().equals(last) || today.minusDays(1).toString().equals(last)) return intState(user, "checkin_streak");
        return 0;
    }

    private static String taskToken(Users.User user, String task) {
        return Integer.toHexString((user.uid + ":" + user.token.substring(0, 8) + ":" + task).hashCode());
    }

    private static Map<String, Object> dailyTask(String name, int status, String coin, Map<String, Object> ext) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("task_name", name);
        task.put("status", status);
        task.put("coin", coin);
        task.put("ext_data", ext);
        return task;
    }

    private static Map<String, Object> ext(int streak, int total, JsonObject checkin, String token) {
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("continue_cnt", streak);
        ext.put("total_cnt", total);
        ext.put("currentDay", streak);
        ext.put("daily_coins", checkin.get("daily_coins"));
        ext.put("daily_tips", checkin.get("daily_tips"));
        ext.put("tasktoken", token);
        return ext;
    }

    static int intState(Users.User user, String key) {
        Object value = user.state.get(key);
        return value == null ? 0 : (Integer) value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> goals(Users.User user) {
        return (Map<String, String>) user.state.computeIfAbsent("goals", k -> new HashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> screenshots(Users.User user) {
        return (Map<String, String>) user.state.computeIfAbsent("screenshots", k -> new HashMap<String, String>());
    }

    private static List<Map<String, Object>> pending(Users.User user) {
        return list(user, "pending");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Users.User user, String key) {
        return (List<Map<String, Object>>) user.state.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }
}
