package com.opensource.svgaplayer.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Stand-in for the SVGA player's frame renderer (SVGAPlayer-Android, not served). The placeholder
 * animations have no layers, so a frame is the video area (fitted into the canvas) with a marker
 * that sweeps across it as the frames advance, and the dynamic images and texts on top.
 */
public class SVGACanvasDrawer {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SVGACanvasDrawer(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public void drawFrame(Canvas canvas, int frameIndex, ImageView.ScaleType scaleType) {
        float videoWidth = (float) videoItem.getVideoSize().getWidth();
        float videoHeight = (float) videoItem.getVideoSize().getHeight();
        float sx = canvas.getWidth() / videoWidth, sy = canvas.getHeight() / videoHeight;
        float scale = scaleType == ImageView.ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        canvas.save();
        canvas.translate((canvas.getWidth() - videoWidth * scale) / 2, (canvas.getHeight() - videoHeight * scale) / 2);
        canvas.scale(scale, scale);
        RectF area = new RectF(0, 0, videoWidth, videoHeight);
        for (Bitmap bitmap : dynamicItem.getDynamicImages().values()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, area, paint);
            }
        }
        paint.setColor(Color.WHITE);
        float x = videoWidth * (frameIndex + 1) / videoItem.getFrames();
        canvas.drawRect(0, videoHeight - 4, x, videoHeight, paint);
        for (StaticLayout text : dynamicItem.getDynamicTexts().values()) {
            canvas.save();
            canvas.translate((videoWidth - text.getWidth()) / 2, (videoHeight - text.getHeight()) / 2);
            text.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }
}
