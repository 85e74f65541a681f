package com.opensource.svgaplayer;

/**
 * Stand-in for the SVGA player's playback listener (SVGAPlayer-Android, not served).
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
