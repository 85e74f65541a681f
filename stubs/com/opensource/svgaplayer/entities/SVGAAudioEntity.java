package com.opensource.svgaplayer.entities;

/**
 * Stand-in for the SVGA player's audio track (SVGAPlayer-Android, not served): the id of the sound
 * playing for it, if any.
 */
public class SVGAAudioEntity {
    private Integer soundId;

    public Integer getSoundId() {
        return soundId;
    }

    public void setSoundId(Integer soundId) {
        this.soundId = soundId;
    }
}
