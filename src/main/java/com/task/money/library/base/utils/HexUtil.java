/*
 * Converts bytes to lowercase hex, two characters per byte with the high nibble first; e.g. byte
 * -91 masks to 165, which gives "a5".
 */
package com.task.money.library.base.utils;

public class HexUtil {

    public final static char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHexString(byte[] oldValue) {
        char[] result = new char[oldValue.length * 2];
        for (int i = 0; i < oldValue.length; i++) {
            int value = oldValue[i] & 0xFF;
            int index = i * 2;
            result[index] = DIGITS[value >>> 4];
            result[index + 1] = DIGITS[value & 0x0F];
        }
        return new String(result);
    }
}
