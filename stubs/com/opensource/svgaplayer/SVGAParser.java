package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the SVGA player's parser (com.github.yyued:SVGAPlayer-Android, served only from
 * JitPack). It reads the placeholder .svga files, which are plain JSON text:
 * <pre>{"width":750,"height":750,"fps":20,"frames":20}</pre>
 * (all four are positive whole numbers; anything else is an error). The answer always comes on the
 * main thread; URLs are fetched on a worker thread.
 */
public class SVGAParser {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        try {
            decodeFromInputStream(context.getAssets().open(name), SVGACache.buildCacheKey("file:///assets/" + name), callback);
        } catch (Exception e) {
            deliver(null, callback);
        }
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        worker.execute(() -> {
            try {
                deliver(parse(url.openStream()), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        SVGAVideoEntity entity = null;
        try {
            entity = parse(inputStream);
        } catch (Exception ignored) {
        }
        deliver(entity, callback);
    }

    private static SVGAVideoEntity parse(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        JSONObject json = new JSONObject(new String(out.toByteArray(), Charset.forName("UTF-8")));
        int width = json.getInt("width"), height = json.getInt("height");
        int fps = json.getInt("fps"), frames = json.getInt("frames");
        if (width <= 0 || height <= 0 || fps <= 0 || frames <= 0) {
            throw new IllegalArgumentException("bad svga header");
        }
        return new SVGAVideoEntity(width, height, fps, frames);
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }
}
