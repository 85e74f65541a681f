/*
 * Stand-in server: the Activation host's device routes (/api/dev/device/get_did2, install2,
 * signin2) as the app's activation module calls them (form POST, data answered encrypted). A device
 * is named by the app's software id (sid); get_did2 gives it a did once, install2 records each
 * install with the channel it reports, signin2 records each sign-in and asks for an install while
 * the server holds none for the device.
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class DeviceRoutes implements StubServer.Module {

    /** One device as the server knows it. */
    public static final class Device {
        public final String did;
        public final long genTime;
        public final long installTime;
        public final String abslot;
        public final Map<String, String> didRequest;
        public final List<Map<String, String>> installs = new ArrayList<>();
        public final List<Map<String, String>> signins = new ArrayList<>();

        Device(String did, long genTime, String abslot, Map<String, String> didRequest) {
            this.did = did;
            this.genTime = genTime;
            this.installTime = genTime;
            this.abslot = abslot;
            this.didRequest = didRequest;
        }

        Map<String, Object> entity() {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("did", did);
            data.put("gen_time", genTime);
            data.put("abslot", abslot);
            data.put("install_time", installTime);
            return data;
        }
    }

    /** Per server: the devices by sid. */
    private static final Map<StubServer, Map<String, Device>> devices = Collections.synchronizedMap(new WeakHashMap<>());

    public static Map<String, Device> devices(StubServer s) {
        return devices.get(s);
    }

    @Override
    public void install(StubServer s) {
        Map<String, Device> known = Collections.synchronizedMap(new LinkedHashMap<>());
        devices.put(s, known);
        s.route("/api/dev/device/get_did2", req -> {
            String sid = sid(req);
            Device device = known.get(sid);
            if (device == null) {
                String did = String.format(Locale.US, "D%012d", known.size() + 1);
                String abslot = (sid.hashCode() & 1) == 0 ? "a" : "b";
                device = new Device(did, System.currentTimeMillis(), abslot, new LinkedHashMap<>(req.params()));
                known.put(sid, device);
            }
            return StubServer.Reply.ok(device.entity());
        });
        s.route("/api/dev/device/install2", req -> {
            Device device = device(known, req);
            device.installs.add(new LinkedHashMap<>(req.params()));
            return StubServer.Reply.ok(device.entity());
        });
        s.route("/api/dev/device/signin2", req -> {
            Device device = device(known, req);
            device.signins.add(new LinkedHashMap<>(req.params()));
            Map<String, Object> data = device.entity();
            data.put("country", req.param("cou", "").toUpperCase(Locale.US));
            data.put("reinstall", device.installs.isEmpty() ? 1 : 0);
            return StubServer.Reply.ok(data);
        });
    }

    private static String sid(StubServer.Req req) {
        String sid = req.param("sid");
        if (sid == null || sid.isEmpty()) throw new StubServer.Fail(400, "sid missing");
        return sid;
    }

    /** The device the request names; it must have got its did first. */
    private static Device device(Map<String, Device> known, StubServer.Req req) {
        Device device = known.get(sid(req));
        if (device == null) throw new StubServer.Fail(404, "unknown device");
        return device;
    }
}
