package com.task.money.library.base.imageload;

import android.graphics.Bitmap;

/**
 * @Describe 图片加载回调接口
 */
public interface LoadListener {

    /**
     * 开始加载
     *
     * @param url 图片地址
     */
    void onStart(String url);

    /**
     * 加载完成
     *
     * @param url   图片地址
     * @param bitmap 加载的Bitmap
     */
    void onLoaded(String url, Bitmap bitmap);

    /**
     * 加载失败
     *
     * @param url   图片地址
     * @param e     异常信息
     */
    void onFailed(String url, Exception e);

    /**
     * 取消加载
     *
     * @param url 图片地址
     */
    void onCancel(String url);
}
