package com.task.money.library.base.imageload;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * @Describe 图片加载器接口，定义统一图片加载能力
 */
public interface ImageLoader {

    /**
     * 初始化图片加载器
     */
    void init();

    /**
     * 加载图片到ImageView
     *
     * @param url       图片地址
     * @param imageView 目标控件
     * @param options   加载配置
     */
    @Deprecated
    void displayImage(String url, ImageView imageView, ImageOptions options);

    /**
     * 带加载监听的图片加载
     *
     * @param url       图片地址
     * @param imageView 目标控件
     * @param options   加载配置
     * @param listener  加载监听
     */
    @Deprecated
    void displayImageWithListener(String url, ImageView imageView, ImageOptions options, LoadListener listener);

    /**
     * 预加载图片
     *
     * @param url     图片地址
     * @param options 加载配置
     */
    @Deprecated
    void loadImage(String url, ImageOptions options);

    /**
     * 带监听的预加载图片
     *
     * @param url      图片地址
     * @param options  加载配置
     * @param listener 加载监听
     */
    @Deprecated
    void loadImageWithListener(String url, ImageOptions options, LoadListener listener);

    /**
     * 根据key加载图片
     *
     * @param key         缓存key
     * @param url         图片地址
     * @param imageOptions 加载配置
     */
    void loadImageByKey(String key, String url, ImageOptions imageOptions);

    /**
     * 根据key加载图片（带监听）
     *
     * @param key          缓存key
     * @param url          图片地址
     * @param imageOptions  加载配置
     * @param listener      加载监听
     */
    void loadImageByKeyWithListener(String key, String url, ImageOptions imageOptions, LoadListener listener);

    /**
     * 根据key加载图片到ImageView
     *
     * @param key          缓存key
     * @param url          图片地址
     * @param imageView    目标控件
     * @param imageOptions  加载配置
     */
    void displayImageByKey(String key, String url, ImageView imageView, ImageOptions imageOptions);

    /**
     * 完整参数图片加载
     *
     * @param key          缓存key
     * @param url          图片地址
     * @param imageView    目标控件
     * @param imageOptions  加载配置
     * @param listener      加载监听
     */
    void displayImageWithAll(String key, String url, ImageView imageView, ImageOptions imageOptions, LoadListener listener);

    /**
     * 清除内存缓存
     */
    void clearMemoryCache();

    /**
     * 清除磁盘缓存
     */
    void clearDiskCache();

    /**
     * 获取缓存大小
     *
     * @param url 图片地址
     * @return 缓存大小
     */
    long getCacheSize(String url);

    /**
     * 资源ID加载图片
     *
     * @param obj           关联对象（如Activity/Fragment）
     * @param imageView     目标控件
     * @param resourceId    图片资源ID
     */
    void displayResource(Object obj, ImageView imageView, @DrawableRes int resourceId);

    /**
     * 缩略图加载
     *
     * @param obj       关联对象
     * @param imageView 目标控件
     * @param url       主图地址
     * @param thumbnail 缩略图
     */
    void displayThumbnail(Object obj, ImageView imageView, String url, int thumbnail);

    /**
     * 带默认图的加载
     *
     * @param obj           关联对象
     * @param imageView     目标控件
     * @param url           图片地址
     * @param errorUrl      加载失败显示的图片
     * @param placeholder   占位图
     */
    void displayWithPlaceholder(Object obj, ImageView imageView, String url, String errorUrl, int placeholder);

    /**
     * 带变换效果的加载
     *
     * @param obj           关联对象
     * @param imageView     目标控件
     * @param url           图片地址
     * @param transformation 变换效果
     */
    void displayWithTransformation(Object obj, ImageView imageView, String url, RequestOptions transformation);

    /**
     * 指定尺寸加载
     *
     * @param obj       关联对象
     * @param imageView 目标控件
     * @param url       图片地址
     * @param size      目标尺寸
     * @param listener  加载监听
     */
    void displayWithSize(Object obj, ImageView imageView, String url, int size, RequestListener listener);

    /**
     * 带自定义变换效果的加载
     *
     * @param obj           关联对象
     * @param imageView     目标控件
     * @param url           图片地址
     * @param thumbnail     缩略图
     * @param transformation 变换效果
     * @param listener      加载监听
     */
    void displayWithTransform(Object obj, ImageView imageView, String url, String thumbnail, RequestOptions transformation, RequestListener listener);

    /**
     * 带缓存策略的加载
     *
     * @param url       图片地址
     * @param imageView 目标控件
     * @param options   加载配置（含缓存策略）
     * @param listener  加载监听
     */
    void displayWithStrategy(String url, ImageView imageView, ImageOptions options, ExtendedLoadListener listener);

    /**
     * 检查图片是否已缓存
     *
     * @param url 图片地址
     * @return true=已缓存, false=未缓存
     */
    boolean isCached(String url);

    /**
     * 检查图片是否正在下载
     *
     * @param url 图片地址
     * @return true=正在下载, false=未在下载
     */
    boolean isDownloading(String url);

    /**
     * 检查图片是否在等待队列中
     *
     * @param url 图片地址
     * @return true=在等待队列, false=不在队列
     */
    boolean isPending(String url);

    /**
     * 暂停所有加载请求
     */
    void pause();

    /**
     * 恢复加载请求
     */
    void resumeRequests();

    /**
     * 销毁加载器，释放资源
     */
    void destroy();

    /**
     * 释放缓存
     */
    void trimMemory();
}
