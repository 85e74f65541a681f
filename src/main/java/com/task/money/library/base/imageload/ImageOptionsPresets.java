/*
 * Factory methods that each return a fresh ImageOptions built from a fixed combination of
 * settings. Every preset turns on centerInside, and all but bareOptions and sizedNoCropOptions
 * also turn on centerCrop. The int passed as size is stored as the placeholder, error and fallback
 * resource, never as width or height. Presets with transformations construct them from
 * AppGlobals.getContext() at call time.
 */
package com.task.money.library.base.imageload;

/**
 * @Describe 常用图片加载配置预设
 */
public class ImageOptionsPresets {

    /**
     * Leaves placeholder, error and fallback at -1 and disk caching on; noPlaceholderOptions
     * builds the same values.
     */
    public static ImageOptions defaultOptions() {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .build();
    }

    /**
     * Same as defaultOptions except for setCacheOnDisk(false); the disk-cache strategy itself
     * stays RESULT.
     */
    public static ImageOptions defaultOptionsNoCache() {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .setCacheOnDisk(false)
                .build();
    }

    /**
     * The only preset that turns animation off; setNoAnimate(true) also sets animate to false. A
     * single resource serves as placeholder, error and fallback image.
     */
    public static ImageOptions placeholderOptions(int placeholderRes) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setNoAnimate(true)
                .setPlaceholder(placeholderRes)
                .setErrorRes(placeholderRes)
                .setFallbackRes(placeholderRes)
                .build();
    }

    /**
     * No width or height is set here; size is used only for the three resource fields.
     */
    public static ImageOptions sizedOptions(int size) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .setPlaceholder(size)
                .setErrorRes(size)
                .setFallbackRes(size)
                .build();
    }

    /**
     * Adds a single CircleCrop transformation built from the application context, and
     * setTransformations copies it into a one-element array.
     */
    public static ImageOptions circleOptions(int size) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .setPlaceholder(size)
                .setErrorRes(size)
                .setFallbackRes(size)
                .setTransformations(new com.task.money.library.base.imageload.glide.transform.CircleCrop(
                        com.task.money.library.base.AppGlobals.getContext()))
                .build();
    }

    /**
     * Uses the three-argument CircleCrop constructor with true and the given radius; for example,
     * roundedOptions(res, 8) passes 8.
     */
    public static ImageOptions roundedOptions(int size, int radius) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .setPlaceholder(size)
                .setErrorRes(size)
                .setFallbackRes(size)
                .setTransformations(new com.task.money.library.base.imageload.glide.transform.CircleCrop(
                        com.task.money.library.base.AppGlobals.getContext(), true, radius))
                .build();
    }

    /**
     * Delegates with a fixed radius of 20, so defaultTransformOptions(res) equals
     * transformOptions(res, 20).
     */
    public static ImageOptions defaultTransformOptions(int size) {
        return transformOptions(size, 20);
    }

    public static ImageOptions noPlaceholderOptions() {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .build();
    }

    /**
     * Like sizedOptions, but with disk caching turned off.
     */
    public static ImageOptions noCacheOptions(int size) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .setPlaceholder(size)
                .setErrorRes(size)
                .setFallbackRes(size)
                .setCacheOnDisk(false)
                .build();
    }

    /**
     * Uses RoundedCorners with the given radius in place of CircleCrop.
     */
    public static ImageOptions transformOptions(int size, int radius) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .setPlaceholder(size)
                .setErrorRes(size)
                .setFallbackRes(size)
                .setTransformations(new com.task.money.library.base.imageload.glide.transform.RoundedCorners(
                        com.task.money.library.base.AppGlobals.getContext(), radius))
                .build();
    }

    /**
     * outerRadius becomes both width and height. For example, (res, 10, 120) yields 120 by 120
     * with radius 10, while res fills only the placeholder, error and fallback fields.
     */
    public static ImageOptions transformSizedOptions(int size, int radius, int outerRadius) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .setPlaceholder(size)
                .setErrorRes(size)
                .setFallbackRes(size)
                .setWidth(outerRadius)
                .setHeight(outerRadius)
                .setTransformations(new com.task.money.library.base.imageload.glide.transform.RoundedCorners(
                        com.task.money.library.base.AppGlobals.getContext(), radius))
                .build();
    }

    /**
     * transformOptions plus setCacheOnDisk(false).
     */
    public static ImageOptions transformNoCacheOptions(int size, int radius) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(true)
                .setAnimate(true)
                .setPlaceholder(size)
                .setErrorRes(size)
                .setFallbackRes(size)
                .setTransformations(new com.task.money.library.base.imageload.glide.transform.RoundedCorners(
                        com.task.money.library.base.AppGlobals.getContext(), radius))
                .setCacheOnDisk(false)
                .build();
    }

    /**
     * Turns centerCrop off, leaving centerInside as the only scaling flag set, with no placeholder
     * resources.
     */
    public static ImageOptions bareOptions() {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(false)
                .setAnimate(true)
                .build();
    }

    /**
     * Same as bareOptions, but with size as the placeholder, error and fallback resource.
     */
    public static ImageOptions sizedNoCropOptions(int size) {
        return new ImageOptions.ImageOptionsBuilder()
                .setCenterInside(true)
                .setCenterCrop(false)
                .setAnimate(true)
                .setPlaceholder(size)
                .setErrorRes(size)
                .setFallbackRes(size)
                .build();
    }
}
