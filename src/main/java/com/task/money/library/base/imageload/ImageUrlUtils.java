package com.task.money.library.base.imageload;

import android.text.TextUtils;

import com.task.money.library.base.utils.DeviceUtils;

/**
 * @Describe 图片URL处理工具类
 */
public class ImageUrlUtils {

    public ImageUrlUtils() {
    }

    /**
     * 判断GIF是否可加载（设备内存达到阈值时）
     *
     * @param url 图片地址
     * @return true=可加载GIF，false=其他
     */
    public static boolean isGifPlayable(String url) {
        // All three conditions must hold. The suffix check is case-sensitive, so ".GIF" fails, and
        // the memory total is compared against a fixed threshold.
        return !TextUtils.isEmpty(url)
                && url.endsWith(".gif")
                && DeviceUtils.getMemTotalKb() >= 786432L;
    }

    /**
     * 将JPG图片URL转换为WebP格式URL
     *
     * @param url 原始图片地址
     * @return WebP格式图片地址
     */
    public static String toWebpUrl(String url) {
        try {
            if (url != null && !url.equals("") && (url.endsWith("jpg") || url.endsWith("JPG"))) {
                // Drops the last three characters and appends webp, so "a/b.jpg" becomes
                // "a/b.webp". Other suffixes, including "Jpg" and "jpeg", come back unchanged.
                url = url.substring(0, url.length() - 3);
                url = url + "webp";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 判断是否为Drawable URI
     *
     * @param url 图片地址
     * @return true=Drawable URI，false=其他
     */
    public static boolean isDrawableUri(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("drawable://");
    }

    /**
     * 从Drawable URI中获取资源ID
     *
     * @param url Drawable URI
     * @return 资源ID，无效则返回-1
     */
    public static int getDrawableResId(String url) {
        int resId = -1;
        if (isDrawableUri(url)) {
            try {
                resId = Integer.valueOf(url.substring(11));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resId;
    }
}
