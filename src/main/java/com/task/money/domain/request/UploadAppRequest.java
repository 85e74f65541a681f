/*
 * Each instance creates its own UserRepository. uploadApp passes the data string to
 * getAppUploadInfo and returns that Flow of UploadAppBean unchanged.
 */
package com.task.money.domain.request;

import com.task.money.data.bean.UploadAppBean;
import com.task.money.data.repository.UserRepository;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class UploadAppRequest extends BaseRequest {

    @NotNull
    private final UserRepository repository = new UserRepository();

    /**
     * 上传app应用信息
     */
    @NotNull
    public final Flow<UploadAppBean> uploadApp(@NotNull String data) {
        return repository.getAppUploadInfo(data);
    }
}
