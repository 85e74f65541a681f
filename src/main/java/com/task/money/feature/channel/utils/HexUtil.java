/*
 * Converts between bytes, strings and hexadecimal text. Encoding turns each byte into two digits
 * taken from an upper-case or lower-case table, and bytesToHexWithCase and stringToHexWithCase
 * choose the table and short-circuit empty input. Decoding parses pairs of characters back into
 * bytes, and decodeHexToString reads those bytes as UTF-8.
 */
package com.task.money.feature.channel.utils;

import android.text.TextUtils;

import java.nio.charset.Charset;

public class HexUtil {

    private static final char[] HEX_UPPER_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    private static final char[] HEX_LOWER_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String toLowerHex(byte[] bytes) {
        // Needs two characters per byte, so the array is twice the input length: 3 bytes give 6
        // chars.
        char[] chars = new char[bytes.length << 1];
        int i;
        int index = 0;
        for (i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps a negative byte into 0..255 before it is split into nibbles.
            // For byte -1, b is 255, both indexes are 15, and the output is "ff".
            int b = bytes[i] & 0xff;
            chars[index++] = HEX_LOWER_DIGITS[b >>> 4];
            chars[index++] = HEX_LOWER_DIGITS[b & 0xf];
        }
        return new String(chars);
    }

    public static String toUpperHex(byte[] bytes) {
        return toUpperHexTrimmed(bytes, false);
    }

    public static String toUpperHexTrimmed(byte[] bytes, boolean trimZeroByte) {
        int size = bytes.length;
        StringBuilder builder = new StringBuilder(size << 1);
        for(int i = 0; i < size; ++i) {
            // With trimZeroByte set, only a final 0x00 byte is dropped: {0x1A, 0x00} gives "1A",
            // while zero bytes elsewhere are kept.
            if (trimZeroByte && i == size - 1 && (bytes[i] & 0xff) == 0) {
                break;
            }
            builder.append(HEX_UPPER_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            builder.append(HEX_UPPER_DIGITS[bytes[i] & 0xf]);
        }
        return builder.toString();
    }


    /**
     * 适用于编码为hex字符串的string
     */
    public static String decodeHexToString(String hex) {
        // Returns null or empty input unchanged, so null in gives null out.
        if (TextUtils.isEmpty(hex)) {
            return hex;
        }
        byte[] bytes = hexToBytes(hex);
        return new String(bytes, Charset.forName("UTF-8"));
    }


    public static byte[] hexToBytes(String string) throws IllegalArgumentException {
        int len = string.length();

        // Every byte needs exactly two hex characters, so an odd length cannot be decoded.
        if (len % 2 != 0) {
            throw new IllegalArgumentException("Hex string has odd number of characters");
        }

        byte[] bytes = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            // Each pair is parsed in base 16 and narrowed to a byte: "ff" gives 255, which is
            // stored as -1. A non-hex pair makes Integer.parseInt throw NumberFormatException.
            bytes[i / 2] = (byte) Integer.parseInt(string.substring(i, i + 2), 16);
        }

        return bytes;
    }

    /**
     * 小写
     */
    public static String stringToHex(String s) {
        return stringToHexWithCase(s, false);
    }

    /**
     * 编码字符串为hex字符串
     *
     * @param s         要编码的字符串
     * @param isCapital true:使用大写进行编码
     *                  false:使用小写进行编码
     * @return 编码后的字符串
     */
    public static String stringToHexWithCase(String s, boolean isCapital) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android, so
        // decodeHexToString reverses this encoding.
        return bytesToHexWithCase(s.getBytes(), isCapital);
    }

    /**
     * 将bytes转换为小写字符串
     */
    public static String bytesToLowerHex(byte[] bytes) {
        return bytesToHexWithCase(bytes, false);
    }

    /**
     * 编码字节数组为hex字符串
     *
     * @param bytes     要编码的字节数组
     * @param isCapital true:使用大写进行编码
     *                  false:使用小写进行编码
     * @return 编码后的字符串
     */
    public static String bytesToHexWithCase(byte[] bytes, boolean isCapital) {
        // Null or empty input gives "", unlike stringToHexWithCase, which hands null or empty
        // input back unchanged.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        return isCapital ? toUpperHex(bytes) : toLowerHex(bytes);
    }
}
