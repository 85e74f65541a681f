package lib.basic.databinding.binding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.RequiresApi;
import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;

import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

import lib.basic.data.net.glide.interceptor.Interceptor;
import lib.basic.data.net.img.SImgView;
import lib.basic.data.net.img.ScaleType;
import lib.basic.data.net.img.Shaper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   mv = {1, 5, 1},
   k = 1,
   xi = 48,
   d1 = {"\0\\\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000f\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u00a1\u0001\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u00042\b\u0010\u0018\u001a\u0004\u0018\u00010\u00192\n\b\u0001\u0010\u001a\u001a\u0004\u0018\u00010\u001b2\b\u0010\u001c\u001a\u0004\u0018\u00010\u001d2\b\u0010\u001e\u001a\u0004\u0018\u00010\u00042\b\u0010\u001f\u001a\u0004\u0018\u00010\u001d2\n\b\u0001\u0010 \u001a\u0004\u0018\u00010\u001b2\b\u0010!\u001a\u0004\u0018\u00010\u001d2\b\u0010\"\u001a\u0004\u0018\u00010#2\u000e\u0010$\u001a\n\u0012\u0004\u0012\u00020&\u0018\u00010%2\b\u0010'\u001a\u0004\u0018\u00010(2\b\u0010)\u001a\u0004\u0018\u00010*2\b\u0010+\u001a\u0004\u0018\u00010*H\u0007\u00a2\u0006\u0002\u0010,J\u0018\u0010-\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010.\u001a\u00020/H\u0007J\u0018\u00100\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u00101\u001a\u00020\u001bH\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u00062"},
   d2 = {"Llib/basic/databinding/binding/SImgViewBinding;", "", "()V", "AS_BITMAP", "", "BITMAP", "FADE_IN", "FOREGROUND", "HEIGHT", "INTERCEPTORS", "PLACEHOLDER", "PLACEHOLDER_ID", "RES", "SCALE_TYPE", "SHAPE", "SRC", "STORAGE", "URI", "URL", "load", "", "view", "Llib/basic/data/net/img/SImgView;", "url", "uri", "Landroid/net/Uri;", "res", "", "src", "Landroid/graphics/drawable/Drawable;", "path", "placeholder", "placeholderId", "foreground", "scaleType", "Llib/basic/data/net/img/ScaleType;", "interceptors", "", "Llib/basic/data/net/glide/interceptor/Interceptor;", "shape", "Llib/basic/data/net/img/Shaper;", "fadeIn", "", "asBitmap", "(Llib/basic/data/net/img/SImgView;Ljava/lang/String;Landroid/net/Uri;Ljava/lang/Integer;Landroid/graphics/drawable/Drawable;Ljava/lang/String;Landroid/graphics/drawable/Drawable;Ljava/lang/Integer;Landroid/graphics/drawable/Drawable;Llib/basic/data/net/img/ScaleType;Ljava/util/List;Llib/basic/data/net/img/Shaper;Ljava/lang/Boolean;Ljava/lang/Boolean;)V", "setBitmap", "bitmap", "Landroid/graphics/Bitmap;", "setHeight", "height", "money_basic_release"}
)
public final class SImgViewBindingAdapter {
   @NotNull
   public static final SImgViewBindingAdapter INSTANCE = new SImgViewBindingAdapter();

   private SImgViewBindingAdapter() {
   }

   @BindingAdapter(
      requireAll = false,
      value = {"android:url", "android:uri", "android:res", "android:src", "android:storage", "android:placeholder", "android:placeholderId", "android:foreground", "android:scaleType", "android:interceptors", "android:shape", "android:fadeIn", "android:asBitmap"}
   )
   @JvmStatic
   @RequiresApi(17)
   public static final void load(@NotNull SImgView view, @Nullable String url, @Nullable Uri uri, @DrawableRes @Nullable Integer res, @Nullable Drawable src, @Nullable String path, @Nullable Drawable placeholder, @DrawableRes @Nullable Integer placeholderId, @Nullable Drawable foreground, @Nullable ScaleType scaleType, @Nullable List<? extends Interceptor> interceptors, @Nullable Shaper shape, @Nullable Boolean fadeIn, @Nullable Boolean asBitmap) {
      // The first non-empty source wins: res, drawable, storage path, uri, url
      if (res != null && res != 0) {
         view.loadRes(res);
      } else if (src != null) {
         view.loadDrawable(src);
      } else if (path != null) {
         view.loadPath(path);
      } else if (uri != null) {
         view.loadUri(uri);
      } else if (url != null) {
         view.loadUrl(url);
      }

      if (placeholderId == null) {
         view.placeholder(placeholder);
      } else {
         view.placeholderRes(placeholderId);
      }

      view.setForeground(foreground);
      if (fadeIn != null) {
         view.fadeIn(fadeIn);
      }

      if (scaleType != null) {
         view.scaleType(scaleType);
      }

      if (shape != null) {
         view.shape(shape);
      }

      if (interceptors != null) {
         Iterator<? extends Interceptor> iterator = interceptors.iterator();
         while (iterator.hasNext()) {
            view.addInterceptor(iterator.next());
         }
      }

      if (asBitmap != null) {
         if (asBitmap) {
            view.asBitmap();
         } else {
            view.asDrawable();
         }
      }

      Context context = view.getContext();
      Activity activity;
      if (context instanceof Activity) {
         activity = (Activity)context;
      } else {
         activity = null;
      }

      // Skip loading into a view whose activity is already going away
      if (activity != null) {
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            view.load();
         }
      } else {
         view.load();
      }
   }

   @BindingAdapter({"android:bitmap"})
   @JvmStatic
   public static final void setBitmap(@NotNull SImgView view, @NotNull Bitmap bitmap) {
      view.setImageBitmap(bitmap);
   }

   @BindingAdapter({"android:height"})
   @JvmStatic
   public static final void setHeight(@NotNull SImgView view, int height) {
      ViewBindingAdapter.setHeight(view, height);
   }
}
