/*
 * Turns a MediaImageKey into a PNG InputStream for Glide. loadData picks a path by the key's type:
 * Music goes through loadAlbumArt, which opens a media store album-art URI and decodes it with
 * decodeStream or, failing that, decodeFileDescriptor; Video goes through loadVideoThumbnail. The
 * decoders size their bitmaps with calculateInSampleSize against the width and height given at
 * construction, and toPngStream re-encodes the chosen bitmap in memory. The key is shared state
 * that cleanup clears, so loadData has to run before cleanup.
 */
package com.task.money.library.base.imageload.glide.load.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.task.money.library.base.AppGlobals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;

public class MediaImageFetcher implements DataFetcher<InputStream> {

    /**
     * Set by the constructor and cleared by cleanup; loadData and both loaders fail or return null
     * while it is null.
     */
    private MediaImageKey mediaInfo;

    public MediaImageFetcher(MediaImageKey key, int width, int height) {
        this.mediaInfo = key;
        this.width = width;
        this.height = height;
    }

    /**
     * Re-encodes as lossless PNG into a byte array; a null bitmap makes compress throw, which is
     * caught, so the result is null and loadData reports a failure.
     */
    private InputStream toPngStream(Bitmap bitmap) {
        InputStream result = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            result = new ByteArrayInputStream(baos.toByteArray());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Doubles the power-of-two factor while both halved dimensions still exceed the request, e.g.
     * 2000x1000 with a 300x300 request: halves are 1000 and 500, factor 1 passes, factor 2 gives
     * 500 and 250, so 2 is returned.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        // Unknown bounds (zero or negative), a non-positive request, or an image already within
        // the request all keep the factor at 1.
        if (width > 0 && height > 0 && reqWidth > 0 && reqHeight > 0 && (width > reqWidth || height > reqHeight)) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfWidth / inSampleSize > reqWidth) && (halfHeight / inSampleSize > reqHeight)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes the cover for a song; any exception is printed and yields the bitmap decoded so far,
     * possibly null.
     */
    private Bitmap loadAlbumArt() {
        if (mediaInfo == null) return null;

        Context context = AppGlobals.getContext();
        if (context == null) return null;

        long songId = mediaInfo.getMediaId();
        long albumId = mediaInfo.getAlbumId();
        Bitmap bm = null;

        try {
            final Uri uri;

            // Prefer the album art by album id, otherwise fall back to the per-song album art
            if (albumId > 0) {
                uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
            } else {
                // Without an album id the per-song album art path is built from the media id
                // instead.
                uri = Uri.parse(String.format("content://media/external/audio/media/%s/albumart", songId));
            }

            ContentResolver res = context.getContentResolver();
            if (res == null) return null;

            // The stream decode is tried first; the file descriptor decode runs only when it
            // produced no bitmap.
            bm = decodeStream(res.openInputStream(uri));
            if (bm == null) {
                bm = decodeFileDescriptor(res.openFileDescriptor(uri, "r"));
            }
            // A bitmap reporting no config is copied into an immutable RGB_565 bitmap before it is
            // returned.
            if (bm != null && bm.getConfig() == null) {
                bm = bm.copy(Bitmap.Config.RGB_565, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Samples the image down to about the requested size in RGB_565; the stream is closed in every
     * case, including when decoding throws.
     */
    private Bitmap decodeStream(InputStream stream) {
        Bitmap result = null;
        if (stream == null) return result;
        try {

            // First pass only reads the bounds to pick a sample size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            options.inSampleSize = calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            return BitmapFactory.decodeStream(stream, null, options);
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                stream.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }


    /**
     * Same two-pass decode as decodeStream but from a file descriptor; the ParcelFileDescriptor is
     * closed in finally, and a null descriptor yields null.
     */
    private Bitmap decodeFileDescriptor(ParcelFileDescriptor params) {
        Bitmap result = null;
        FileDescriptor descriptor = null;
        if (params == null) return result;
        try {
            descriptor = params.getFileDescriptor();
            if (descriptor != null) {

                // First pass only reads the bounds to pick a sample size
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(descriptor, null, options);
                options.inSampleSize = calculateInSampleSize(options, width, height);
                options.inJustDecodeBounds = false;
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                return BitmapFactory.decodeFileDescriptor(descriptor, null, options);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                params.close();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Builds a mini thumbnail from the file path, then center-crops it to width by height, letting
     * ThumbnailUtils recycle the uncropped bitmap.
     */
    private Bitmap loadVideoThumbnail() {
        Bitmap bitmap = null;
        if (mediaInfo == null) return null;

        Context context = AppGlobals.getContext();
        if (context == null) return null;

        try {
            bitmap = ThumbnailUtils.createVideoThumbnail(mediaInfo.getPath(), MINI_KIND);
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

            // Fall back to the media store thumbnail when the file could not be read
            if (bitmap == null && mediaInfo.getMediaId() > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(),mediaInfo.getMediaId(), MINI_KIND,options);
            }
            return bitmap;
        }catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        if (mediaInfo!=null) {
            mediaInfo = null;
        }
    }

    @Override
    public void cancel() {

    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * Runs synchronously on the caller's thread and calls exactly one of onDataReady or
     * onLoadFailed.
     */
    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        InputStream is = null;
        if (mediaInfo == null) {
            callback.onLoadFailed(new IllegalStateException("media image info is null"));
            return;
        }
        try {

            // A null type makes the switch throw NullPointerException, which the catch below turns
            // into onLoadFailed.
            switch (mediaInfo.getType()) {
                case Music:{
                    is = toPngStream(loadAlbumArt());
                }
                break;
                case Video: {
                    is = toPngStream(loadVideoThumbnail());
                }
                break;
            }
            if (is != null) {
                callback.onDataReady(is);
            } else {
                callback.onLoadFailed(new IllegalStateException("media image could not be loaded"));
            }
        }catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    /**
     * Target size from Glide, used both for the decode sample size and for the video thumbnail
     * crop.
     */
    private int width;
    private int height;
    private static final int MINI_KIND = MediaStore.Video.Thumbnails.MINI_KIND;

    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");
}
