/*
 * Glide Key identifying one media image by media id, album id, file path and type. Equality,
 * hashing, toString and the disk cache digest all derive from a single key string, so two keys
 * with the same four values share memory and disk cache entries. The hash code and the digest
 * bytes are computed on first use and kept.
 */
package com.task.money.library.base.imageload.glide.load.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class MediaImageKey implements Key {

    public MediaImageKey(MediaType2 type,long mediaId,long albumId,String path) {
        this.type = type;
        this.mediaId = mediaId;
        this.albumId = albumId;
        this.path = path;
    }

    /**
     * Leaves albumId at 0, which the fetcher treats as having no album.
     */
    public MediaImageKey(MediaType2 type,long mediaId,String path) {
        this.type = type;
        this.mediaId = mediaId;
        this.path = path;
    }

    // Identity string used for equality, hashing and the disk cache key
    private String toKeyString() {
        return mediaId + ":"+albumId+":"+path +":"+(type==null?"":type.ordinal());
    }


    @Nullable
    private volatile byte[] keyBytes;
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MediaImageKey) {
            MediaImageKey otherKey = (MediaImageKey) obj;
            return toKeyString().equals(otherKey.toKeyString());
        }
        return false;
    }

    private int hash;
    @Override
    public int hashCode() {
        // A zero hash means not yet computed, so a key string hashing to 0 is recomputed on each
        // call.
        if (hash == 0) {
            hash = toKeyString().hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        return toKeyString();
    }

    private byte[] getKeyBytes() {
        // Encoded once with Glide's Key.CHARSET and reused for every digest update.
        if (keyBytes == null) {
            keyBytes = toKeyString().getBytes(CHARSET);
        }
        return keyBytes;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getKeyBytes());
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getMediaId() {
        return mediaId;
    }

    public MediaType2 getType() {
        return type;
    }

    private MediaType2 type;
    private long albumId;
    private long mediaId;
    private String path;

    public String getPath() {
        return path;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
