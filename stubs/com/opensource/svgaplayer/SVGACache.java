package com.opensource.svgaplayer;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Stand-in for the SVGA player's cache naming (SVGAPlayer-Android, not served): the key of a
 * source is the MD5 of its address.
 */
public final class SVGACache {
    public static String buildCacheKey(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(str.hashCode());
        }
    }
}
