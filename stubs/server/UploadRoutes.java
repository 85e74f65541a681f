/*
 * Stand-in server: the Upload host's slot route (/api/nm-api/uploader/upload_by_meta) and the
 * storage behind it: each file named by its md5 gets a PUT target (/upload/...) and a show URL
 * (/files/...) on this server; a file already stored answers done = 1.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class UploadRoutes implements StubServer.Module {

    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void install(StubServer s) {
        s.route("/api/nm-api/uploader/upload_by_meta", req -> {
            req.user();
            String infos = new String(Base64.getMimeDecoder().decode(req.param("file_infos", "")), StandardCharsets.UTF_8);
            List<Map<String, Object>> slots = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(infos).getAsJsonArray()) {
                JsonObject info = e.getAsJsonObject();
                String md5 = info.get("file_md5").getAsString();
                String postfix = info.has("postfix") && !info.get("postfix").isJsonNull() ? info.get("postfix").getAsString() : "";
                String path = info.get("attachment_name").getAsString() + "/" + md5 + extension(postfix);
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("attachment_name", info.get("attachment_name").getAsString());
                slot.put("file_md5", md5);
                slot.put("file_path", path);
                slot.put("file_size", info.get("file_size").getAsLong());
                slot.put("postfix", postfix);
                slot.put("put_url", s.url("/upload/" + path));
                slot.put("show_url", s.url("/files/" + path));
                slot.put("done", files.containsKey(path) ? 1 : 0);
                slots.add(slot);
            }
            return StubServer.Reply.ok(slots);
        });
        s.route("/upload/", req -> {
            if (!"PUT".equals(req.method)) throw new StubServer.Fail(405, "PUT only");
            files.put(req.path.substring("/upload/".length()), req.body());
            return StubServer.Reply.of(200, "text/plain", new byte[0]);
        });
        s.route("/files/", req -> {
            byte[] file = files.get(req.path.substring("/files/".length()));
            return file == null ? StubServer.Reply.of(404, "text/plain", new byte[0])
                    : StubServer.Reply.of(200, "application/octet-stream", file);
        });
    }

    private static String extension(String postfix) {
        int dot = postfix.lastIndexOf('.');
        return dot < 0 ? "" : postfix.substring(dot);
    }
}
