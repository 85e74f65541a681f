/*
 * Stand-in for Walle's channel reader (com.meituan.android.walle, not served here): reads the
 * channel payload that ChannelWriter put into the APK Signing Block.
 */
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;

public final class ChannelReader {

    private ChannelReader() {
    }

    /**
     * The payload as written, or null when the file is missing, unreadable or carries none.
     */
    public static String getRaw(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try {
            return SigningBlock.readString(apkFile, SigningBlock.CHANNEL_ID);
        } catch (IOException e) {
            return null;
        }
    }
}
