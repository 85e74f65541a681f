/*
 * Plugs MediaImageKey into Glide as a model that loads to an InputStream. The Factory owns one
 * ModelCache that every loader it builds shares, so equal keys resolve to the first instance seen
 * before a MediaImageFetcher is created for the requested size.
 */
package com.task.money.library.base.imageload.glide.load.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class MediaImageModelLoader implements ModelLoader<MediaImageKey,InputStream> {

    private ModelCache<MediaImageKey,MediaImageKey> modelCache;

    public MediaImageModelLoader() {
        this(null);
    }

    public MediaImageModelLoader(ModelCache<MediaImageKey,MediaImageKey> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(@NonNull MediaImageKey mediaImageInfo) {
        // Accepts every key; the fetcher decides per media type whether an image exists.
        return true;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull MediaImageKey model, int width, int height, @NonNull Options options) {
        // The model itself is Glide's source key, so caching follows MediaImageKey equality.
        return new ModelLoader.LoadData<>(model, createFetcher(model, width, height));
    }

    public DataFetcher<InputStream> createFetcher(MediaImageKey model,int width,int height){
        MediaImageKey cached = null;

        // Reuse an equal key instance already known to the cache
        if (modelCache != null) {
            // Width and height are fixed at 0 so one cache entry holds each key regardless of the
            // requested size.
            cached = modelCache.get(model, 0,0);
            if (cached == null) {
                modelCache.put(model, 0,0,model);
                cached = model;
            }
        }
        // Without a cache the given model is used directly.
        if (cached == null) {
            cached = model;
        }
        return new MediaImageFetcher(cached, width, height);
    }

    public static class Factory implements ModelLoaderFactory<MediaImageKey,InputStream> {
        /**
         * At most 500 keys are held, shared by every loader built from this factory.
         */
        private final ModelCache<MediaImageKey, MediaImageKey> modelCache = new ModelCache<>(500L);
        @NonNull
        @Override
        public ModelLoader<MediaImageKey, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new MediaImageModelLoader(modelCache);
        }

        @Override
        public void teardown() {

        }
    }
}
