/*
 * Declares calls to the upload host, each returning a Flow: a PUT of raw file bytes to a
 * caller-supplied URL, a form-encoded behavior report for an offer, and an upload_by_meta request
 * whose reply is parsed as a list of ImageUploadBack.
 */
package com.task.money.data.api;

import com.task.money.data.bean.offer.ImageUploadBack;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

@ApiService(service = ApiHost.Upload)
public interface UploadApi {

    @PUT
    @NotNull
    Flow<Unit> uploadFile(@Url @NotNull String path, @Body @NotNull RequestBody file);


    @FormUrlEncoded
    @POST("task_wall/behavior_report")
    @NotNull
    Flow<Object> reportBehavior(
            @Field("uid") @Nullable String uid,
            @Field("offer_id") @Nullable String offer_id,
            @Field("action") @Nullable String action,
            @Field("task_wall_screenshot_path") @Nullable String task_wall_screenshot_path
    );


    @NotNull
    @FormUrlEncoded
    @POST("uploader/upload_by_meta")
    Flow<List<ImageUploadBack>> uploadByMeta(
        @Field("uid") @NotNull String uid,
        @Field("file_infos") @NotNull String file_infos
    );


}
