/*
 * Replaces the ZIP archive comment of a file in place. write fetches the current comment through
 * the ChannelParser service. writeCommentToFile uses that comment's UTF-8 byte length to find the
 * comment-length field near the end of the file, then rewrites the field and the comment and
 * resets the file length.
 */
package com.task.money.feature.channel_zip.writer;

import android.text.TextUtils;

import com.task.money.feature.channel.reader.ChannelParser;
import com.task.money.feature.channel.writer.ParamWriter;

import io.github.prototypez.appjoint.AppJoint;
import io.github.prototypez.appjoint.core.ServiceProvider;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 写入器-Zip包注解
 */
@ServiceProvider
public class ZipCommentWriter implements ParamWriter {


    /**
     * Encodes the low byte first, so 300 becomes 0x2C, 0x01.
     */
    private static byte[] toLittleEndianBytes(short s) {
        ByteBuffer buf = ByteBuffer.allocate(2);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort(s);
        ((Buffer) buf).flip();
        return buf.array();
    }

    private static void writeCommentToFile(File origin, String newComment,String oldComment) {
        if(TextUtils.isEmpty(newComment)){
            return;
        }
        try {
            byte[] newCommentStr = newComment.getBytes("utf-8");

            // The cap keeps the length positive after the cast to short. This exception is not an
            // IOException, so it escapes to the caller.
            if (newCommentStr.length > 32767) {
                throw new IllegalStateException("Zip comment length > 32767.");
            }

            // write comment&length
            int oldCommentPreLength = 0;
            if (!TextUtils.isEmpty(oldComment)) {
                oldCommentPreLength = oldComment.getBytes("utf-8").length;
            }
            RandomAccessFile raf = new RandomAccessFile(origin, "rw");
            try {
                // The old comment is taken to end the file, so its length field starts oldLength +
                // 2 bytes before the end. A 1000-byte file with a 10-byte comment seeks to 988.
                raf.seek(origin.length() - oldCommentPreLength - 2);
                raf.write(toLittleEndianBytes((short) newCommentStr.length));
                raf.write(newCommentStr);
                // Truncating at the pointer drops any tail of a longer old comment. With a 4-byte
                // new comment, the file above ends at 994.
                raf.setLength(raf.getFilePointer());
            } finally {
                raf.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void write(String path ,String channel){
        if(TextUtils.isEmpty(path)){
            return;
        }
        if(TextUtils.isEmpty(channel)){
            return;
        }
        //获取当前ZipComment
        String oldComment = AppJoint.service(ChannelParser.class).readRawInfo(path);
        writeCommentToFile(new File(path), channel, oldComment);
    }
}
