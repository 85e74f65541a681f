package com.brirorel.sdk.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.brirorel.sdk.code.ErrorReporter;
import com.brirorel.sdk.code.FileHashUtil;
import com.brirorel.sdk.code.JsProxy;
import com.brirorel.sdk.code.Logger2;
import com.brirorel.sdk.code.UrlHandler;

import org.json.JSONObject;

import java.io.File;

/**
 * Saves an image described by the page's "param" object and shares it. A share happens only after
 * a successful save, or with no image at all when no type is given.
 */
public class SaveImageTask implements Runnable {
    public final JSONObject params;
    public final BaseJsInterface jsInterface;
    public final String callbackId;

    @Override
    public void run() {
        try {
            JSONObject param = params.optJSONObject("param");
            String title = param.optString("subject");
            String appKey = param.optString("mt");
            String imageType = param.optString("type");
            String content = param.optString("url");
            String description = param.optString("text");
            // Only the last path segment of the page-supplied name is kept, so "a/b/c.png" becomes
            // "c.png"; "." and ".." become empty.
            String imageName = fileNameOf(param.optString("name"));
            // No type means a text-only share with a null Uri, and nothing is saved.
            if (TextUtils.isEmpty(imageType)) {
                UrlHandler.share(appKey, null, title, description);
                return;
            }
            Uri uri;
            if ("base64".equalsIgnoreCase(imageType)) {
                param.remove("url");
                Bitmap bitmap = FileHashUtil.decodeBase64(content);
                // A failed decode ends without sharing, but the finally block still answers the
                // callback.
                if (bitmap == null) {
                    Logger2.warn("ImageUtil base64 decode bitmap failed: " + imageName);
                    return;
                }
                uri = FileHashUtil.saveBitmap(bitmap, imageName);
            } else {
                uri = FileHashUtil.saveFromUrl(imageName, content);
            }
            // A null Uri means the save failed, and the share is skipped.
            if (uri != null) {
                UrlHandler.share(appKey, uri, title, description);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        } finally {
            // The page is always answered, whatever the outcome.
            JsProxy.invokeJSCallbackWithData(jsInterface.getWebView(), callbackId, (Object) "");
        }
    }

    private static String fileNameOf(String name) {
        String base = new File(name).getName();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    public SaveImageTask(JSONObject params, BaseJsInterface jsInterface, String callbackId) {
        this.params = params;
        this.jsInterface = jsInterface;
        this.callbackId = callbackId;
    }
}
