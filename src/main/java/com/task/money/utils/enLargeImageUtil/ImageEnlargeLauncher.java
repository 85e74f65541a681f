/*
 * Opens the enlarged-image screen for a tapped ImageView, passing its URL, on-screen position and
 * size under the extra keys that EnlargeImageDetailActivity reads.
 */
package com.task.money.utils.enLargeImageUtil;

import android.content.Intent;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * 启动器
 */
public final class ImageEnlargeLauncher {

    /**
     * 大图放大
     *
     * @param imageView 被点击视图
     * @param imageUrl  图片地址
     */
    public final void launch(@NotNull ImageView imageView, @NotNull String imageUrl) {
        // An empty URL opens nothing.
        if (imageUrl.length() == 0) return;
        Intent intent = new Intent(imageView.getContext(), EnlargeImageDetailActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        int[] locations = new int[2];
        // Fills index 0 with x and index 1 with y in screen pixels, so a view at (40, 300) yields
        // locationX 40 and locationY 300.
        imageView.getLocationOnScreen(locations);
        intent.putExtra("locationX", locations[0]);
        intent.putExtra("locationY", locations[1]);
        intent.putExtra("width", imageView.getWidth());
        intent.putExtra("height", imageView.getHeight());
        imageView.getContext().startActivity(intent);
    }

    private ImageEnlargeLauncher() {
    }

    @NotNull
    public static final ImageEnlargeLauncher INSTANCE = new ImageEnlargeLauncher();
}
