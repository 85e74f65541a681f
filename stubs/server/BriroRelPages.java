/*
 * Stand-in server: the BriroRel SDK's pages (the offer wall, GSpace and the hidden bridge page),
 * plain HTML that talks to the SDK through its "sdk" JavaScript bridge (com.brirorel.sdk.code.JsBridge
 * and web.BaseJsInterface). The bridge object is kept as `bridge`; `window.sdk` becomes the page's
 * own object with the two functions the SDK calls back: onMessage(event) and onCallback(id, text).
 */
package server;

import com.google.gson.JsonObject;

final class BriroRelPages {

    private static final String HEAD = """
            <!doctype html>
            <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
            <title>%s</title>
            <style>body{font-family:sans-serif;margin:16px}li{margin:12px 0}button{float:right}</style></head>
            <body>
            <script>
            var bridge = window.sdk;
            var callbacks = {}, nextCallback = 1;
            window.sdk = {
              onMessage: function (m) { if (window.onSdkMessage) onSdkMessage(m); },
              onCallback: function (id, text) { var f = callbacks[id]; delete callbacks[id]; if (f) f(text ? JSON.parse(text) : null); }
            };
            function call(fun, param, done) {
              var id = "cb" + nextCallback++;
              callbacks[id] = done;
              bridge.invoke(JSON.stringify({fun: fun, param: param, cb: id}));
            }
            function post(path, fields, done) {
              var body = JSON.parse(bridge.getMowBasicFields());
              for (var k in fields) body[k] = fields[k];
              fetch(location.origin + "/brirorel/" + path, {method: "POST", body: JSON.stringify(body)})
                .then(function (r) { return r.json(); }).then(done);
            }
            </script>
            """;

    private static final String OFFER_WALL = """
            <h3>Offer wall</h3>
            <p>Install an app, open it, and earn spins.</p>
            <ul id="offers"></ul>
            <script>
            var offers = %s;
            function state(appId) {
              var info = JSON.parse(bridge.getInstalledApp(JSON.stringify([appId])))[appId];
              return info && info.installed ? "Open" : "Install";
            }
            function act(o) {
              if (state(o.appId) == "Open") { bridge.openApp(o.appId); return; }
              bridge.onOwTaskCreated(JSON.stringify({id: "ow_" + o.appId, pkg: o.appId}));
              bridge.download(JSON.stringify({appId: o.appId, name: o.name, title: o.name,
                url: location.origin + "/brirorel/apk/" + o.appId + ".apk"}));
            }
            window.onSdkMessage = function (m) {
              var button = m.app && document.getElementById(m.app.appId);
              if (!button) return;
              if (m.type == "dl.progress") button.textContent = Math.floor(100 * m.app.received / Math.max(m.app.size, 1)) + "%%";
              if (m.type == "dl.success") { button.textContent = "Installing"; bridge.installApp(m.app.appId); }
              if (m.type == "dl.failed") button.textContent = "Retry";
              if (m.type == "dl.installed") button.textContent = "Open";
            };
            offers.forEach(function (o) {
              var li = document.createElement("li"), button = document.createElement("button");
              li.textContent = o.name + " (+" + o.spins + " spins)";
              button.id = o.appId;
              button.textContent = state(o.appId);
              button.onclick = function () { act(o); };
              li.appendChild(button);
              document.getElementById("offers").appendChild(li);
            });
            document.body.insertAdjacentHTML("beforeend", '<p><a href="#" onclick="bridge.close()">Close</a></p>');
            bridge.jsLoaded();
            </script>
            </body></html>
            """;

    private static final String GSPACE = """
            <h3>GSpace</h3>
            <p id="spins"></p>
            <ul id="tasks"></ul>
            <script>
            var tasks = %s;
            function refresh() {
              post("rewards", {}, function (r) { document.getElementById("spins").textContent = "Spins: " + r.data.spins; });
            }
            tasks.forEach(function (t) {
              var li = document.createElement("li"), button = document.createElement("button");
              li.textContent = t.title;
              button.textContent = "Done";
              button.onclick = function () {
                post("gs/complete", {taskId: t.id}, function (r) {
                  button.textContent = r.code == 0 ? "Claimed" : r.msg;
                  bridge.onUserInteraction(JSON.stringify({task: t.id}));
                });
              };
              li.appendChild(button);
              document.getElementById("tasks").appendChild(li);
            });
            document.body.insertAdjacentHTML("beforeend", '<p><a href="#" onclick="bridge.close()">Close</a></p>');
            refresh();
            bridge.jsLoaded();
            </script>
            </body></html>
            """;

    private static final String MOW = """
            <script>
            window.executeM = function (p) {
              bridge.invoke(JSON.stringify({fun: "mowResponse",
                param: {cb: p.cb, data: {config: JSON.parse(bridge.getMowConfiguration())}}}));
            };
            bridge.jsLoaded();
            </script>
            </body></html>
            """;

    /** The page by file name, null for none. */
    static String page(String name, JsonObject config) {
        switch (name) {
            case "offerwall.html":
                return String.format(HEAD, "Offer wall") + String.format(OFFER_WALL, config.get("offers"));
            case "gspace.html":
                return String.format(HEAD, "GSpace") + String.format(GSPACE, config.get("gsTasks"));
            case "mow.html":
                return String.format(HEAD, "bridge") + MOW;
            default:
                return null;
        }
    }
}
