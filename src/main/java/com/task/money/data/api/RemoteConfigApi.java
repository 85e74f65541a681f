/*
 * Declares the single remote-config endpoint under ApiHost.RemoteConfig, which returns a Flow of
 * RemoteBean.
 */
package com.task.money.data.api;

import com.task.money.data.bean.RemoteBean;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ApiService(service = ApiHost.RemoteConfig)
public interface RemoteConfigApi {

    /**
     * getRemote$default fills section_utimes with "" when bit 1 is set and throws if the trailing
     * object is non-null.
     */
    public final static /* synthetic */ class DefaultImpls {
        public static /* synthetic */ Flow getRemote$default(RemoteConfigApi remoteConfigApi, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRemote");
            }
            if ((i & 1) != 0) {
                str = "";
            }
            return remoteConfigApi.getRemote(str);
        }
    }

    /**
     * 接口功能：获取远程配置
     * 接口路径：/api/appconfig/config/get
     * 参数：
     * section_utimes	:可为空字符串
     */
    @FormUrlEncoded
    @POST("appconfig/config/get")
    @NotNull
    Flow<RemoteBean> getRemote(@Field("section_utimes") @NotNull String section_utimes);
}
