/*
 * Base fragment holding page state used by the list fragments: a destroyed flag, a referer string
 * and a visible-time report. Each handle method calls the matching SupportFragment callback
 * through super. The create methods clear the flag, while handleDestroyView sets it and calls
 * BackgroundExecutor.cancelAll with getPageId. handleSupportVisible stores the time in seconds and
 * handleSupportInvisible reports the elapsed seconds as an on_time_page event.
 */
package com.task.money.feature.base.publish.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.task.money.feature.base.publish.HostProvider;
import com.task.money.library.base.utils.concurrent.BackgroundExecutor;

import me.yokeyword.fragmentation.SupportFragment;

public class BasePageFragment extends SupportFragment {

    /**
     * Seconds since the epoch at the last handleSupportVisible call.
     */
    public long visibleTime;
    private String prePageReferer;
    private String referer;
    private boolean destroyed;

    /**
     * 设置前一页的referer
     */
    public static void setPrePageReferer(Bundle bundle, String prePageReferer) {
        // Must go into the arguments bundle before the fragment reads them, since
        // getPrePageReferer reads once and caches the value.
        bundle.putString("prePageReferer", prePageReferer);
    }

    /**
     * 页面是否销毁
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 获得当前页面的唯一id
     * runtime期间唯一
     */
    public String getPageId() {
        return toString();
    }

    /**
     * 当前页面的referer
     */
    public String getReferer() {
        // Built once and cached, so later changes to getRefererSuffix are not seen. Prefix "home"
        // with suffix "list" gives "home_list", an empty prefix gives "list", and an empty suffix
        // gives "home".
        if (referer == null) {
            String prePage = getPrePageReferer();
            prePage = TextUtils.isEmpty(prePage) ? prePage :
                    new StringBuilder(prePage)
                            .append(TextUtils.isEmpty
                                    (getRefererSuffix()) ? "" : "_")
                            .toString(); 
            referer = new StringBuilder(prePage).append(getRefererSuffix()).toString();
        }
        return referer;
    }

    /**
     * 获得上一个页面的referer
     * 注意：必须在fragment创建之前，放入参数
     */
    public String getPrePageReferer() {
        if (prePageReferer == null) {
            if (getArguments() != null) {
                // getString with a default returns "" when the key is absent, so this field is
                // never left null.
                prePageReferer = getArguments()
                        .getString("prePageReferer", "");
            } else {
                prePageReferer = "";
            }
        }
        return prePageReferer;
    }

    /**
     * 获取当前页面需要添加到refer的字段
     */
    public String getRefererSuffix() {
        return "";
    }

    public void handleConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void handleCreate(@Nullable Bundle savedInstanceState) {
        destroyed = false;
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View handleCreateView(LayoutInflater inflater, @Nullable ViewGroup container, 
                                 @Nullable Bundle savedInstanceState) {
        destroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void handleDestroyView() {
        destroyed = true;
        // Cancellation runs before super.onDestroyView, keyed by the same getPageId string.
        BackgroundExecutor.cancelAll(getPageId());
        super.onDestroyView();
    }

    public void handleSupportInvisible() {
        super.onSupportInvisible();
        if (isReportEnabled()) {
            long now = System.currentTimeMillis() / 1000;
            //时长
            long time = now - visibleTime;
            HostProvider.event("on_time_page")
                    .putString("on_time", String.valueOf(time))
                    .putString("referer", getReferer())
                    .apply();
        }
    }

    public void handleSupportVisible() {
        super.onSupportVisible();
        visibleTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Subclasses return false to skip the on_time_page event.
     */
    public boolean isReportEnabled() {
        return true;
    }

    public void handleViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        destroyed = false;
        super.onViewCreated(view, savedInstanceState);
    }

    public interface OnSizeChangedListener {

        void onSizeChanged(int w, int h);
    }
}
