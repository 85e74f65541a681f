/*
 * Sends a string through the upload request and routes the response into uploadResult. start
 * supplies the FCM token stored in AppPrefs as that string.
 */
package com.task.money.ui.state;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.task.money.data.bean.UploadAppBean;
import com.task.money.domain.request.UploadAppRequest;
import com.task.money.utils.AppPrefs;

import lib.basic.data.binder.DataBinder;
import lib.basic.ext.FlowExtKt;
import lib.basic.ext.live.LiveResult;

public final class UploadViewModel extends ViewModel {
    private final UploadAppRequest request = new UploadAppRequest();

    private final LiveResult<UploadAppBean> uploadResult = new LiveResult<>();

    public final DataBinder<UploadAppBean> upload(String content) {
        // collectTo feeds the request's flow into uploadResult, and the binder is given
        // viewModelScope, which is cancelled when this ViewModel is cleared.
        return DataBinder.bind(FlowExtKt.collectTo(request.uploadApp(content), uploadResult),
                ViewModelKt.getViewModelScope(this), null);
    }

    /**
     * Splash calls this once the GAID is known: the stored push token (ftk) is reported.
     */
    public final DataBinder<UploadAppBean> start() {
        return upload(AppPrefs.INSTANCE.getFcmToken());
    }

}
