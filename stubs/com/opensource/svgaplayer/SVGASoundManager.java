package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA player's shared sound pool (SVGAPlayer-Android, not served). It is never
 * enabled, so callers use the animation's own SoundPool, which the stand-in doesn't have either.
 */
public final class SVGASoundManager {
    public static final SVGASoundManager INSTANCE = new SVGASoundManager();

    public boolean isEnabled() {
        return false;
    }

    public void stopSound(int soundId) {
    }

    public void pauseSound(int soundId) {
    }

    public void resumeSound(int soundId) {
    }
}
