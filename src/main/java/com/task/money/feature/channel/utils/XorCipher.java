/*
 * XORs bytes against a fixed key string repeated cyclically, so encrypt and decrypt apply the same
 * operation and each undoes the other.
 */
package com.task.money.feature.channel.utils;

public class XorCipher {
    private final static String mKey = "KeyInformation!!";

    public static String decrypt(byte[] bytes) {
        // The key, the input text and the decoded result all use the platform default charset, so
        // a round trip holds only where that charset matches.
        byte[] keyBytes = mKey.getBytes();
        byte[] newBytes = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Byte i pairs with key byte i modulo the key length, so with a 4-byte key input byte
            // 5 uses key byte 1.
            newBytes[i] = (byte) (bytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        return new String(newBytes);
    }

    public static byte[] encrypt(String text) {
        byte[] textBytes = text.getBytes();
        byte[] keyBytes = mKey.getBytes();
        byte[] newBytes = new byte[textBytes.length];
        for (int i = 0; i < textBytes.length; i++) {
            newBytes[i] = (byte) (textBytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        return newBytes;
    }
}
