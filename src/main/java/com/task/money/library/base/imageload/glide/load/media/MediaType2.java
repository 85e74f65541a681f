/*
 * Media kinds: Music loads album art, Video loads a video thumbnail.
 */
package com.task.money.library.base.imageload.glide.load.media;

public enum  MediaType2 {
    Music,
    Video,
}
