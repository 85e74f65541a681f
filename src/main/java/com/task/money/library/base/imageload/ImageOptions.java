/*
 * Holds the settings for one image load, built through the nested ImageOptionsBuilder. The builder
 * starts from the same defaults as this constructor, its chained setters record values, and
 * build() copies every field into a new ImageOptions. After building, only the animate pair can
 * still change, through setAnimate and setNoAnimate, which keep animate and noAnimate opposite.
 * CacheStrategy names the disk-cache choice, and RESULT is the default.
 */
package com.task.money.library.base.imageload;

/**
 * @Describe 图片加载配置，建造者模式封装
 */
public class ImageOptions {

    private String url;
    private int placeholder;
    private boolean centerCrop;
    private boolean centerInside;
    private CacheStrategy diskCacheStrategy;
    private LoadListener loadListener;
    private boolean animate;
    private boolean noAnimate;
    private int width;
    private int height;
    private float thumbnailScale;
    private Object[] transformations;
    private Object tag;
    private boolean cacheOnDisk;
    private int errorRes;
    private int fallbackRes;

    public Object getTag() {
        return tag;
    }

    /**
     * Defaults are assigned first so that even a null builder yields a usable object. Placeholder,
     * error and fallback get -1, caching uses RESULT, animation and disk caching are on, and
     * everything else keeps its Java zero value.
     */
    public ImageOptions(ImageOptionsBuilder builder) {
        placeholder = -1;
        errorRes = -1;
        fallbackRes = -1;
        diskCacheStrategy = CacheStrategy.RESULT;
        animate = true;
        cacheOnDisk = true;
        // A null builder stops here with the defaults above, so url, listener, tag and
        // transformations stay null and the sizes stay 0.
        if (builder == null) {
            return;
        }
        // Every builder field overwrites its default, including values set explicitly to null or
        // -1. For example, setDiskCacheStrategy(null) on the builder gives a null strategy here.
        url = builder.url;
        placeholder = builder.placeholder;
        errorRes = builder.errorRes;
        fallbackRes = builder.fallbackRes;
        centerCrop = builder.centerCrop;
        centerInside = builder.centerInside;
        diskCacheStrategy = builder.diskCacheStrategy;
        loadListener = builder.loadListener;
        animate = builder.animate;
        noAnimate = builder.noAnimate;
        width = builder.width;
        height = builder.height;
        thumbnailScale = builder.thumbnailScale;
        // The array is taken by reference, not copied, and getTransformations returns that same
        // array, so changing its elements changes these options.
        transformations = builder.transformations;
        tag = builder.tag;
        cacheOnDisk = builder.cacheOnDisk;
    }

    /**
     * A mutable builder in which each setter returns this for chaining.
     */
    public static final class ImageOptionsBuilder {

        private String url;
        private int placeholder;
        private boolean centerCrop;
        private boolean centerInside;
        private CacheStrategy diskCacheStrategy;
        private LoadListener loadListener;
        private boolean animate;
        private boolean noAnimate;
        private int width;
        private int height;
        private float thumbnailScale;
        private Object[] transformations;
        private Object tag;
        private boolean cacheOnDisk;
        private int errorRes;
        private int fallbackRes;

        /**
         * These static readers take a builder instance and expose its current values without
         * building. For example, getUrl(b) after b.setUrl("x") returns "x".
         */
        public static String getUrl(ImageOptionsBuilder o) {
            return o.url;
        }

        public static int getPlaceholder(ImageOptionsBuilder o) {
            return o.placeholder;
        }

        public static int getWidth(ImageOptionsBuilder o) {
            return o.width;
        }

        public static int getHeight(ImageOptionsBuilder o) {
            return o.height;
        }

        public static float getThumbnailScale(ImageOptionsBuilder o) {
            return o.thumbnailScale;
        }

        public static Object[] getTransformations(ImageOptionsBuilder o) {
            return o.transformations;
        }

        public static Object getTag(ImageOptionsBuilder o) {
            return o.tag;
        }

        public static boolean isCacheOnDisk(ImageOptionsBuilder o) {
            return o.cacheOnDisk;
        }

        public static int getErrorRes(ImageOptionsBuilder o) {
            return o.errorRes;
        }

        public static int getFallbackRes(ImageOptionsBuilder o) {
            return o.fallbackRes;
        }

        public static boolean isCenterCrop(ImageOptionsBuilder o) {
            return o.centerCrop;
        }

        public static boolean isCenterInside(ImageOptionsBuilder o) {
            return o.centerInside;
        }

        public static CacheStrategy getDiskCacheStrategy(ImageOptionsBuilder o) {
            return o.diskCacheStrategy;
        }

        public static LoadListener getLoadListener(ImageOptionsBuilder o) {
            return o.loadListener;
        }

        public static boolean isAnimate(ImageOptionsBuilder o) {
            return o.animate;
        }

        public static boolean isNoAnimate(ImageOptionsBuilder o) {
            return o.noAnimate;
        }

        /**
         * Mirrors the defaults in the options constructor, so any field left unset copies over
         * with the same value a null builder would give.
         */
        public ImageOptionsBuilder() {
            placeholder = -1;
            errorRes = -1;
            fallbackRes = -1;
            diskCacheStrategy = CacheStrategy.RESULT;
            animate = true;
            cacheOnDisk = true;
        }

        public ImageOptionsBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Each call creates a separate ImageOptions from a field-by-field copy, so later setter
         * calls on the builder do not alter options already built.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }

        public ImageOptionsBuilder setCenterInside(boolean centerInside) {
            this.centerInside = centerInside;
            return this;
        }

        public ImageOptionsBuilder setDiskCacheStrategy(CacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public ImageOptionsBuilder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        public ImageOptionsBuilder setErrorRes(int ErrorRes) {
            errorRes = ErrorRes;
            return this;
        }

        public ImageOptionsBuilder setFallbackRes(int fallbackRes) {
            this.fallbackRes = fallbackRes;
            return this;
        }

        /**
         * Setting one animation flag always sets the other to its opposite, so the later call of
         * the pair wins. For example, after setAnimate(false), isNoAnimate reports true.
         */
        public ImageOptionsBuilder setAnimate(boolean animate) {
            this.animate = animate;
            noAnimate = !animate;
            return this;
        }

        public ImageOptionsBuilder setNoAnimate(boolean noAnimate) {
            this.noAnimate = noAnimate;
            animate = !noAnimate;
            return this;
        }

        public ImageOptionsBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public ImageOptionsBuilder setCacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public ImageOptionsBuilder setLoadListener(LoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }

        /**
         * -1 is the unset value for placeholder, error and fallback; any int passed here,
         * including 0, replaces it.
         */
        public ImageOptionsBuilder setPlaceholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public ImageOptionsBuilder setThumbnailScale(float thumbnailScale) {
            this.thumbnailScale = thumbnailScale;
            return this;
        }

        /**
         * Copies the varargs into a new array, so the caller's array can change afterwards without
         * effect. A null or empty argument leaves any earlier transformations in place instead of
         * clearing them.
         */
        public ImageOptionsBuilder setTransformations(Object... transformations) {
            if (transformations != null && transformations.length > 0) {
                this.transformations = new Object[transformations.length];
                for (int i = 0; i < this.transformations.length; i++) {
                    this.transformations[i] = transformations[i];
                }
            }
            return this;
        }

        public ImageOptionsBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageOptionsBuilder setWidth(int width) {
            this.width = width;
            return this;
        }
    }

    /**
     * @Describe 磁盘缓存策略
     */
    public enum CacheStrategy {
        /** 只缓存原始数据 */
        SOURCE,
        /** 只缓存处理后的结果 */
        RESULT,
        /** 缓存原始数据和处理后的结果 */
        ALL
    }

    public CacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public int getFallbackRes() {
        return fallbackRes;
    }

    public int getHeight() {
        return height;
    }

    public LoadListener getLoadListener() {
        return loadListener;
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public float getThumbnailScale() {
        return thumbnailScale;
    }

    public Object[] getTransformations() {
        return transformations;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCenterInside() {
        return centerInside;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public boolean isAnimate() {
        return animate;
    }

    public boolean isNoAnimate() {
        return noAnimate;
    }

    /**
     * Together with setNoAnimate, the only way to change options once built; both keep the pair
     * opposite, as the builder does.
     */
    public void setAnimate(boolean animate) {
        this.animate = animate;
        noAnimate = !animate;
    }

    public void setNoAnimate(boolean noAnimate) {
        this.noAnimate = noAnimate;
        animate = !noAnimate;
    }
}
