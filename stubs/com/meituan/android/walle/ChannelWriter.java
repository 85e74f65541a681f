/*
 * Stand-in for Walle's channel writer (com.meituan.android.walle, not served here): puts the
 * channel payload into the APK Signing Block as its own ID-value pair, replacing an earlier one.
 * The v2 signature does not cover the signing block, so the APK stays verifiable.
 */
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelWriter {

    private ChannelWriter() {
    }

    public static void put(File apkFile, String channel) throws IOException, SignatureNotFoundException {
        try (RandomAccessFile file = new RandomAccessFile(apkFile, "rw")) {
            SigningBlock block = SigningBlock.read(file);
            if (block == null || !block.pairs.containsKey(SigningBlock.V2_SIGNATURE_ID)) {
                throw new SignatureNotFoundException("no APK Signature Scheme v2 block in " + apkFile);
            }
            block.pairs.put(SigningBlock.CHANNEL_ID, channel.getBytes(StandardCharsets.UTF_8));
            block.write(file);
        }
    }
}
