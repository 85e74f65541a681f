/*
 * Stand-in server: the invite routes of the Money host (mtask/invite by action: info, submit, list,
 * apply_partner; mtask/invite_ranking; the invite_reward task of mtask/oper), worked out from the
 * users it holds. Binding a code credits the new user and the inviter once; the own code and a
 * second bind are refused; each bound friend adds coin_profit_toreward to the reward to take.
 * Figures and the share texts come from data/invite.json; the ranking shows its ranking lines after
 * the users who have friends.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InviteRoutes implements StubServer.Module {

    @Override
    public void install(StubServer s) {
        s.route(AccountRoutes.MNCH + "mtask/invite", req -> {
            Users.User user = req.user();
            JsonObject invite = s.data("invite.json").getAsJsonObject();
            switch (req.param("action", "")) {
                case "info":
                    return StubServer.Reply.ok(info(s, user, invite));
                case "submit": {
                    Users.User inviter = s.users.byInviteCode(req.param("invite_code", ""));
                    if (inviter == null) throw new StubServer.Fail(404, "invite code not found");
                    if (inviter == user) throw new StubServer.Fail(4004, "can't use your own invite code");
                    if (user.invitedBy != null) throw new StubServer.Fail(4005, "an invite code is already bound");
                    user.invitedBy = inviter.uid;
                    user.state.put("invited_time", System.currentTimeMillis() / 1000);
                    s.users.credit(user, "invited", invite.get("invited_coin").getAsLong(), 0);
                    s.users.credit(inviter, "invite:" + user.uid, invite.get("invite_coin").getAsLong(), 0);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("invited_coin", invite.get("invited_coin").getAsString());
                    data.put("invited_tip", invite.get("invited_tip").getAsString());
                    data.put("invite_code", inviter.inviteCode);
                    data.put("agency_level", level(friends(s, user).size(), invite));
                    return StubServer.Reply.ok(data);
                }
                case "list": {
                    int page = req.intParam("page", 1);
                    int size = req.intParam("size", 20);
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Users.User friend : TaskRoutes.page(friends(s, user), page, size)) {
                        Map<String, Object> info = new LinkedHashMap<>();
                        info.put("coin_total", String.valueOf(earned(friend, "")));
                        info.put("ctime", String.valueOf(friend.state.get("invited_time")));
                        info.put("friend", "User" + friend.uid);
                        list.add(info);
                    }
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("data", list);
                    data.put("page", String.valueOf(page));
                    data.put("size", String.valueOf(size));
                    return StubServer.Reply.ok(data);
                }
                case "apply_partner": {
                    Map<String, String> application = new LinkedHashMap<>();
                    for (String key : new String[]{"nickname", "whatsapp", "country"}) application.put(key, req.param(key, ""));
                    user.state.put("partner_application", application);
                    return StubServer.Reply.ok("ok");
                }
                default:
                    throw new StubServer.Fail(404, "no such action");
            }
        });
        s.route(AccountRoutes.MNCH + "mtask/invite_ranking", req -> {
            req.user();
            List<Users.User> inviters = new ArrayList<>();
            for (Users.User u : s.users.all()) {
                if (!friends(s, u).isEmpty()) inviters.add(u);
            }
            inviters.sort((a, b) -> friends(s, b).size() - friends(s, a).size());
            List<Object> ranking = new ArrayList<>();
            for (Users.User u : TaskRoutes.page(inviters, 1, 20)) {
                Map<String, Object> rank = new LinkedHashMap<>();
                rank.put("invite_code", u.inviteCode);
                rank.put("invite_count", String.valueOf(friends(s, u).size()));
                rank.put("total_amount", AccountRoutes.cash(s, earned(u, "invite:")));
                rank.put("avatar_url", "");
                ranking.add(rank);
            }
            s.data("invite.json").getAsJsonObject().getAsJsonArray("ranking").forEach(ranking::add);
            return StubServer.Reply.ok(ranking);
        });
    }

    private static Map<String, Object> info(StubServer s, Users.User user, JsonObject invite) {
        int friends = friends(s, user).size();
        long earned = earned(user, "invite:");
        long remain = Math.max(0, user.ctime + invite.get("can_invited_hours").getAsLong() * 3600 - System.currentTimeMillis() / 1000);
        Users.User inviter = user.invitedBy == null ? null : s.users.byUid(user.invitedBy);
        JsonObject withdraw = invite.getAsJsonObject("withdraw_info").deepCopy();
        withdraw.addProperty("cash_all", AccountRoutes.cash(s, earned));
        withdraw.addProperty("cash_u_earn", AccountRoutes.cash(s, earned));
        withdraw.addProperty("cash_u_withdraw", "0.00");
        withdraw.addProperty("cash_yest", "0.00");
        withdraw.addProperty("cash_yest_hour", "0.00");
        withdraw.addProperty("coin2cash_ratio", AccountRoutes.config(s).get("coin2cash_ratio").getAsInt());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("can_invited_remain_time", inviter == null ? remain : 0);
        data.put("can_invited_url", s.url("/invite?code=" + user.inviteCode));
        data.put("can_invited", inviter == null && remain > 0 ? 1 : 0);
        data.put("coin", invite.get("invite_coin").getAsString());
        data.put("coin_profit_toreward", String.valueOf(pendingReward(s, user, invite)));
        data.put("earn_max", invite.get("earn_max").getAsString());
        data.put("invite_code", user.inviteCode);
        data.put("coin_profit_toreward_cash", AccountRoutes.cash(s, earned));
        data.put("cash", AccountRoutes.cash(s, earned));
        data.put("invited", friends);
        data.put("invited_code", inviter == null ? "" : inviter.inviteCode);
        data.put("shareinfo", invite.get("shareinfo"));
        data.put("withdraw_info", withdraw);
        data.put("agency_level", level(friends, invite));
        data.put("agency_partner_status", user.state.containsKey("partner_application") ? "pending" : "");
        data.put("auto_agency_cnt", invite.get("agency_need_cnt").getAsInt());
        data.put("auto_agency_partner_cnt", invite.get("partner_need_cnt").getAsInt());
        data.put("can_agency_need_cnt", invite.get("agency_need_cnt").getAsInt());
        data.put("can_agency_succ_cnt", friends);
        data.put("inviting", friends);
        return data;
    }

    /** mtask/oper invite_reward: takes the friends' profit not taken yet (Fail 400 when there is none). */
    static void takeReward(StubServer s, Users.User user, Map<String, Object> data) {
        long pending = pendingReward(s, user, s.data("invite.json").getAsJsonObject());
        if (pending <= 0) throw new StubServer.Fail(400, "no invite reward to take");
        long taken = TaskRoutes.intState(user, "invite_reward_taken") + pending;
        s.users.credit(user, "invite_reward:" + taken, pending, 0);
        user.state.put("invite_reward_taken", (int) taken);
        data.put("checkin_cash", String.valueOf(pending));
        data.put("checkin_tip", "");
        data.put("is_pop", 1);
    }

    /** coin_profit_toreward of each bound friend, less what was taken before. */
    private static long pendingReward(StubServer s, Users.User user, JsonObject invite) {
        return friends(s, user).size() * invite.get("coin_profit_toreward").getAsLong() - TaskRoutes.intState(user, "invite_reward_taken");
    }

    private static int level(int friends, JsonObject invite) {
        return friends >= invite.get("agency_need_cnt").getAsInt() ? 1 : 0;
    }

    private static List<Users.User> friends(StubServer s, Users.User user) {
        List<Users.User> list = new ArrayList<>();
        for (Users.User u : s.users.all()) {
            if (user.uid.equals(u.invitedBy)) list.add(u);
        }
        return list;
    }

    /** Coins the user earned from ledger entries whose key starts with the prefix. */
    private static long earned(Users.User user, String prefix) {
        long sum = 0;
        for (Users.Entry e : user.ledger) {
            if (e.coin > 0 && e.key.startsWith(prefix)) sum += e.coin;
        }
        return sum;
    }
}
