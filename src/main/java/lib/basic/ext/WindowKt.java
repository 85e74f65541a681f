package lib.basic.ext;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import java.io.IOException;

import kotlin.Metadata;

import lib.basic.ui.window.WindowCompat;
import lib.basic.ui.window.status.StatusBarCompat;
import lib.basic.utils.ColorUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u0018\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\b\u001a\u0016\u0010\u000b\u001a\u00020\f*\u0004\u0018\u00010\u00032\b\b\u0001\u0010\r\u001a\u00020\u0001\u001a\n\u0010\u000e\u001a\u00020\f*\u00020\u0003\u001a\n\u0010\u000f\u001a\u00020\f*\u00020\u0003\u001a\n\u0010\u0010\u001a\u00020\f*\u00020\u0003\u001a\u001a\u0010\u0011\u001a\u00020\f*\u00020\u00032\u0006\u0010\b\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0001\u001a\u0016\u0010\u0012\u001a\u00020\f*\u0004\u0018\u00010\u00032\b\b\u0001\u0010\u0013\u001a\u00020\u0001\"(\u0010\u0002\u001a\u00020\u0001*\u00020\u00032\u0006\u0010\0\u001a\u00020\u00018F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\u0004\u0010\u0005\"\u0004\b\u0006\u0010\u0007\"(\u0010\b\u001a\u00020\u0001*\u00020\u00032\u0006\u0010\0\u001a\u00020\u00018F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\t\u0010\u0005\"\u0004\b\n\u0010\u0007\u00a8\u0006\u0014", d2 = {"value",
        "", "height", "Landroid/view/Window;", "getHeight", "(Landroid/view/Window;)I", "setHeight",
        "(Landroid/view/Window;I)V", "width", "getWidth", "setWidth", "adaptStatusBarTextColorByBackground", "",
        "bgColor", "enterFullScreen", "flatStatusBar", "quitFullScreen", "resize", "setStatusBarTextColor", "textColor",
        "money_basic_release"}, k = 2, mv = {1, 5, 1}, xi = 48)
public final class WindowKt {
    public static final int getWidth(@NotNull Window $this$width) {
        return $this$width.getAttributes().width;
    }

    public static final void setWidth(@NotNull Window $this$width, int value) {
        WindowManager.LayoutParams it = $this$width.getAttributes();
        it.width = value;
        $this$width.setAttributes(it);
    }

    public static final int getHeight(@NotNull Window $this$height) {
        return $this$height.getAttributes().height;
    }

    public static final void setHeight(@NotNull Window $this$height, int value) {
        WindowManager.LayoutParams it = $this$height.getAttributes();
        it.height = value;
        $this$height.setAttributes(it);
    }

    public static final void resize(@NotNull Window $this$resize, int width, int height) {
        WindowManager.LayoutParams it = $this$resize.getAttributes();
        it.width = width;
        it.height = height;
        $this$resize.setAttributes(it);
    }

    public static final void setStatusBarTextColor(@Nullable Window $this$setStatusBarTextColor, @ColorInt int textColor)
            throws IOException {
        if ($this$setStatusBarTextColor != null) {
            if (ColorUtils.isLightColor(textColor)) {
                WindowCompat.INSTANCE.getStatusBarOpt().useLightText($this$setStatusBarTextColor);
            } else {
                WindowCompat.INSTANCE.getStatusBarOpt().useDarkText($this$setStatusBarTextColor);
            }
        }
    }

    public static final void adaptStatusBarTextColorByBackground(@Nullable Window $this$adaptStatusBarTextColorByBackground, @ColorInt int bgColor)
            throws IOException {
        StatusBarCompat statusBar = WindowCompat.INSTANCE.getStatusBarOpt();
        if ($this$adaptStatusBarTextColorByBackground == null) {
            return;
        }
        statusBar.adaptTextColor($this$adaptStatusBarTextColorByBackground, bgColor);
    }

    public static final void flatStatusBar(@NotNull Window $this$flatStatusBar) {
        WindowCompat.INSTANCE.getStatusBarOpt().flat($this$flatStatusBar);
    }

    public static final void quitFullScreen(@NotNull Window $this$quitFullScreen) {
        WindowCompat.INSTANCE.quitFullScreen($this$quitFullScreen);
    }

    public static final void enterFullScreen(@NotNull Window $this$enterFullScreen) {
        WindowCompat.INSTANCE.enterFullScreen($this$enterFullScreen);
    }
}
