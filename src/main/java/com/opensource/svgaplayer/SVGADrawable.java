package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.widget.ImageView;

import com.opensource.svgaplayer.drawer.SVGACanvasDrawer;
import com.opensource.svgaplayer.entities.SVGAAudioEntity;

import java.util.Iterator;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010!\u001a\u00020\u001c\u0012\u0006\u0010/\u001a\u00020,\u00a2\u0006\u0004\b6\u00107B\u0011\b\u0016\u0012\u0006\u0010!\u001a\u00020\u001c\u00a2\u0006\u0004\b6\u00108J\u0019\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\t\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\t\u0010\nJ\u000f\u0010\u000b\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0019\u0010\u000f\u001a\u00020\u00042\b\u0010\u000e\u001a\u0004\u0018\u00010\rH\u0016\u00a2\u0006\u0004\b\u000f\u0010\u0010J\r\u0010\u0011\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0011\u0010\u0012J\r\u0010\u0013\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0013\u0010\u0012J\r\u0010\u0014\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0014\u0010\u0012J\r\u0010\u0015\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0015\u0010\u0012R*\u0010\u001b\u001a\u00020\u00072\u0006\u0010\u0016\u001a\u00020\u00078\u0006@@X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0017\u0010\u0018\u001a\u0004\b\u0019\u0010\f\"\u0004\b\u001a\u0010\nR\u0019\u0010!\u001a\u00020\u001c8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001d\u0010\u001e\u001a\u0004\b\u001f\u0010 R*\u0010'\u001a\u00020\"2\u0006\u0010\u0016\u001a\u00020\"8\u0006@@X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0015\u0010#\u001a\u0004\b\u0017\u0010$\"\u0004\b%\u0010&R\u0016\u0010+\u001a\u00020(8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b)\u0010*R\u0019\u0010/\u001a\u00020,8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001f\u0010-\u001a\u0004\b)\u0010.R\"\u00105\u001a\u0002008\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0019\u00101\u001a\u0004\b\u001d\u00102\"\u0004\b3\u00104\u00a8\u00069"}, d2 = {"Lcom/opensource/svgaplayer/\u0783;", "Landroid/graphics/drawable/Drawable;", "Landroid/graphics/Canvas;", "canvas", "Lkotlin/\u107d;", "draw", "(Landroid/graphics/Canvas;)V", "", "alpha", "setAlpha", "(I)V", "getOpacity", "()I", "Landroid/graphics/ColorFilter;", "colorFilter", "setColorFilter", "(Landroid/graphics/ColorFilter;)V", "\u0785", "()V", "\u0784", "\u0789", "\u058f", "value", "\u0620", "I", "\u0780", "\u0787", "currentFrame", "Lcom/opensource/svgaplayer/\u078b;", "\u0782", "Lcom/opensource/svgaplayer/\u078b;", "\u0783", "()Lcom/opensource/svgaplayer/\u078b;", "videoItem", "", "Z", "()Z", "\u0786", "(Z)V", "cleared", "Lcom/opensource/svgaplayer/drawer/\u0620;", "\u0781", "Lcom/opensource/svgaplayer/drawer/\u0620;", "drawer", "Lcom/opensource/svgaplayer/\u0784;", "Lcom/opensource/svgaplayer/\u0784;", "()Lcom/opensource/svgaplayer/\u0784;", "dynamicItem", "Landroid/widget/ImageView$ScaleType;", "Landroid/widget/ImageView$ScaleType;", "()Landroid/widget/ImageView$ScaleType;", "\u0788", "(Landroid/widget/ImageView$ScaleType;)V", "scaleType", "<init>", "(Lcom/opensource/svgaplayer/\u078b;Lcom/opensource/svgaplayer/\u0784;)V", "(Lcom/opensource/svgaplayer/\u078b;)V", "com.opensource.svgaplayer"}, k = 1, mv = {1, 4, 0})
public final class SVGADrawable extends Drawable {
    private int currentFrame;
    @NotNull
    private final SVGAVideoEntity videoItem;
    @NotNull
    private final SVGADynamicEntity dynamicItem;

    private boolean cleared;
    @NotNull
    private ImageView.ScaleType scaleType;
    private final SVGACanvasDrawer drawer;

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void draw(@Nullable Canvas canvas) {
        if (this.cleared) {
            return;
        }
        if (canvas != null) {
            this.drawer.drawFrame(canvas, this.currentFrame, this.scaleType);
        }
    }

    public final void clear() {
        Iterator iterator = this.videoItem.getAudios().iterator();

        while(iterator.hasNext()) {
            SVGAAudioEntity audio = (SVGAAudioEntity)iterator.next();
            int soundId;
            if (audio.getSoundId() != null) {
                soundId = audio.getSoundId().intValue();
                if (SVGASoundManager.INSTANCE.isEnabled()) {
                    SVGASoundManager.INSTANCE.stopSound(soundId);
                } else {
                    SoundPool soundPool = this.videoItem.getSoundPool();
                    if (soundPool != null) {
                        soundPool.stop(soundId);
                    }
                }
            }

            audio.setSoundId(null);
        }

        this.videoItem.release();
    }

    public final boolean isCleared() {
        return this.cleared;
    }

    public final int getCurrentFrame() {
        return this.currentFrame;
    }

    @NotNull
    public final SVGADynamicEntity getDynamicItem() {
        return this.dynamicItem;
    }

    @NotNull
    public final ImageView.ScaleType getScaleType() {
        return this.scaleType;
    }

    @NotNull
    public final SVGAVideoEntity getVideoItem() {
        return this.videoItem;
    }

    public final void pauseAudio() {
        Iterator iterator = this.videoItem.getAudios().iterator();

        while(iterator.hasNext()) {
            SVGAAudioEntity audio = (SVGAAudioEntity)iterator.next();
            if (audio.getSoundId() != null) {
                int soundId = audio.getSoundId().intValue();
                if (SVGASoundManager.INSTANCE.isEnabled()) {
                    SVGASoundManager.INSTANCE.pauseSound(soundId);
                } else {
                    SoundPool soundPool = this.videoItem.getSoundPool();
                    if (soundPool != null) {
                        soundPool.pause(soundId);
                    }
                }
            }
        }

    }

    public final void resumeAudio() {
        Iterator iterator = this.videoItem.getAudios().iterator();

        while(iterator.hasNext()) {
            SVGAAudioEntity audioItem = (SVGAAudioEntity)iterator.next();
            if (audioItem.getSoundId() != null) {
                int soundId = audioItem.getSoundId().intValue();
                if (SVGASoundManager.INSTANCE.isEnabled()) {
                    SVGASoundManager.INSTANCE.resumeSound(soundId);
                } else {
                    SoundPool sp = this.videoItem.getSoundPool();
                    if (sp != null) {
                        sp.resume(soundId);
                    }
                }
            }
        }

    }

    public final void setCleared(boolean value) {
        if (this.cleared == value) {
            return;
        }
        this.cleared = value;
        this.invalidateSelf();
    }

    public final void setCurrentFrame(int value) {
        if (this.currentFrame == value) {
            return;
        }
        this.currentFrame = value;
        this.invalidateSelf();
    }

    public final void setScaleType(@NotNull ImageView.ScaleType value) {
        this.scaleType = value;
    }

    public final void stopAudio() {
        Iterator iterator = this.videoItem.getAudios().iterator();

        while(iterator.hasNext()) {
            SVGAAudioEntity audio = (SVGAAudioEntity)iterator.next();
            if (audio.getSoundId() != null) {
                int soundId = audio.getSoundId().intValue();
                if (SVGASoundManager.INSTANCE.isEnabled()) {
                    SVGASoundManager.INSTANCE.stopSound(soundId);
                } else {
                    SoundPool soundPool = this.videoItem.getSoundPool();
                    if (soundPool != null) {
                        soundPool.stop(soundId);
                    }
                }
            }
        }

    }

    public SVGADrawable(@NotNull SVGAVideoEntity videoItem, @NotNull SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
        this.cleared = true;
        this.scaleType = ImageView.ScaleType.MATRIX;
        this.drawer = new SVGACanvasDrawer(this.videoItem, this.dynamicItem);
    }

    public SVGADrawable(@NotNull SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }
}
