package com.opensource.svgaplayer;

import android.media.SoundPool;

import com.opensource.svgaplayer.entities.SVGAAudioEntity;
import com.opensource.svgaplayer.utils.SVGARect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SVGA player's parsed animation (SVGAPlayer-Android, not served): its size,
 * frame rate and frame count as read by SVGAParser. It carries no audio.
 */
public class SVGAVideoEntity {
    private final SVGARect videoSize;
    private final int fps;
    private final int frames;
    private final List<SVGAAudioEntity> audios = new ArrayList<>();

    public SVGAVideoEntity(int width, int height, int fps, int frames) {
        this.videoSize = new SVGARect(width, height);
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public List<SVGAAudioEntity> getAudios() {
        return audios;
    }

    public SoundPool getSoundPool() {
        return null;
    }

    public void release() {
        audios.clear();
    }
}
