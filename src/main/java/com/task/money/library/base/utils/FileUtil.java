/*
 * Static helpers for local files on Android: copying (from assets, by streams, or by FileChannel
 * transfer after checks), deleting, renaming, measuring files, folders and volumes, splitting path
 * strings into name, parent and extension, and telling the media scanner about files. The class
 * keeps no state beyond the BUFFER constant. copyFile runs validateCopyArgs and its own checks
 * before copyFileUsingChannel does the transfer; moveFile and renameSubtitleFile go through
 * renameFile; existsAt and the local branch of getRemoteFileSize go through toFile. Many methods
 * report failure as false, null, 0 or -1 and print or log the exception, while copyFile,
 * getDirectorySize and saveBitmapAsJpeg throw instead.
 */
package com.task.money.library.base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.task.money.library.base.log.LogFacade;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.util.Objects;

public class FileUtil {

    /**
     * Block size in bytes for the stream loop in copyFileByPath.
     */
    static final int BUFFER = 8192;

    /**
     * Closes the stream if it is non-null and swallows any IOException, so it can sit in finally
     * blocks without replacing the exception already in flight.
     */
    public static void closeQuietly(Closeable output) {
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * A null varargs array is ignored; each element goes through closeQuietly, so one failing
     * close does not stop the rest.
     */
    public static void closeAllQuietly(Closeable... closeable) {
        if (closeable == null) {
            return;
        }

        for (final Closeable c : closeable) {
            closeQuietly(c);
        }
    }

    /**
     * Unlike getPathWithoutExtension, which gives null when there is no dot, this returns the
     * input unchanged in that case; e.g. "a/b.txt" gives "a/b" and "a/b" gives "a/b".
     */
    public static String stripExtension(String str) {
        if (str == null) {
            return null;
        }
        final String withoutExt = getPathWithoutExtension(str);
        if (withoutExt != null) {
            return withoutExt;
        }
        return str;
    }

    /**
     * Copies an asset stream to destName with a 1 KB buffer; any failure, such as a missing asset
     * or an unwritable destination, is printed and swallowed, so the caller cannot tell whether
     * the copy happened.
     */
    public static void copyAsset(Context mcoContext, String fileName, String destName) {
        InputStream myInput = null;
        FileOutputStream myOutput = null;
        try {
            File f = new File(destName);
            myInput = mcoContext.getAssets().open(fileName);
            myOutput = new FileOutputStream(f);
            // transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }
            // Close the streams
            myOutput.flush();
            myInput.close();
            myOutput.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs after the explicit closes too; closing an already closed stream is harmless,
            // and on an exception path this is what releases the streams.
            closeAllQuietly(myInput, myOutput);
        }
    }

    /**
     * Same as copyFile(source, dest, true), so the destination takes the source's modified time.
     */
    public static void copyFile(File source, File dest) throws IOException, Exception {
        copyFile(source, dest, true);
    }

    /**
     * Null arguments throw NullPointerException with the given message; an absent source throws
     * FileNotFoundException before any destination work.
     */
    private static void validateCopyArgs(File source, File dest) throws FileNotFoundException {
        Objects.requireNonNull(source, "Source must not be null");
        Objects.requireNonNull(dest, "Destination must not be null");
        if (!source.exists()) {
            throw new FileNotFoundException("Source '" + source + "' does not exist");
        }
    }


    /**
     * Checks run in this order: arguments, source not a directory, source and destination not the
     * same file, parent directory present, destination writable; only then does
     * copyFileUsingChannel do the transfer and its length check.
     */
    public static void copyFile(File source, File dest, boolean preserveFileDate)
            throws IOException, Exception {
        validateCopyArgs(source, dest);

        if (source.isDirectory()) {
            throw new IOException("Source '" + source + "' exists but is a directory");
        }
        // Canonical paths are compared so that "a/../b.txt" and "b.txt" count as the same file;
        // opening the destination for writing would otherwise truncate the source before it was
        // read.
        if (source.getCanonicalPath().equals(dest.getCanonicalPath())) {
            throw new IOException("Source '" + source + "' and destination '" + dest
                    + "' are the same");
        }
        File parentFile = dest.getParentFile();
        if (parentFile != null) {
            // mkdirs returns false when the directory already exists, so the isDirectory test
            // keeps that case from being treated as a failure.
            if (!parentFile.mkdirs() && !parentFile.isDirectory())
                throw new IOException("Destination '" + parentFile + "' directory cannot be created");
        }
        if (dest.exists() && !dest.canWrite()) {
            throw new IOException("Destination '" + dest + "' exists but is read-only");
        }
        copyFileUsingChannel(source, dest, preserveFileDate);
    }

    /**
     * Stream copy in BUFFER-sized blocks that overwrites an existing destination; on any exception
     * the partly written destination is deleted and false is returned.
     */
    public static boolean copyFileByPath(String oldPath, String newPath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(oldPath);
            File newFile = new File(newPath);
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            fos = new FileOutputStream(newPath);
            int c;
            byte[] buffer = new byte[BUFFER];
            while ((c = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, c);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            new File(newPath).delete();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据路径删除文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        // Returns true only when the path existed and is gone after the delete; a null or missing
        // path gives false, so "already absent" is not reported as success.
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
            return !file.exists();
        }
        return false;
    }

    /**
     * Depth-first: children are deleted before their directory, because File.delete fails on a
     * non-empty directory. An exception is printed and ends the walk without being rethrown.
     */
    public static void deleteRecursively(File root) {
        try {
            if (root != null && root.exists()) {
                if (root.isFile()) {
                    root.delete();
                } else if (root.isDirectory()) {
                    File files[] = root.listFiles();

                    // listFiles gives null when the directory cannot be listed; both that and an
                    // empty listing go straight to deleting the directory itself.
                    if (files == null || files.length == 0) {
                        root.delete();
                        return;
                    }

                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i]);
                    }
                    root.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取去掉扩展名后的文件路径
     *
     * @param filePath
     * @return
     */
    public static String getPathWithoutExtension(String filePath) {
        // Cuts at the last dot anywhere in the path and returns the part before it, e.g.
        // "/a/b.txt" gives "/a/b"; with no dot the result is null. A dot in a folder name counts
        // too: "/a.d/b" gives "/a".
        if (filePath == null) {
            return null;
        }
        int extenPosi = filePath.lastIndexOf(".");
        String extension = null;
        if (extenPosi != -1) {
            extension = filePath.substring(0, extenPosi);
        }
        return extension;
    }

    /**
     * Returns the text after the last File.separator, e.g. "/a/b.txt" gives "b.txt"; a path with
     * no separator, or one ending in it such as "/a/", gives null.
     */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return null;
        }

        int filePosi = filePath.lastIndexOf(File.separator);
        String name = null;
        if (filePosi != -1) {
            if (filePosi + 1 <= filePath.length() - 1) {
                name = filePath.substring(filePosi + 1);
            }
        }
        return name;
    }

    /**
     * Copies with FileChannel.transferFrom, writing each chunk at destination position pos while
     * the source channel's own position advances with each read, so the two stay in step. A
     * transfer returning 0 ends the loop, and the length comparison afterwards throws if the copy
     * came up short.
     */
    private static void copyFileUsingChannel(File source, File dest, boolean preserveFileDate)
            throws IOException, Exception {
        if (dest.exists() && dest.isDirectory()) {
            throw new IOException("Destination '" + dest + "' exists but is a directory");
        }
        FileInputStream fis = null;
        FileChannel inCh = null;
        FileOutputStream fos = null;
        FileChannel output = null;
        try {
            fis = new FileInputStream(source);
            fos = new FileOutputStream(dest);
            inCh = fis.getChannel();
            output = fos.getChannel();
            long pos = 0;
            long size = inCh.size();
            // copy in chunks of at most 30 MB
            long chunk = 30 * 1024 * 1024;
            while (pos < size) {
                long remain = size - pos;
                long len = remain > chunk ? chunk : remain;
                long count = output.transferFrom(inCh, pos, len);
                if (count == 0) {
                    break;
                }
                pos += count;
            }
        } finally {
            // Everything is closed before the length check and timestamp update, so the
            // destination is no longer open for writing when its length is compared.
            closeAllQuietly(output, fos, inCh, fis);
        }
        long srcLen = source.length();
        long dstLen = dest.length();
        if (srcLen != dstLen) {
            throw new IOException("Failed to copy full contents from '" +
                    source + "' to '" + dest + "' Expected length: "
                    + srcLen + " Actual: " + dstLen);
        }
        if (preserveFileDate) {
            // Done last, because writing the file would otherwise move the modified time forward
            // again.
            dest.setLastModified(source.lastModified());
        }
    }

    /**
     * Picks the largest unit among B, KB, MB and GB that keeps the value under 1024 and formats it
     * with two decimals: 1536 gives "1.50KB", 500 gives "500.00B", 3221225472 gives "3.00GB". Zero
     * is handled first and gives "0B".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("#.00");
        String result = "";
        if (size == 0) {
            result = "0B";
            return result;
        }

        if (size < 1024) {
            result = format.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            double size1 = size / 1024.0;
            result = format.format(size1) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            double size1 = size / (1024.0 * 1024);
            result = format.format(size1) + "MB";
        } else {
            double size1 = size / (1024.0 * 1024 * 1024);
            result = format.format(size1) + "GB";
        }

        return result;
    }

    /**
     * Free bytes on the volume holding path, as available blocks times block size; returns -1 if
     * StatFs throws.
     */
    public static long getAvailableSize(String path) {
        try {
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            return availableBlocks * blockSize;
        } catch (Exception e) {
            LogFacade.logErrorTagged("FileUtil", "getAvailableSize error", e);
        }
        return -1;
    }

    /**
     * Same product as getAvailableSize, but a null path or a StatFs failure gives 0 rather than
     * -1.
     */
    public static long getFreeSpace(String path) {
        if (path == null) {
            return 0;
        }
        long free = 0;
        try {
            StatFs sf = new StatFs(path);
            free = ((long) sf.getAvailableBlocks() * sf.getBlockSize());
        } catch (Exception e) {
            free = 0;
        }
        return free;
    }

    /**
     * Sums only the regular files directly inside folder; subfolders are not descended into,
     * unlike getDirectorySize. A null listing makes the loop throw inside the try, which gives 0.
     */
    public static long getFolderSize(File folder) {
        if (folder == null) {
            return 0;
        }
        if (!folder.isDirectory()) {
            return 0;
        }
        long size = 0;
        try {
            File[] files = folder.listFiles();
            for (int i = 0; i < files.length; ++i) {
                if (files[i].isFile()) {
                    size += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return size;
    }

    /**
     * 文件夹大小
     *
     * @param folderPath
     * @return
     */
    public static String getFolderSizeText(String folderPath) {
        // Formats getFolderSize's top-level total with SizeFormatUtil; any exception gives an
        // empty string.
        try {
            return SizeFormatUtil.format(getFolderSize(new File(folderPath)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Volume capacity as block count times block size, both cast to long before multiplying so
     * large volumes do not overflow int; 0 on a null path or failure.
     */
    public static long getTotalSpace(String path) {
        if (path == null) {
            return 0;
        }
        long total = 0;
        try {
            StatFs sf = new StatFs(path);
            total = ((long) sf.getBlockCount() * (long) sf.getBlockSize());
        } catch (Exception e) {
            total = 0;
        }
        return total;
    }

    /**
     * Total minus free from two separate StatFs reads; either read failing counts as 0, so a
     * failed free read makes used equal to total.
     */
    public static long getUsedSpace(String path) {
        if (path == null) {
            return 0;
        }
        long used = 0;
        try {
            used = getTotalSpace(path) - getFreeSpace(path);
        } catch (Exception e) {
            used = 0;
        }
        return used;
    }

    public static String getCacheDirPath(Context context) {
        String cacheDirPath;
        // External cache is used when storage is mounted or built in; removable, unmounted
        // storage or an unavailable external cache dir falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            cacheDirPath = externalCacheDir != null ? externalCacheDir.getPath()
                    : context.getCacheDir().getPath();
        } else {
            cacheDirPath = context.getCacheDir().getPath();
        }
        return cacheDirPath;
    }

    /**
     * 路径转换为对象
     *
     * @param path 路径字符串
     *
     * @return 文件对象
     */
    public static File toFile(String path) {
        // Null, empty and all-whitespace paths give null, so existsAt and getFileSize treat them
        // as missing.
        return isBlank(path) ? null : new File(path);
    }

    /**
     * 判断指定字符串是否为空白字符串
     *
     * @param cs 指定字符串
     *
     * @return 是否为空白字符串
     */
    private static boolean isBlank(final String cs) {
        // True for null, "" and strings made only of Character.isWhitespace characters such as "
        // \t".
        if (cs == null) {
            return true;
        }

        final int length = cs.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }


    /**
     * 获取文件大小
     *
     * @param file 文件对象
     *
     * @return 文件字节数
     */
    public static long getFileSize(File file) {
        // Returns -1 for null, missing paths and directories, so 0 means an existing empty file.
        if (!isRegularFile(file)) {
            return -1L;
        }
        return file.length();
    }

    public static long getRemoteFileSize(String url) {
        if (url.matches("[a-zA-z]+://[^\\s]*")) {
            URL target;
            HttpURLConnection urlConnection = null;
            try {
                target = new URL(url);
                urlConnection = (HttpURLConnection) target.openConnection();
                // Asking for identity encoding keeps the server from compressing the body, so
                // Content-Length is the real byte count rather than the compressed size.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.connect();
                final int responseCode = urlConnection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // getContentLength gives -1 when the header is absent or its value does not
                    // fit in an int.
                    return urlConnection.getContentLength();
                }
                return -1L;
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
        return getFileSize(toFile(url));
    }

    /**
     * 获取无后缀的文件名
     *
     * @param filePath 文件路径
     *
     * @return 无后缀的文件名
     */
    public static String getFileNameWithoutExtension(String filePath) {
        // Needs both a separator and a dot after it: "/a/b.txt" gives "b", while "/a.d/b" and a
        // bare "b.txt" give null.
        if (filePath == null) {
            return null;
        }
        int filePosi = filePath.lastIndexOf(File.separator);
        int extenPosi = filePath.lastIndexOf(".");
        String name = null;
        if (filePosi != -1) {
            if (extenPosi == -1 || extenPosi < filePosi) {
                return null;
            }
            name = filePath.substring(filePosi + 1, extenPosi);
        }
        return name;
    }

    /**
     * Cuts at the last dot, returning the input unchanged when there is none or when it is null or
     * empty; e.g. "a.tar.gz" gives "a.tar".
     */
    public static String removeExtension(String filePath) {
        String path = filePath;
        if (path != null && path.length() > 0) {
            int dot = path.lastIndexOf('.');
            if (dot > -1 && dot < path.length()) {
                path = path.substring(0, dot);
            }
        }
        return path;
    }

    /**
     * 获取父级路径
     *
     * @param filePath 文件路径
     *
     * @return 父级路径
     */
    public static String getParentPath(String filePath) {
        // Text before the last separator: "/a/b" gives "/a", "/a" gives "" and "b" gives null.
        if (filePath == null) {
            return null;
        }
        int filePosi = filePath.lastIndexOf(File.separator);
        if (filePosi != -1) {
            return filePath.substring(0, filePosi);
        }
        return null;
    }

    /**
     * 获取URL扩展名
     *
     * @param url url地址
     *
     * @return 返回扩展名（包括 ".")
     */
    public static String getExtensionFromUrl(String url) {
        if (url == null) {
            return null;
        }
        // The query is dropped first so "v.mp4?t=1.5" gives ".mp4" rather than ".5". The result
        // keeps its dot; no dot after the last '/' gives null.
        int queryPosi = url.indexOf("?");
        if (queryPosi != -1) {
            url = url.substring(0, queryPosi);
        }
        int extenPosi = url.lastIndexOf(".");
        String extension = null;
        if (extenPosi != -1 && extenPosi > url.lastIndexOf("/")) {
            extension = url.substring(extenPosi);
        }
        return extension;
    }

    /**
     * 获取扩展名
     *
     * @param filePath 文件路径
     *
     * @return 扩展名
     */
    public static String getExtension(String filePath) {
        // Returns the extension without its dot, taken from the last dot anywhere: "b.txt" gives
        // "txt", "b." gives null, and "/a.d/b" gives "d/b".
        if (filePath == null) {
            return null;
        }
        int extenPosi = filePath.lastIndexOf(".");
        String extension = null;
        if (extenPosi != -1) {
            if (extenPosi + 1 < filePath.length()) {
                extension = filePath.substring(extenPosi + 1);
            }
        }
        return extension;
    }

    /**
     * 获取文件所在目录
     *
     * @param filePath 文件路径
     *
     * @return 文件所在目录路径
     */
    public static String getDirPath(String filePath) {
        // An existing directory path is returned as is; otherwise the part before the last
        // separator is returned, e.g. "/a/b.txt" gives "/a", and a path with no separator gives
        // "". Empty or null input comes back unchanged.
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            return filePath;
        }
        int index;
        String dirPath;
        index = filePath.lastIndexOf(File.separator);
        if (index == -1) {
            return "";
        }
        dirPath = filePath.substring(0, index);
        return dirPath;
    }

    /**
     * Recurses into subdirectories and adds up file lengths. If listFiles returns null for a
     * directory, the loop throws, and getDirectorySizeText turns that into "0KB".
     */
    public static long getDirectorySize(File file) throws Exception {
        File flist[] = file.listFiles();
        long size = 0;
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + flist[i].length();
            }
        }
        return size;
    }

    /**
     * 文件夹大小
     *
     * @param file
     *
     * @return
     */
    public static String getDirectorySizeText(File file) {
        try {
            return formatFileSize(getDirectorySize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0KB";
    }

    /**
     * 判断文件夹内容是否存在指定的文件或者文件夹
     *
     * @param folder
     * @param fileName
     *
     * @return
     */
    public static boolean containsChild(File folder, String fileName) {
        // Tests whether folder has a direct child named fileName by building the path and checking
        // that it exists; null arguments or a non-directory give false.
        if (folder == null || fileName == null) {
            return false;
        }

        if (!folder.isDirectory()) {
            return false;
        }

        try {
            File fileTemp = new File(folder.getAbsolutePath() + File.separator + fileName);
            return fileTemp.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件对象
     *
     * @return 文件存在且是文件返回true, 否则返回false
     */
    public static boolean isRegularFile(File file) {
        return file != null && file.exists() && file.isFile();
    }

    /**
     * Null or empty gives false; otherwise true for any existing file or directory.
     */
    public static boolean isPathExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件对象
     *
     * @return 文件存在返回true, 否则返回false
     */
    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 判断指定路径上文件是否存在
     *
     * @param path 文件路径
     *
     * @return 文件存在返回true, 否则返回false
     */
    public static boolean existsAt(String path) {
        return fileExists(toFile(path));
    }

    /**
     * 文件同级目录下，判断指定文件是否存在
     *
     * @param file 文件对象
     * @param name 兄弟文件名称
     *
     * @return 兄弟文件存在返回true, 否则返回false
     */
    public static boolean siblingExists(File file, String name) {
        // Looks for name in the same directory as file; a directory argument gives false, but file
        // itself need not exist.
        if (file == null || name == null) {
            return false;
        }
        if (file.isDirectory()) {
            return false;
        }
        try {
            File fileTemp = new File(file.getParent() + File.separator + name);
            return fileTemp.exists();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Case-sensitive suffix test, so "a.GIF" or "a.gif?x=1" do not match.
     */
    public static boolean isGifFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.endsWith(".gif");
    }

    /**
     * Same case-sensitive suffix matching; ".JPEG" is the only upper-case form listed, so "a.PNG"
     * is not counted as an image.
     */
    public static boolean isImageFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.endsWith(".jpg") || url.endsWith(".webp") || url.endsWith(".JPEG") || url.endsWith(".jpeg")
                || url.endsWith(".gif") || url.endsWith(".png");
    }

    /**
     * Matches by suffix only and is case-sensitive except for ".vob"/".VOB"; a URL with a query
     * string after the extension does not match.
     */
    public static boolean isVideoFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.endsWith(".avi") || url.endsWith(".asf") || url.endsWith(".divx") || url.endsWith(".dvr-ms")
                || url.endsWith(".f4v") || url.endsWith(".flv") || url.endsWith(".m3u8") || url.endsWith(".m4v")
                || url.endsWith(".mkv") || url.endsWith(".mp4") || url.endsWith(".mpeg") || url.endsWith(".mpg")
                || url.endsWith(".mov") || url.endsWith(".mts") || url.endsWith(".ogm") || url.endsWith(".rm")
                || url.endsWith(".rmvb") || url.endsWith(".ts") || url.endsWith(".vdat") || url.endsWith(".vob")
                || url.endsWith(".VOB") || url.endsWith(".webm") || url.endsWith(".wmv") || url.endsWith(".wtv")
                || url.endsWith(".vid") || url.endsWith(".3gp");

    }

    /**
     * Creates the directory that getDirPath returns. If mCachePath is itself an existing
     * directory, that directory counts as the parent and true is returned; a path with no
     * separator gives "" and so false.
     */
    public static boolean createParentDirectory(String mCachePath) {
        String dirPath = getDirPath(mCachePath);
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        File file = new File(dirPath);
        if (file.exists() && file.isDirectory()) {
            return true;
        } else {
            return file.mkdirs();
        }

    }

    /**
     * Only a rename, so it succeeds only where File.renameTo can move the file.
     */
    public static boolean moveFile(String oldPath, String newPath) {
        return renameFile(oldPath, newPath);
    }

    /**
     * A single read fills at most len bytes; a shorter file leaves the rest of the len-long buffer
     * as zeros. Any failure gives null.
     */
    public static byte[] readFileHead(String oldPath, int len) {
        FileInputStream basepFi = null;
        try {
            basepFi = new FileInputStream(oldPath);
            byte[] buffer = new byte[len];
            basepFi.read(buffer);
            basepFi.close();
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(basepFi);
        }
    }

    /**
     * Deletes the task file and its sidecars, whose names are built by appending suffixes; each
     * delete is attempted whether or not the earlier ones found a file, and a missing base path is
     * only logged.
     */
    public static void deleteTaskFiles(String taskPath) {
        try {
            {
                if (!new File(taskPath).exists()) {
                    Log.w("CombinTask", "!exists:" + taskPath);
                }
                Log.w("CombinTask", "del:" + taskPath);
                new File(taskPath).delete();
                new File(taskPath + ".audio").delete();
                new File(taskPath + ".temp.audio").delete();
                new File(taskPath + ".temp.cc").delete();
                new File(taskPath + ".cc").delete();
                // The ".temp." marker is taken out of the subtitle name: "v.temp" becomes
                // "v.temp.smi" and then "v.smi".
                final String naverSrt = (taskPath + ".smi").replace(".temp.", ".");
                new File(naverSrt).delete();
                new File(taskPath + ".mp4").delete();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null paths or a missing source give false; otherwise the result of File.renameTo is
     * returned.
     */
    public static boolean renameFile(String oldPath, String newPath) {

        if (oldPath == null || newPath == null) {
            return false;
        }

        File file = new File(oldPath);
        if (file.exists()) {
            File newFile = new File(newPath);
            return file.renameTo(newFile);
        }

        return false;
    }

    /**
     * Moves only the ".smi" sidecar, e.g. "/a/x" to "/b/y" renames "/a/x.smi" to "/b/y.smi"; a
     * missing sidecar is skipped, and a failed rename is not reported.
     */
    public static void renameSubtitleFile(String oldPath, String newPath) {
        String srcSmiPath = oldPath + ".smi";
        String desSmiPath = newPath + ".smi";
        if (isPathExists(srcSmiPath)) {
            FileUtil.renameFile(srcSmiPath, desSmiPath);
        }
    }

    /**
     * Finds the first dot in the last '/' segment and replaces everything from it onward with
     * extension, which must carry its own dot: "d/b.tar.gz" with ".zip" gives "d/b.zip", and "d/b"
     * gives "d/b.zip". String.replace changes every occurrence of the old suffix anywhere in the
     * full path.
     */
    public static String replaceExtension(String pathStr, String extension) {
        int dot = -1;
        int sep = pathStr.lastIndexOf('/');
        String subStr;
        if (sep >= 0 && sep < pathStr.length()) {
            subStr = pathStr.substring(sep + 1, pathStr.length());
        } else {
            subStr = pathStr;
        }
        dot = subStr.indexOf('.');
        String ext;
        if (dot >= 0 && dot < subStr.length()) {
            ext = subStr.substring(dot, subStr.length());
        } else {
            ext = "";
        }
        if (!TextUtils.isEmpty(ext)) {
            return pathStr.replace(ext, extension);
        } else {
            return pathStr + extension;
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100, overwriting targetPath; on failure the stream is
     * closed and the exception is rethrown to the caller.
     */
    public static File saveBitmapAsJpeg(Bitmap bitmap, String targetPath) throws Exception {
        FileOutputStream fos = null;
        try {
            File file = new File(targetPath);
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            return file;
        } catch (Exception ex) {
            closeQuietly(fos);
            throw ex;
        }
    }

    /**
     * Tests whether a file can be created by making and deleting path + ".detect" with a
     * RandomAccessFile in "rw" mode, which creates the file if it is absent. Only the creation
     * decides the result; a failed delete still counts as success.
     */
    public static boolean canCreateFile(String path) {
        boolean isSuccess = false;
        try {
            String filePath = path + ".detect";
            RandomAccessFile rf = new RandomAccessFile(filePath, "rw");
            rf.close();
            File f = new File(filePath);
            f.delete();
            isSuccess = true;
        } catch (Exception e) {
            LogFacade.logErrorTagged("FileUtil", "test create file error", e);
        }
        return isSuccess;
    }

    public static void scanMediaFile(final Context context, final String path) {
        scanMediaFileWithCallback(context, path, null);
    }

    /**
     * A non-null listener is wrapped in one that forwards each completion; the MIME type array is
     * null, so the scanner infers each type from the file extension.
     */
    public static void scanMediaFileWithCallback(final Context context, final String path,
            final MediaScannerConnection.OnScanCompletedListener listener) {

        MediaScannerConnection.OnScanCompletedListener onScanCompletedListener = null;
        if (listener != null) {
            onScanCompletedListener = new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    listener.onScanCompleted(path, uri);
                }
            };
        }
        try {
            MediaScannerConnection.scanFile(context, new String[] {
                    path
            }, null, onScanCompletedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void notifyMediaScanner(Context context, File file) {
        try {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri fileUri = Uri.fromFile(file);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                scanMediaFile(context, file.getAbsolutePath());
                return;
            }
            scanIntent.setData(fileUri);
            context.sendBroadcast(scanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens path in "rw" mode, creating it if missing, and writes data starting at offset; an
     * offset past the end makes the file longer. On any failure the file is closed and false is
     * returned.
     */
    public static boolean writeBytesAt(String path, int offset, byte[] data) {

        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(new File(path), "rw");
            rf.seek(offset);
            rf.write(data);
            rf.close();
            return true;
        } catch (Exception e) {
            closeQuietly(rf);
            e.printStackTrace();
            return false;
        }
    }
}
