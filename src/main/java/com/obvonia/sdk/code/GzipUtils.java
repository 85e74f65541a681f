/*
 * Decompresses a gzip byte array entirely in memory, copying through a 1 KB buffer, and logs
 * instead of throwing on bad input.
 */
package com.obvonia.sdk.code;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public final class GzipUtils {

    public static byte[] gunzip(byte[] in) {
        // Null or empty input returns null without any decoding attempt.
        if (in == null || in.length == 0) return null;
        ByteArrayInputStream byteIn = null;
        ByteArrayOutputStream byteOut = null;
        GZIPInputStream gzipIn = null;
        byte[] d = null;
        try {
            byteIn = new ByteArrayInputStream(in);
            byteOut = new ByteArrayOutputStream();
            // If the data has no valid gzip header, this constructor throws; the finally block
            // then still returns an empty array from byteOut.
            gzipIn = new GZIPInputStream(byteIn);
            byte[] buf = new byte[1024];
            int num;
            while ((num = gzipIn.read(buf, 0, buf.length)) != -1) {
                byteOut.write(buf, 0, num);
            }
        } catch (Exception ex) {
            Logger2.logException(ex);
        } finally {
            // Whatever was decompressed so far is returned, also after a failure
            try {
                if (gzipIn != null)
                    gzipIn.close();
                if (byteIn != null)
                    byteIn.close();
                if (byteOut != null) {
                    d = byteOut.toByteArray();
                    byteOut.flush();
                    byteOut.close();
                }
            } catch (Exception ignored) {
            }
        }
        return d;
    }
}
