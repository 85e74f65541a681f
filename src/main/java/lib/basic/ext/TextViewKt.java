package lib.basic.ext;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u001a\u001e\u0010\0\u001a\u00020\u0001*\u00020\u00022\b\b\u0001\u0010\u0003\u001a\u00020\u00042\b\b\u0001\u0010\u0005\u001a\u00020\u0004\u00a8\u0006\u0006", d2 = {"setGradientColor",
        "", "Landroid/widget/TextView;", "startColor", "", "endColor", "money_basic_release"}, k = 2, mv = {1, 5, 1}, xi = 48)
public final class TextViewKt {
    public static final void setGradientColor(@NotNull TextView $this$setGradientColor, @ColorInt int startColor, @ColorInt int endColor) {
        $this$setGradientColor.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, $this$setGradientColor.getPaint().getTextSize(), new int[]{startColor, endColor}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP));
    }
}
