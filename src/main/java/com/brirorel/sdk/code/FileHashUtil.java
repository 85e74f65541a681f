package com.brirorel.sdk.code;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Names files by hash, and saves the images a page shares into the gallery.
 */
public class FileHashUtil {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    /**
     * Accepts plain base64 or a data URL ("data:image/png;base64,..."); null when it is no image.
     */
    public static Bitmap decodeBase64(String content) {
        try {
            int comma = content.indexOf("base64,");
            String data = comma >= 0 ? content.substring(comma + 7) : content;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    public static Uri saveBitmap(Bitmap bitmap, String name) {
        try {
            Uri uri = insertImage(name);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = AppContextHolder.Singleton.getContext().getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                AppContextHolder.Singleton.getContext().getContentResolver().delete(uri, null, null);
                throw e;
            }
            return uri;
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            return null;
        }
    }

    public static Uri saveFromUrl(String name, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            Uri uri = insertImage(name);
            if (uri == null) {
                return null;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = AppContextHolder.Singleton.getContext().getContentResolver().openOutputStream(uri)) {
                IoUtil.copy(in, out);
            } catch (Exception e) {
                AppContextHolder.Singleton.getContext().getContentResolver().delete(uri, null, null);
                throw e;
            }
            return uri;
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static Uri insertImage(String name) {
        Context context = AppContextHolder.Singleton.getContext();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name.isEmpty() ? System.currentTimeMillis() + ".png" : name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
