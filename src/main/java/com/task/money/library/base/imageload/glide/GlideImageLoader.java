/*
 * Loads images through Glide for the BaseImageLoader contract, either into an ImageView or into a
 * throwaway target that only feeds a LoadListener. The ImageOptions-based entry points run
 * directly on the main thread or hop to TaskExecutor otherwise, and they all end in doLoadImage.
 * doLoadImage checks the context, builds RequestOptions, picks a drawable or bitmap builder and
 * wires the listener before calling into. The Object-context entry points resolve a
 * lifecycle-scoped RequestManager from a Fragment, Activity, View or Context, and all but
 * displayResource pass through displayWithTransform. Lifecycle and cache methods act on the Glide
 * instance reached through AppGlobals, and requestCounter is the only mutable state, touched only
 * inside synchronized methods.
 */
package com.task.money.library.base.imageload.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.task.money.library.base.AppGlobals;
import com.task.money.library.base.imageload.BaseImageLoader;
import com.task.money.library.base.imageload.ExtendedLoadListener;
import com.task.money.library.base.imageload.ImageOptions;
import com.task.money.library.base.imageload.ImageUrlUtils;
import com.task.money.library.base.imageload.LoadListener;
import com.task.money.library.base.utils.concurrent.TaskExecutor;

public class GlideImageLoader extends BaseImageLoader {
    /**
     * Counts calls to shouldLogSample since the last sample; after each call returns it lies in
     * 0..19, and it is only changed under the instance lock so loads from the executor and the
     * main thread don't lose increments.
     */
    private int requestCounter;

    /**
     * Turns whatever Glide delivered into a Bitmap: a BitmapDrawable yields its bitmap, a
     * GifDrawable only its first frame, and a raw Bitmap from an asBitmap builder is returned as
     * is. Any other type gives null, so listeners must accept a null bitmap.
     */
    private Bitmap extractBitmap(Object resource) {
        if (resource instanceof BitmapDrawable) {
            return ((BitmapDrawable) resource).getBitmap();
        }

        if (resource instanceof GifDrawable) {
            return ((GifDrawable) resource).getFirstFrame();
        }

        if (resource instanceof Bitmap) {
            return (Bitmap) resource;
        }

        return null;
    }

    /**
     * Maps the loosely typed context onto a RequestManager, returning null when the type is
     * unsupported or the owning activity is finishing or destroyed. Activity is tested before
     * Context because every Activity is also a Context and would otherwise bypass the liveness
     * check.
     */
    @Nullable
    private RequestManager resolveRequestManager(Object context, ImageView target) {
        RequestManager requestManager = null;
        // A Fragment that is not attached has no activity, which isActivityAlive rejects, so the
        // result is null.
        if (context instanceof Fragment) {
            requestManager = requestManagerFor(((Fragment) context).getActivity());
        } else if (context instanceof Activity) {
            requestManager = requestManagerFor((Activity) context);
        } else if (context instanceof Context) {
            requestManager = Glide.with((Context) context);
        } else if (context instanceof View) {
            // A View is resolved through its own context with one recursive call; the target is
            // passed along unchanged.
            requestManager = resolveRequestManager(((View) context).getContext(), target);
        } else if (context instanceof android.app.Fragment) {
            requestManager = requestManagerFor(((android.app.Fragment) context).getActivity());
        }

        // With no context at all, the target ImageView's context is tried instead; passing null as
        // the target there stops any further fallback.
        if (context == null && target != null) {
            requestManager = resolveRequestManager(target.getContext(), null);
        }

        return requestManager;
    }

    /**
     * Returns null for a missing, finishing or destroyed activity; otherwise it uses the
     * FragmentActivity overload when that applies, so the request is bound to that activity's
     * lifecycle.
     */
    @Nullable
    private RequestManager requestManagerFor(Activity activity) {
        if (!isActivityAlive(activity)) {
            return null;
        }

        if (activity instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) activity);
        } else {
            return Glide.with(activity);
        }
    }

    private Context contextOf(View target) {
        return target == null ? null : target.getContext();
    }

    /**
     * An activity counts as alive only when it is non-null, not finishing and not destroyed.
     */
    private boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (activity.isFinishing()) {
            return false;
        }

        return !activity.isDestroyed();
    }

    // Returns true once every 20 calls.
    private synchronized boolean shouldLogSample() {
        // Example: starting at 0, calls 1 to 19 leave the counter at 1..19 and return false; call
        // 20 reaches 20, resets it to 0 and returns true, so calls 20, 40 and 60 are the sampled
        // ones.
        requestCounter++;
        if (requestCounter >= 20) {
            requestCounter = 0;
            return true;
        } else {
            return false;
        }
    }

    private synchronized void recordLoadSuccess(boolean shouldLog, String url, long onStartTime) {
        if (!shouldLog || TextUtils.isEmpty(url)) {
            return;
        }

    }

    private synchronized void recordLoadFailure(boolean shouldLog, String url, long onStartTime, Exception exception) {
        if (!shouldLog || TextUtils.isEmpty(url) || exception == null) {
            return;
        }
        System.currentTimeMillis();
    }

    private synchronized void recordLoadStart(boolean shouldLog, String url, long onStartTime) {
        if (!shouldLog || TextUtils.isEmpty(url)) {
            return;
        }

    }

    private synchronized void recordLoadEvent(boolean shouldLog, String url, boolean success, long onStartTime) {
        if (!shouldLog || TextUtils.isEmpty(url)) {
            return;
        }
        System.currentTimeMillis();
    }

    /**
     * Shared core of every ImageOptions-based load. The steps run in a fixed order: validate the
     * input and context, build the options, create the builder, apply the options, attach the
     * listener, then call into, because into starts the request.
     */
    private void doLoadImage(final String url, final ImageView target, final ImageOptions imageOptions, final LoadListener listener) {
        // An empty url or missing options ends the call silently, so the caller gets neither
        // onLoaded nor onFailed.
        if (TextUtils.isEmpty(url) || imageOptions == null) {
            return;
        }
        Context context;
        // Without a view, the application context from AppGlobals is used, so a listener-only load
        // is not tied to any screen's lifecycle.
        if (target == null) {
            context = AppGlobals.getContext();
        } else {
            context = contextOf(target);
        }
        if (context == null) {
            return;
        }
        // A view hosted by a finishing or destroyed activity gets no request and no callback.
        if (context instanceof Activity) {
            if (!isActivityAlive((Activity) context)) {
                return;
            }
        }
        RequestBuilder drawableBuilder = null;
        // The same placeholder resource serves as both the loading image and the error image. Disk
        // caching is AUTOMATIC only when isCacheOnDisk is set, otherwise NONE.
        BaseRequestOptions requestOptions = new RequestOptions()
                .placeholder(imageOptions.getPlaceholder())
                .error(imageOptions.getPlaceholder())
                .fallback(imageOptions.getFallbackRes())
                .skipMemoryCache(!imageOptions.isCenterCrop())
                .diskCacheStrategy(imageOptions.isCacheOnDisk() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE)
                .priority(Priority.NORMAL);
        // The decode format follows the disk-cache flag: cached loads prefer ARGB_8888 at 4 bytes
        // per pixel, uncached ones RGB_565 at 2 bytes with no alpha, so a 100x100 image drops from
        // 40,000 to 20,000 bytes.
        if (imageOptions.isCacheOnDisk()) {
            requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
        } else {
            requestOptions.format(DecodeFormat.PREFER_RGB_565);
        }
        try {
            // Animate selects the default Drawable builder, which can carry GIFs; otherwise
            // asBitmap forces a static Bitmap. If Glide.with throws IllegalArgumentException,
            // drawableBuilder stays null and the null check below ends the load without a
            // callback.
            drawableBuilder = imageOptions.isAnimate() ? Glide.with(context).load(url) : Glide.with(context).asBitmap().load(url);
        } catch (IllegalArgumentException ignored) {
            ignored.printStackTrace();
        }
        // Resizing applies only when both sides are non-zero: 300x200 sets an override, while
        // 300x0 leaves Glide's default sizing.
        if (imageOptions.getWidth() != 0 && imageOptions.getHeight() != 0) {
            requestOptions.override(imageOptions.getWidth(), imageOptions.getHeight());
        }
        // A null array adds nothing, and entries that are not a Transformation are skipped without
        // error.
        Object[] transformations = imageOptions.getTransformations();
        if (transformations != null) {
            for (Object transformation : transformations) {
                if (transformation instanceof Transformation) {
                    requestOptions.transform((Transformation) transformation);
                }
            }
        }

        if (drawableBuilder == null) {
            return;
        }
        // The options are applied only after the override and transformations were added to the
        // same object, so those settings are included.
        drawableBuilder.apply(requestOptions);
        // The sampling decision is taken once per load, so every 20th load that gets this far is
        // marked for logging.
        final boolean shouldLog = shouldLogSample();
        recordLoadStart(shouldLog, url, System.currentTimeMillis());
        drawableBuilder.listener(new com.bumptech.glide.request.RequestListener() {
            // The exception may be null. Returning false lets Glide go on and show the error
            // drawable on the target.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onFailed(url, e);
                }
                return false;
            }

            // Returning false lets Glide still deliver the resource to the target, so the
            // ImageView is updated after the listener has run.
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // An ExtendedLoadListener receives both onLoaded and then onLoadedWithExtra for
                // the same resource.
                if (listener != null) {
                    // The bitmap is null for drawable types that extractBitmap does not handle.
                    Bitmap bitmap = extractBitmap(resource);
                    listener.onLoaded(url, bitmap);
                }
                if (listener instanceof ExtendedLoadListener) {
                    ((ExtendedLoadListener) listener).onLoadedWithExtra(url, extractBitmap(resource), resource);
                }
                return false;
            }
        });
        // With no view, a SimpleTarget that ignores the resource still runs the request, so the
        // listener above is the only consumer of the result.
        if (target == null) {
            drawableBuilder.into(new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                }
            });
        } else {
            drawableBuilder.into(target);
        }
    }

    private <T> void submitTarget(final RequestBuilder requestBuilder, final Target<T> target) {
        if (requestBuilder == null || target == null) {
            return;
        }
        if (AppGlobals.isMainThread()) {
            requestBuilder.into(target);
        } else {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    requestBuilder.into(target);
                }
            });
        }
    }

    @Override
    public void loadImageWithListener(final String url, final ImageOptions imageOptions, final LoadListener listener) {
        // A listener-only load with no view. On the main thread it runs at once; otherwise it is
        // queued on TaskExecutor and starts later, reading imageOptions only when it runs.
        if (AppGlobals.isMainThread()) {
            doLoadImage(url, null, imageOptions, listener);
        } else {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    doLoadImage(url, null, imageOptions, listener);
                }
            });
        }
    }

    @Override
    @Deprecated
    public void displayImageWithListener(final String url, final ImageView target, final ImageOptions imageOptions, final LoadListener listener) {
        // Same dispatch as loadImageWithListener, but the result is shown in the given ImageView.
        if (AppGlobals.isMainThread()) {
            doLoadImage(url, target, imageOptions, listener);
        } else {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    doLoadImage(url, target, imageOptions, listener);
                }
            });
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
        // Glide.with on the application context returns the application-wide RequestManager, so
        // destroy, pause and resumeRequests affect only requests started through it, not those
        // bound to an Activity or Fragment.
        RequestManager requestManager = Glide.with(AppGlobals.getContext());
        requestManager.onDestroy();
    }

    @Override
    public void pause() {
        Glide.with(AppGlobals.getContext()).pauseRequests();
    }

    @Override
    public void clearMemoryCache() {
        // Glide's clearMemory is meant to be called on the main thread.
        Glide.get(AppGlobals.getContext()).clearMemory();
    }

    @Override
    public boolean isCached(String url) {
        return false;
    }

    @Override
    public boolean isDownloading(String url) {
        return false;
    }

    @Override
    public boolean isPending(String url) {
        return false;
    }

    @Override
    public long getCacheSize(String url) {
        return 0L;
    }



    @Override
    public void clearDiskCache() {
        // Memory is cleared on the calling thread first. Glide requires clearDiskCache to run off
        // the main thread, hence the new Thread, and this method returns before the disk is
        // actually empty.
        clearMemoryCache();
        new Thread(new Runnable() {

            @Override
            public void run() {
                Glide.get(AppGlobals.getContext()).clearDiskCache();
            }
        }).start();
    }

    @Override
    public void resumeRequests() {
        // This resumes the requests paused by pause().
        Glide.with(AppGlobals.getContext()).resumeRequests();
    }

    @Override
    public void trimMemory() {
        // Performs the same full memory clear as clearMemoryCache rather than a partial trim.
        Glide.get(AppGlobals.getContext()).clearMemory();
    }

    @Override
    public void loadImageByKeyWithListener(final String primaryKey, final String fallbackUrl, final ImageOptions imageOptions, final LoadListener listener) {
        // A primary key that ImageUrlUtils reports as GIF-playable is loaded as is. Otherwise the
        // animate setters are called on the caller's own ImageOptions instance, not a copy, before
        // the fallback url is loaded. With null options the load still goes ahead, and doLoadImage
        // then returns early.
        if (ImageUrlUtils.isGifPlayable(primaryKey)) {
            loadImageWithListener(primaryKey, imageOptions, listener);
        } else {
            if (imageOptions != null) {
                imageOptions.setNoAnimate(false);
                imageOptions.setAnimate(true);
            }
            loadImageWithListener(fallbackUrl, imageOptions, listener);
        }
    }

    @Override
    @Deprecated
    public void displayImageWithAll(String primaryKey, final String fallbackUrl, ImageView target, ImageOptions imageOptions, LoadListener listener) {
        // Makes the same primary-key-or-fallback choice as loadImageByKeyWithListener, but shows
        // the result in the view through displayImageWithListener.
        if (ImageUrlUtils.isGifPlayable(primaryKey)) {
            displayImageWithListener(primaryKey, target, imageOptions, listener);
        } else {
            if (imageOptions != null) {
                imageOptions.setNoAnimate(false);
                imageOptions.setAnimate(true);
            }
            displayImageWithListener(fallbackUrl, target, imageOptions, listener);
        }
    }

    @Override
    public void displayWithTransform(Object context, final ImageView target, final String urlKey, final String fallbackUrl, final RequestOptions transformation, final RequestListener requestListener) {
        // A null manager means an unsupported context type or a dead activity; the load is logged
        // and dropped without calling requestListener.
        final RequestManager requestManager = resolveRequestManager(context, target);
        if (requestManager == null) {
            Log.e("GlideImageLoader", "not support Object type when displayImage : " + (context == null ? null : context.getClass()) + "\n load url :" + urlKey);
            return;
        }
        if (AppGlobals.isMainThread()) {
            // When fallbackUrl is non-empty, it is loaded as a thumbnail request beside the main
            // one and can show until urlKey arrives; a null thumbnail means none.
            requestManager.load(urlKey)
                    .apply(transformation)
                    .thumbnail(!TextUtils.isEmpty(fallbackUrl) ? requestManager.load(fallbackUrl) : null)
                    .listener(requestListener)
                    .into(target);
        } else {
            // The manager was already resolved on the calling thread; only building and starting
            // the request are deferred.
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    requestManager.load(urlKey)
                            .apply(transformation)
                            .thumbnail(!TextUtils.isEmpty(fallbackUrl) ? requestManager.load(fallbackUrl) : null)
                            .listener(requestListener)
                            .into(target);
                }
            });
        }
    }

    @Override
    public void displayResource(Object context, ImageView target, int drawableRes) {
        // Unlike displayWithTransform, this does not switch threads: into runs on whichever thread
        // called the method.
        final RequestManager requestManager = resolveRequestManager(context, target);
        if (requestManager == null) {
            Log.e("GlideImageLoader", "not support Object type when displayImage : " + (context == null ? null : context.getClass()) + "\n load drawableRes :" + drawableRes);
            return;
        }
        requestManager.load(drawableRes).into(target);
    }

    @Override
    public void displayWithPlaceholder(Object context, ImageView target, String urlKey, String fallbackUrl, int placeHolderResId) {
        displayWithPlaceholder(context, target, urlKey, fallbackUrl, placeHolderResId, null);
    }

    private void displayWithPlaceholder(Object context, ImageView target, String urlKey, String fallbackUrl, int placeHolderResId, RequestListener requestListener) {
        // One resource covers the loading, error and null-model cases, with RGB_565 preferred at
        // half the bytes per pixel of ARGB_8888.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeHolderResId)
                .error(placeHolderResId)
                .fallback(placeHolderResId)
                .priority(Priority.NORMAL);
        displayWithTransform(context, target, urlKey, fallbackUrl, requestOptions, requestListener);
    }

    @Override
    public void displayWithStrategy(final String imageUrl, final ImageView imageView, final ImageOptions imageOptions, final ExtendedLoadListener listener) {
        if (AppGlobals.isMainThread()) {
            // ExtendedLoadListener also receives onLoadedWithExtra with the raw Glide resource.
            doLoadImage(imageUrl, imageView, imageOptions, listener);
        } else {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    doLoadImage(imageUrl, imageView, imageOptions, listener);
                }
            });
        }
    }

    /**
     * A plain load with caller-supplied options, with no fallback thumbnail and no listener.
     */
    @Override
    public void displayWithTransformation(Object context, ImageView target, String urlKey, RequestOptions transformation) {
        displayWithTransform(context, target, urlKey, null, transformation, null);
    }

    /**
     * No size is set here: this is displayWithPlaceholder without a fallback thumbnail, with the
     * listener passed through.
     */
    @Override
    public void displayWithSize(Object context, ImageView target, String urlKey, int placeHolderResId, RequestListener requestListener) {
        displayWithPlaceholder(context, target, urlKey, null, placeHolderResId, requestListener);
    }

    /**
     * Same as displayWithSize but with no listener, so failures go unreported.
     */
    @Override
    public void displayThumbnail(Object context, ImageView target, String urlKey, int placeHolderResId) {
        displayWithSize(context, target, urlKey, placeHolderResId, null);
    }

    /**
     * An inner, non-static target, so creating one needs an enclosing GlideImageLoader instance.
     * onLoadStarted stamps onStartTime and then calls listener.onStart with the url.
     */
    public class DrawableTarget extends SimpleTarget<Drawable> {
        private boolean shouldLog;
        private String url;
        private LoadListener listener;
        private long onStartTime;

        public DrawableTarget(boolean shouldLog, String url, LoadListener listener) {
            this.shouldLog = shouldLog;
            this.url = url;
            this.listener = listener;
        }

        /**
         * Zero until onLoadStarted has run.
         */
        public long getOnStartTime() {
            return onStartTime;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            onStartTime = System.currentTimeMillis();
            recordLoadSuccess(shouldLog, url, onStartTime);
            if (listener != null) {
                listener.onStart(url);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        }
    }

    /**
     * Static bridges to the private helpers of the given instance. They skip the main-thread
     * dispatch done by the public methods, so the caller chooses the thread.
     */
    public static void runDoLoadImage(GlideImageLoader imageLoader, String url, ImageView imageView, ImageOptions imageOptions, LoadListener listener) {
        imageLoader.doLoadImage(url, imageView, imageOptions, listener);
    }

    public static Bitmap runExtractBitmap(GlideImageLoader imageLoader, Object resource) {
        return imageLoader.extractBitmap(resource);
    }

    public static void runRecordLoadSuccess(GlideImageLoader imageLoader, boolean shouldLog, String url, long onStartTime) {
        imageLoader.recordLoadSuccess(shouldLog, url, onStartTime);
    }

    /**
     * Keeps the same start bookkeeping as DrawableTarget, while DrawableImageViewTarget puts the
     * drawable into the wrapped ImageView.
     */
    public class ViewDrawableTarget extends DrawableImageViewTarget {
        private boolean shouldLog;
        private String url;
        private LoadListener listener;
        private long onStartTime;

        public ViewDrawableTarget(boolean shouldLog, String url, ImageView view, LoadListener listener) {
            super(view);
            this.shouldLog = shouldLog;
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            onStartTime = System.currentTimeMillis();
            recordLoadSuccess(shouldLog, url, onStartTime);
            if (listener != null) {
                listener.onStart(url);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        public long getOnStartTime() {
            return onStartTime;
        }
    }

    /**
     * Bitmap counterpart of ViewDrawableTarget; onResourceReady defers to BitmapImageViewTarget,
     * which sets the bitmap on the view.
     */
    public class ViewBitmapTarget extends BitmapImageViewTarget {
        private boolean shouldLog;
        private String url;
        private LoadListener listener;
        private long onStartTime;

        public ViewBitmapTarget(boolean shouldLog, String url, ImageView view, LoadListener listener) {
            super(view);
            this.shouldLog = shouldLog;
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            onStartTime = System.currentTimeMillis();
            recordLoadSuccess(shouldLog, url, onStartTime);
            if (listener != null) {
                listener.onStart(url);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        public long getOnStartTime() {
            return onStartTime;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            super.onResourceReady(resource, transition);
        }
    }

    /**
     * Bitmap counterpart of DrawableTarget, not bound to any view.
     */
    public class BitmapTarget extends SimpleTarget<Bitmap> {
        private boolean shouldLog;
        private String url;
        private LoadListener listener;
        private long onStartTime;

        public BitmapTarget(boolean shouldLog, String url, LoadListener listener) {
            this.shouldLog = shouldLog;
            this.url = url;
            this.listener = listener;
        }

        public long getOnStartTime() {
            return onStartTime;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            super.onLoadStarted(placeholder);
            onStartTime = System.currentTimeMillis();
            recordLoadSuccess(shouldLog, url, onStartTime);
            if (listener != null) {
                listener.onStart(url);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        }
    }
}
