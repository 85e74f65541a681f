package com.task.money.library.base.imageload;

import android.graphics.Bitmap;

/**
 * @Describe 扩展加载监听接口，含自定义参数
 */
public interface ExtendedLoadListener extends LoadListener {

    /**
     * 加载完成时回调（带额外信息）
     *
     * @param url    图片地址
     * @param bitmap 加载的Bitmap
     * @param extra  额外参数
     */
    void onLoadedWithExtra(String url, Bitmap bitmap, Object extra);
}
