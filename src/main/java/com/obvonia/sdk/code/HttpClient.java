/*
 * Posts a byte body with the given headers over HttpURLConnection and returns the status code,
 * plus the full reply body for status 200. Connections use fixed timeouts, do not follow redirects
 * and bypass any proxy unless debug mode is on. Each connection is disconnected after use.
 */
package com.obvonia.sdk.code;

import android.text.TextUtils;

import com.obvonia.sdk.AoaManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

public final class HttpClient {
    /**
     * Returns null for an empty URL or on any exception. Otherwise code is always set, but
     * bytes is set only for status 200.
     */
    public static ResponsePayload post(String url, Map<String, String> headers, byte[] body) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection httpURLConnection = null;
        ResponsePayload responsePayload;
        try {
            httpURLConnection = openConnection(url);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            // Because redirects are off, a 3xx reply comes back as its code with null bytes.
            httpURLConnection.setInstanceFollowRedirects(false);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            // Output is enabled only for a non-empty body, so a null or empty body sends a POST
            // with no content.
            if (body != null && body.length > 0) {
                httpURLConnection.setDoOutput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                outputStream.write(body);
                outputStream.flush();
                outputStream.close();
            }
            responsePayload = new ResponsePayload();
            responsePayload.code = httpURLConnection.getResponseCode();
            MultiValueMaps.flattenValues(httpURLConnection.getHeaderFields());
            if (responsePayload.code == 200) {
                responsePayload.bytes = readResponse(httpURLConnection);
            } else {
                // A non-200 body is read and then discarded.
                new String(readResponse(httpURLConnection));
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on the exception path too, so the connection is released before null is
            // returned.
            ConnectionUtils.disconnectQuietly(httpURLConnection);
        }
        return responsePayload;
    }

    /**
     * getInputStream throws for error statuses, so the error stream is read instead; when neither
     * stream exists the result is an empty array. The content length presizes the buffer, or 10240
     * bytes are used when it is unknown (-1).
     */
    public static byte[] readResponse(HttpURLConnection httpURLConnection) throws IOException {
        int contentLength = httpURLConnection.getContentLength();
        InputStream inputStream;
        try {
            inputStream = httpURLConnection.getInputStream();
        } catch (IOException e) {
            inputStream = httpURLConnection.getErrorStream();
        }
        if (inputStream == null) {
            return new byte[0];
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(contentLength == -1 ? 10240 : contentLength);
        byte[] buffer = new byte[8192];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    public static HttpURLConnection openConnection(String urlString) throws IOException {
        URL url = new URL(urlString);
        // In debug mode the connection uses the system proxy setting; otherwise Proxy.NO_PROXY
        // connects directly. The connect timeout is 10 s and the read timeout 30 s.
        HttpURLConnection httpURLConnection = (HttpURLConnection) (AoaManager.isDebug() ? url.openConnection() : url.openConnection(Proxy.NO_PROXY));
        httpURLConnection.setConnectTimeout(10000);
        httpURLConnection.setReadTimeout(30000);
        return httpURLConnection;
    }
}
