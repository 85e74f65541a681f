/*
 * Lazily creates one process-wide holder whose constructor builds a GlideImageLoader and
 * initializes it once. That same loader is then handed to every caller.
 */
package com.task.money.library.base.imageload;

/**
 * @Describe 图片加载器持有者，单例模式管理ImageLoader实例
 */
public class ImageLoaderHolder {

    private static volatile ImageLoaderHolder instance;

    private BaseImageLoader imageLoader;

    private ImageLoaderHolder() {
        imageLoader = new com.task.money.library.base.imageload.glide.GlideImageLoader();
        imageLoader.init();
    }

    public static ImageLoaderHolder getInstance() {
        // Double-checked locking: the volatile field makes the fully constructed holder visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (ImageLoaderHolder.class) {
                if (instance == null) {
                    instance = new ImageLoaderHolder();
                }
            }
        }
        return instance;
    }

    public BaseImageLoader getImageLoader() {
        return imageLoader;
    }
}
