/*
 * Stand-in server: the users it holds. An anonymous login issues a uid and a token per device;
 * every signed-in call is checked against them (401 otherwise). Each
 * user has a coin/diamond ledger in which a keyed credit moves coins exactly once.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Users {

    public static final class User {
        public final String uid;
        public final String device;
        public final String inviteCode;
        public final long ctime = System.currentTimeMillis() / 1000;
        public String token;
        public String country = "";
        public String invitedBy;
        public long coin;
        public long diamond;
        /** Anything else a route keeps per user (check-in streak, timer, card, orders...). */
        public final Map<String, Object> state = new HashMap<>();
        public final List<Entry> ledger = new ArrayList<>();
        public final Set<String> credited = new HashSet<>();

        User(String uid, String device) {
            this.uid = uid;
            this.device = device;
            this.inviteCode = Long.toString(Long.parseLong(uid) * 7919 % 1679616 + 1679616, 36).toUpperCase();
        }

        public boolean hasCredit(String key) {
            return credited.contains(key);
        }
    }

    /** One movement of a ledger. */
    public static final class Entry {
        public final String key;
        public final long coin;
        public final long diamond;
        public final long time = System.currentTimeMillis() / 1000;

        Entry(String key, long coin, long diamond) {
            this.key = key;
            this.coin = coin;
            this.diamond = diamond;
        }
    }

    private final Map<String, User> byUid = new LinkedHashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private long nextUid = 10001;

    /**
     * Signs the device in: its user (made on first sight) with its token (issued at the first
     * sign-in; the app signs in several times at once while it starts, so a sign-in keeps it).
     */
    public User login(String device) {
        User user = device == null || device.isEmpty() ? null : byDevice.get(device);
        if (user == null) {
            String uid = String.valueOf(nextUid++);
            user = new User(uid, device == null || device.isEmpty() ? "anon-" + uid : device);
            byUid.put(uid, user);
            byDevice.put(user.device, user);
        }
        if (user.token == null) user.token = UUID.randomUUID().toString().replace("-", "");
        return user;
    }

    public User check(String uid, String token) {
        User user = uid == null ? null : byUid.get(uid);
        if (user == null || token == null || !token.equals(user.token)) {
            throw new StubServer.Fail(401, "token invalid");
        }
        return user;
    }

    public User byUid(String uid) {
        return byUid.get(uid);
    }

    public User byInviteCode(String code) {
        for (User user : byUid.values()) {
            if (user.inviteCode.equalsIgnoreCase(code)) return user;
        }
        return null;
    }

    public List<User> all() {
        return new ArrayList<>(byUid.values());
    }

    /** Credits once per key; false (and nothing moves) when the key was credited before. */
    public boolean credit(User user, String key, long coin, long diamond) {
        if (!user.credited.add(key)) return false;
        move(user, key, coin, diamond);
        return true;
    }

    /** Takes coins and diamonds off; Fail 4001 when the balance is short. */
    public void debit(User user, String key, long coin, long diamond) {
        if (user.coin < coin || user.diamond < diamond) {
            throw new StubServer.Fail(4001, "insufficient balance");
        }
        move(user, key, -coin, -diamond);
    }

    private void move(User user, String key, long coin, long diamond) {
        user.coin += coin;
        user.diamond += diamond;
        user.ledger.add(new Entry(key, coin, diamond));
    }
}
