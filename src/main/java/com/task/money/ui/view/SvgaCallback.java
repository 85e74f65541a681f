/*
 * Receives the playback lifecycle of an SvgaView; each call passes the view and its SvgaInfo,
 * which may be null.
 */
package com.task.money.ui.view;

import com.task.money.data.bean.SvgaInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 播放资源的回调，可以获取播放对象和播放资源的所有属性
 */
public interface SvgaCallback {
        public void onStopped(@NotNull SvgaView svgaView, @Nullable SvgaInfo svgaInfo);

        /**
         * Also receives the loaded SVGAVideoEntity being played.
         */
        public void onPlaying(@NotNull SvgaView svgaView, @Nullable SvgaInfo svgaInfo, @NotNull com.opensource.svgaplayer.SVGAVideoEntity videoItem);

        public void onFinished(@NotNull SvgaView svgaView,  @Nullable SvgaInfo svgaInfo);

        public void onFailed(@NotNull SvgaView svgaView,  @Nullable SvgaInfo svgaInfo);
}
