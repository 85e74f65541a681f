/*
 * Supplies the listener-free ImageLoader overloads by forwarding each one to its listener-taking
 * counterpart with a null listener. Those counterparts and every other operation are left to
 * subclasses.
 */
package com.task.money.library.base.imageload;

import android.widget.ImageView;

/**
 * @Describe 图片加载器基类，提供默认实现
 */
public abstract class BaseImageLoader implements ImageLoader {

    /** 加载器名称 */
    public String loaderName = getClass().getSimpleName();

    public BaseImageLoader() {
    }

    @Override
    public void loadImage(String url, ImageOptions imageOptions) {
        loadImageWithListener(url, imageOptions, null);
    }

    @Override
    public void loadImageByKey(String key, String url, ImageOptions imageOptions) {
        loadImageByKeyWithListener(key, url, imageOptions, null);
    }

    @Override
    public void displayImage(String url, ImageView imageView, ImageOptions imageOptions) {
        displayImageWithListener(url, imageView, imageOptions, null);
    }

    @Override
    public void displayImageByKey(String key, String url, ImageView imageView, ImageOptions imageOptions) {
        // Unlike the other three overloads, this one forwards to displayImageWithAll, the variant
        // that takes key, view and listener together.
        displayImageWithAll(key, url, imageView, imageOptions, null);
    }
}
