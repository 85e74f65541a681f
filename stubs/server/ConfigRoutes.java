/*
 * Stand-in server: the RemoteConfig host's route (/api/appconfig/config/get), answering the remote
 * config of data/remote_config.json (a RemoteBean).
 */
package server;

final class ConfigRoutes implements StubServer.Module {

    @Override
    public void install(StubServer s) {
        s.route("/api/appconfig/config/get", req -> StubServer.Reply.ok(s.data("remote_config.json")));
    }
}
