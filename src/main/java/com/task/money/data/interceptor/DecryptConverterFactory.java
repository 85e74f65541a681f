/*
 * Adds a Retrofit converter layer in front of the next body converter, so zero-length response
 * bodies convert to null instead of reaching it.
 */
package com.task.money.data.interceptor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DecryptConverterFactory extends Converter.Factory {
    // Empty bodies yield null instead of being handed to the next converter.
    private static final Object convertBody(Converter<ResponseBody, ?> converter, ResponseBody body) throws IOException {
        // contentLength is -1 when unknown, so only bodies declared empty take this branch.
        if (body.contentLength() == 0) {
            return null;
        }
        return converter.convert(body);
    }

    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        // Passing this makes Retrofit search only the factories registered after this one, so it
        // must be added before the real parser.
        Converter<ResponseBody, ?> converter = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> convertBody(converter, body);
    }
}
