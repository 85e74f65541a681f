/*
 * Stand-in server: the RemoteConfig host's route (/api/appconfig/config/get), answering the remote
 * config of data/remote_config.json (a RemoteBean) with the update's download_url on this server,
 * and that download: the release APK the update offers (an empty APK archive here).
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

final class ConfigRoutes implements StubServer.Module {

    static final String APK = "/download/upgrade.apk";

    @Override
    public void install(StubServer s) {
        s.route("/api/appconfig/config/get", req -> {
            JsonObject remote = s.data("remote_config.json").getAsJsonObject();
            remote.getAsJsonObject("update").getAsJsonObject("config").addProperty("download_url", s.url(APK));
            return StubServer.Reply.ok(remote);
        });
        s.route(APK, req -> StubServer.Reply.of(200, "application/vnd.android.package-archive", emptyApk()));
    }

    private static byte[] emptyApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ZipOutputStream(out).close();
        return out.toByteArray();
    }
}
