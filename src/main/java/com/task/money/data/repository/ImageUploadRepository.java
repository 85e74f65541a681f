/*
 * Wraps three UploadApi calls: a behaviour report, a file upload built from an OkHttp RequestBody,
 * and a lookup of upload results by id. No state is held, since each call fetches the service from
 * ApiFactory again and returns its Flow untouched.
 */
package com.task.money.data.repository;

import com.task.money.data.api.UploadApi;
import com.task.money.data.bean.offer.ImageUploadBack;

import com.task.money.net.ApiFactory;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import okhttp3.RequestBody;

/**
 * 图片上传仓库
 */
public final class ImageUploadRepository extends BaseRepository {

    @NotNull
    public final Flow<Object> reportBehavior(
            @Nullable String event,
            @Nullable String timestamp,
            @Nullable String deviceId,
            @NotNull String advertisingId
    ) {
        // The first three values may be null and are forwarded as null, while advertisingId must
        // be non-null.
        return ApiFactory.getService(UploadApi.class).reportBehavior(
                event,
                timestamp,
                deviceId,
                advertisingId
        );
    }

    @NotNull
    public final Flow<Unit> uploadImage(
            @NotNull String token,
            @NotNull RequestBody body
    ) {
        // The caller builds the RequestBody, and this method only pairs it with the token. The
        // Flow carries Unit, so no response value reaches the caller.
        return ApiFactory.getService(UploadApi.class).uploadFile(
                token,
                body
        );
    }

    @NotNull
    public final Flow<List<ImageUploadBack>> getImageUploadBacks(
            @NotNull String token,
            @NotNull String currentId
    ) {
        // Despite the method's name, this reads through the service's uploadByMeta, keyed by token
        // and currentId.
        return ApiFactory.getService(UploadApi.class).uploadByMeta(
                token,
                currentId
        );
    }
}
