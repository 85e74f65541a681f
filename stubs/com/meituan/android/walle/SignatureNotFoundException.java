/*
 * Stand-in for Walle's SignatureNotFoundException (com.meituan.android.walle, not served here):
 * the APK has no APK Signing Block with a v2 signature to carry the channel.
 */
package com.meituan.android.walle;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
