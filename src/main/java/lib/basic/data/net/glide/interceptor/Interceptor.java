package lib.basic.data.net.glide.interceptor;

import android.graphics.Bitmap;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 5, 1},
   k = 1,
   xi = 48,
   d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0003H&\u00a8\u0006\u0005"},
   d2 = {"Llib/basic/data/net/glide/interceptor/Interceptor;", "", "process", "Landroid/graphics/Bitmap;", "srcBmp", "money_basic_release"}
)
public interface Interceptor {
   @NotNull
   Bitmap process(@NotNull Bitmap srcBmp);
}
