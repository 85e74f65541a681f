/*
 * Stand-in server: the account routes of the Money host (/api/mnch/account/*, test_api/add_coin):
 * anonymous login per device, user info from the ledger, Google account bind, token and package
 * reports, payout card bind. Figures (coin to cash ratio, bind reward) and the encourage popup come
 * from data/account.json.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class AccountRoutes implements StubServer.Module {

    static final String MNCH = "/api/mnch/";

    @Override
    public void install(StubServer s) {
        s.route(MNCH + "account/login", req -> {
            int known = s.users.all().size();
            Users.User user = s.users.login(req.param("sid"));
            if (s.users.all().size() > known) TaskRoutes.firstLogin(s, user);
            user.country = req.param("cou", user.country).toLowerCase(Locale.ROOT);
            return StubServer.Reply.ok(userData(s, user));
        });
        s.route(MNCH + "account/info", req -> {
            Users.User user = req.user();
            user.country = req.param("cou", user.country).toLowerCase(Locale.ROOT);
            return StubServer.Reply.ok(userData(s, user));
        });
        s.route(MNCH + "account/bind", req -> {
            Users.User user = req.user();
            String openid = req.param("openid", "");
            Users.User owner = null;
            for (Users.User u : s.users.all()) {
                if (openid.equals(u.state.get("gp_openid"))) owner = u;
            }
            if ("test".equals(req.param("oper"))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("openid_status", owner == null ? 404 : owner == user ? 304 : 1);
                return StubServer.Reply.ok(data);
            }
            if (openid.isEmpty()) throw new StubServer.Fail(400, "openid missing");
            if (owner != null) owner.state.remove("gp_openid");
            user.state.put("gp_openid", openid);
            s.users.credit(user, "gp_bind", config(s).get("gp_bind_coin").getAsLong(), 0);
            return StubServer.Reply.ok("ok");
        });
        s.route(MNCH + "account/report_token", req -> {
            Users.User user = req.user();
            if (req.param("dtoken") != null) user.state.put("dtoken", req.param("dtoken"));
            if (req.param("ftk") != null) user.state.put("ftk", req.param("ftk"));
            return StubServer.Reply.ok(status("ok"));
        });
        s.route(MNCH + "account/data_report", req -> {
            Users.User user = req.user();
            user.state.put(req.param("action", "data_report"), req.param("bundles", ""));
            return StubServer.Reply.ok(status("ok"));
        });
        s.route(MNCH + "account/bind_card", req -> {
            Users.User user = req.user();
            String cardId = req.param("card_id", "");
            if (cardId.isEmpty() || req.param("name", "").isEmpty()) throw new StubServer.Fail(400, "card incomplete");
            Map<String, String> card = new LinkedHashMap<>();
            for (String key : new String[]{"name", "card_type", "card_id", "phone", "card_info"}) {
                card.put(key, req.param(key, ""));
            }
            user.state.put("card", card);
            return StubServer.Reply.ok("ok");
        });
        s.route(MNCH + "test_api/add_coin", req -> {
            Users.User user = req.user();
            s.users.credit(user, "test_coin:" + user.ledger.size(), req.intParam("coin", 0), 0);
            return StubServer.Reply.ok("ok");
        });
    }

    static JsonObject config(StubServer s) {
        return s.data("account.json").getAsJsonObject();
    }

    /** The user's cash: coins at the coin to cash ratio, two decimals. */
    static String cash(StubServer s, long coin) {
        long ratio = config(s).get("coin2cash_ratio").getAsLong();
        return BigDecimal.valueOf(coin).divide(BigDecimal.valueOf(ratio), 2, RoundingMode.DOWN).toPlainString();
    }

    static Map<String, Object> status(String msg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", 1);
        data.put("msg", msg);
        return data;
    }

    /** A UserData bean for the user. */
    static Map<String, Object> userData(StubServer s, Users.User user) {
        @SuppressWarnings("unchecked")
        Map<String, String> card = (Map<String, String>) user.state.get("card");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user.uid);
        data.put("token", user.token);
        data.put("nickname", "User" + user.uid);
        data.put("amount", cash(s, user.coin));
        data.put("coin", String.valueOf(user.coin));
        data.put("diamond", String.valueOf(user.diamond));
        data.put("cou", user.country);
        data.put("is_bind_card", card == null ? 0 : 1);
        data.put("card_type", card == null ? "" : card.get("card_type"));
        data.put("card_id", card == null ? "" : card.get("card_id"));
        data.put("bind_gp_openid", user.state.containsKey("gp_openid") ? 1 : 0);
        data.put("plat_bind_gp_coin", config(s).get("gp_bind_coin").getAsString());
        data.put("is_forbit", 0);
        data.put("ctime", String.valueOf(user.ctime));
        data.put("is_normal_user", 1);
        data.put("debug_model", 0);
        // The encourage popup: its page on this server, each pop task with the first two offers.
        JsonObject popup = config(s).getAsJsonObject("popup_conf");
        popup.addProperty("url", s.url(popup.get("url").getAsString()));
        for (com.google.gson.JsonElement task : popup.getAsJsonArray("pop_task")) {
            task.getAsJsonObject().add("task_list", s.json.toJsonTree(TaskRoutes.offers(s, user).subList(0, 2)));
        }
        data.put("popup_conf", popup);
        return data;
    }
}
