package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SVGA player's replaceable content (SVGAPlayer-Android, not served): images and
 * texts by layer key, which the stand-in drawer paints over each frame. Image URLs are kept but not
 * fetched.
 */
public class SVGADynamicEntity {
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, String> imageUrls = new HashMap<>();
    private final Map<String, StaticLayout> texts = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    public void setDynamicImage(String url, String forKey) {
        imageUrls.put(forKey, url);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        texts.put(forKey, layoutText);
    }

    public Map<String, Bitmap> getDynamicImages() {
        return images;
    }

    public Map<String, StaticLayout> getDynamicTexts() {
        return texts;
    }
}
