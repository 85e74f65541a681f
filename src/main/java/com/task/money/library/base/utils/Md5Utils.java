/*
 * Computes MD5 digests as lowercase hex for files and byte arrays. File hashing maps the file
 * read-only and feeds it to one shared MessageDigest created in the static block, guarded by a
 * class lock. Byte-array hashing makes a fresh digest per call and hex-formats it through HexUtil.
 */
package com.task.money.library.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
  /**
   * Null if MD5 is unavailable, in which case fileMd5 returns null. Calling digest() resets it
   * after each use.
   */
  public static MessageDigest messageDigest;

  static {
    try {
      messageDigest = MessageDigest.getInstance("MD5");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
  }

  /** Converts the byte array to HEX string. */
  private static String toHexString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    return bytesToHex(bytes, 0, bytes.length);
  }

  private static String bytesToHex(byte[] bytes, int offset, int count) {
    if (bytes == null || offset < 0 || count < 0) {
      return null;
    }
    final StringBuilder sb = new StringBuilder(count * 2);
    for (int i = offset, end = i + count; i < end; i++) {
      // Masking with 0xFF turns a negative byte into 0 to 255, so -1 becomes "ff"; a single hex
      // digit gets a leading zero, so 10 becomes "0a".
      String hs = Integer.toHexString(bytes[i] & 0x00FF);
      if (hs.length() == 1) sb.append("0");
      sb.append(hs);
    }
    return sb.toString();
  }

  /**
   * Returns null for a null or missing file; I/O errors from opening or mapping propagate to the
   * caller.
   */
  public static String fileMd5(File file) throws IOException {
    if (file == null || !file.exists()) {
      return null;
    }
    String value = null;
    FileInputStream in = new FileInputStream(file);
    try {
      FileChannel ch = in.getChannel();
      try {
        MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        // The class lock keeps concurrent callers from mixing their input into the shared digest
        // between update and digest.
        synchronized (Md5Utils.class) {
          if (null != messageDigest) {
            messageDigest.update(byteBuffer);
            value = toHexString(messageDigest.digest());
          }
        }
      } finally {
        ch.close();
      }
    } finally {
      in.close();
    }
    return value;
  }

  public static String fileMd5FromPath(String path) throws IOException {
    if (path == null || path.length() == 0) {
      return null;
    }
    return fileMd5(new File(path));
  }

  /**
   * Returns null if MD5 cannot be obtained.
   */
  public static byte[] digestMd5(byte[] data) {
    byte[] hash = null;
    try {
      MessageDigest digest = MessageDigest.getInstance("MD5");
      hash = digest.digest(data);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return hash;
  }

  public static String md5Hex(byte[] data) {
    return HexUtil.toHexString(digestMd5(data));
  }
}
