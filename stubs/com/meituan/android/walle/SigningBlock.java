/*
 * Part of the Walle stand-in (com.meituan.android.walle, not served here): finds the APK Signing
 * Block that sits between the zip entries and the central directory, lists its ID-value pairs and
 * writes it back with one pair changed, moving the central directory and fixing its offset in the
 * end-of-central-directory record. Format: uint64 size, pairs (uint64 length, uint32 id, value),
 * uint64 size, magic "APK Sig Block 42".
 */
package com.meituan.android.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class SigningBlock {

    /** ID of the pair that holds the channel. */
    static final int CHANNEL_ID = 0x71777777;
    /** ID of the APK Signature Scheme v2 pair. */
    static final int V2_SIGNATURE_ID = 0x7109871a;

    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    /** Start of the block, start and end of the central directory, start of the EOCD record. */
    final long blockOffset;
    final long centralDirOffset;
    final long eocdOffset;
    final Map<Integer, byte[]> pairs;

    private SigningBlock(long blockOffset, long centralDirOffset, long eocdOffset, Map<Integer, byte[]> pairs) {
        this.blockOffset = blockOffset;
        this.centralDirOffset = centralDirOffset;
        this.eocdOffset = eocdOffset;
        this.pairs = pairs;
    }

    /**
     * The block of the file, or null when the file is no zip or carries no signing block.
     */
    static SigningBlock read(RandomAccessFile file) throws IOException {
        long eocd = findEocd(file);
        if (eocd < 0) {
            return null;
        }
        long cdOffset = readInt(file, eocd + 16) & 0xffffffffL;
        if (cdOffset < 32 || cdOffset > eocd) {
            return null;
        }
        byte[] footer = new byte[24];
        file.seek(cdOffset - 24);
        file.readFully(footer);
        ByteBuffer footerBuffer = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        long size = footerBuffer.getLong(0);
        for (int i = 0; i < MAGIC.length; i++) {
            if (footer[8 + i] != MAGIC[i]) {
                return null;
            }
        }
        long blockOffset = cdOffset - size - 8;
        if (size < 24 || blockOffset < 0) {
            return null;
        }
        byte[] block = new byte[(int) (size + 8)];
        file.seek(blockOffset);
        file.readFully(block);
        ByteBuffer buffer = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
        if (buffer.getLong(0) != size) {
            return null;
        }
        Map<Integer, byte[]> pairs = new LinkedHashMap<>();
        int position = 8;
        int end = block.length - 24;
        while (position + 12 <= end) {
            long length = buffer.getLong(position);
            if (length < 4 || position + 8 + length > end) {
                return null;
            }
            int id = buffer.getInt(position + 8);
            byte[] value = new byte[(int) length - 4];
            System.arraycopy(block, position + 12, value, 0, value.length);
            pairs.put(id, value);
            position += 8 + (int) length;
        }
        return new SigningBlock(blockOffset, cdOffset, eocd, pairs);
    }

    /**
     * Rewrites the file with this block's pairs, followed by the unchanged central directory and
     * EOCD record (whose central directory offset moves by the change in block size).
     */
    void write(RandomAccessFile file) throws IOException {
        int pairsSize = 0;
        for (byte[] value : pairs.values()) {
            pairsSize += 12 + value.length;
        }
        long size = pairsSize + 24;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size);
        for (Map.Entry<Integer, byte[]> pair : pairs.entrySet()) {
            block.putLong(pair.getValue().length + 4);
            block.putInt(pair.getKey());
            block.put(pair.getValue());
        }
        block.putLong(size);
        block.put(MAGIC);

        byte[] tail = new byte[(int) (file.length() - centralDirOffset)];
        file.seek(centralDirOffset);
        file.readFully(tail);
        long newCentralDirOffset = blockOffset + block.capacity();
        ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
                .putInt((int) (eocdOffset - centralDirOffset) + 16, (int) newCentralDirOffset);

        file.seek(blockOffset);
        file.write(block.array());
        file.write(tail);
        file.setLength(newCentralDirOffset + tail.length);
    }

    static String readString(File apk, int id) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            SigningBlock block = read(file);
            if (block == null) {
                return null;
            }
            byte[] value = block.pairs.get(id);
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        }
    }

    private static long findEocd(RandomAccessFile file) throws IOException {
        long length = file.length();
        if (length < EOCD_SIZE) {
            return -1;
        }
        long lowest = Math.max(0, length - EOCD_SIZE - 0xffff);
        for (long offset = length - EOCD_SIZE; offset >= lowest; offset--) {
            if (readInt(file, offset) == EOCD_SIGNATURE) {
                file.seek(offset + 20);
                int commentLength = (file.read() & 0xff) | ((file.read() & 0xff) << 8);
                if (offset + EOCD_SIZE + commentLength == length) {
                    return offset;
                }
            }
        }
        return -1;
    }

    private static int readInt(RandomAccessFile file, long offset) throws IOException {
        byte[] bytes = new byte[4];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
}
