/*
 * Reads the ZIP archive comment of a file and turns it into channel parameters. readRawInfo gets
 * the comment from java.util.zip.ZipFile. parseParams strips an optional "NMTP:" prefix and splits
 * the rest with UrlUtils.parseParams. readCommentFromFile and findZipComment locate the comment by
 * hand instead, by scanning the file's tail for the end-of-central-directory record.
 */
package com.task.money.feature.channel_zip.reader;

import android.text.TextUtils;

import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.channel.publish.ChannelValueSource;
import com.task.money.feature.channel.reader.ChannelParser;
import com.task.money.feature.channel.utils.UrlUtils;

import io.github.prototypez.appjoint.core.ServiceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * 读取器-Zip包注释
 */
@ServiceProvider
public class ZipCommentReader implements ChannelParser {

    /**
     * Reads only the last min(file length, 8192) bytes: a 100000-byte file skips 91808 bytes and
     * reads 8192. The filled prefix then goes to findZipComment. Any exception is printed and null
     * is returned.
     */
    private static String readCommentFromFile(String apkpath){
        String mResult = null;
        try {
            File f = new File(apkpath);
            final int totalLength = (int) f.length();  // 读取的数据及其长度, 一直队后面读起来
            FileInputStream fi = new FileInputStream(f);

            final int BUFLEN = 8192;  // 我们设定的缓冲数据最大不能超过8K
            final int readLen = Math.min(totalLength, BUFLEN); // 我们需要读取的数据取BUFLEW与totalLength的较小值

            // 从指定文件的指定位置读取指定长度的数据
            byte rbuf[] = new byte[readLen];
            long skipSize = (long) (totalLength - readLen);
            fi.skip(skipSize);
            int num = fi.read(rbuf);  // 看实际上读了多少个.

            if (num > 0) {
                mResult = findZipComment(rbuf, num);
            }
            fi.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mResult;
    }

    /**
     * Looks for the four signature bytes starting at len - 26 and moving toward the start, so the
     * match nearest the end of the buffer wins. Returns null when no position matches.
     */
    private static String findZipComment(byte[] buffer, int len) {
        final byte SIGN[] = {0x50, 0x4B, 0x05, 0x06};  // Zip包末尾4个标志字节.

        final int minDB = Math.min(buffer.length, len);
        final int fieldLen = 20;     // 除去SIGN后的标志段的长度为20, 数据起始位置
        final int commentLen = 2;  //   注释长度占2个字节
        final int minCommDataPos = 22; // 注释数据起始位置(相对SIGN)
        final int minCommentDataStartPos = 4;

        // 定位SIGN所在位置
        final int exp = minDB - minCommentDataStartPos - minCommDataPos;
        for (int position = exp; position >= 0; --position){
            boolean result = true;
            for (int i = 0; i < minCommentDataStartPos; ++i) {
                if (buffer[position + i] != SIGN[i]) {
                    result = false;
                    break;
                }
            }

            if (result) {
                // 找到SIGN所在的标志段, 获取注释长度, 注释数据起始位置
                int commentLength = (buffer[position + fieldLen] & 0xFF) + (buffer[position + fieldLen + 1] & 0xFF) * 256;
                // Counts the bytes after the 22-byte record. A 8192-byte buffer with the signature
                // at 8100 gives 70.
                final int realComLen = minDB - position - minCommDataPos;
                PLogFacade.info("ZipCommentReader", "ZIP comment found at buffer position " + (position + fieldLen + commentLen) + " with len=" + commentLength + ", good!");
                if (commentLength != realComLen) {
                    PLogFacade.info("ChannelParser", "WARNING! ZIP comment size mismatch: directory says len is " + commentLength + ", but file ends after " + realComLen + " bytes!");
                }

                final int commentStart = position + commentLen + fieldLen;
                // Takes the smaller of the declared and remaining lengths, so a mismatch is only
                // logged. The bytes are decoded with the platform default charset.
                String comment = new String(buffer, commentStart, Math.min(commentLength, realComLen));
                return comment;
            }
        }

        PLogFacade.warn("ZipCommentReader", "ERROR! ZIP comment NOT found!");
        return null;
    }

    /**
     * Returns "" when opening or reading fails. Otherwise it returns whatever getComment returns,
     * which is null for an archive with no comment. The ZipFile is closed in every case.
     */
    @Override
    public String readRawInfo(String path){
        String comment = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(new File(path));
            comment = zipFile.getComment();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        PLogFacade.debug("ZipCommentReader", "comment = " + comment);
        return comment;
    }

    @Override
    public Map<String, String> parseParams(String path, boolean isEncodeValue, List<ChannelValueSource> valueSources) {
        String rawInfo = readRawInfo(path);
        // Null when the comment is empty or missing.
        if (TextUtils.isEmpty(rawInfo)) {
            return null;
        }
        // The "NMTP:" prefix is optional. The remainder is parsed with '`' and '=' as separator
        // characters, with the encoding flag and value sources passed through.
        if (rawInfo.startsWith("NMTP:")) {
            rawInfo = rawInfo.substring("NMTP:".length());
        }
        return UrlUtils.parseParams(rawInfo, '`', '=', isEncodeValue, valueSources);
    }


}
