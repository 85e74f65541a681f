package lib.basic.ext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.Metadata;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\u0003\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\u0004\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006\u0005", d2 = {"clear",
        "", "Landroid/graphics/Canvas;", "removeFilter", "setAntialias", "money_basic_release"}, k = 2, mv = {1, 5, 1}, xi = 48)
public final class CanvasKt {
    public static final void clear(@NotNull Canvas $this$clear) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Unit unit = Unit.INSTANCE;
        $this$clear.drawPaint(paint);
    }

    public static final void setAntialias(@NotNull Canvas $this$setAntialias) {
        if ($this$setAntialias.getDrawFilter() == null) {
            $this$setAntialias.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        }
    }

    public static final void removeFilter(@NotNull Canvas $this$removeFilter) {
        $this$removeFilter.setDrawFilter(null);
    }
}
