/*
 * Holds the withdraw request and three live holders for the withdraw detail, status and progress.
 * fetchWithdrawDetail runs the request's detail call for a page and routes its result into
 * withdrawDetail, bound to this ViewModel's scope. In this class the status and progress holders
 * are only handed out through their getters.
 */
package com.task.money.ui.state;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.task.money.data.bean.withdraw.WithdrawDetail;
import com.task.money.data.bean.withdraw.WithdrawProgress;
import com.task.money.data.bean.withdraw.WithdrawStatus;
import com.task.money.domain.request.WithdrawRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import lib.basic.data.binder.DataBinder;
import lib.basic.ext.FlowExtKt;
import lib.basic.ext.live.LiveProgress;
import lib.basic.ext.live.LiveResult;

public final class WithdrawViewModel extends ViewModel {

    private final WithdrawRequest withdrawRequest = new WithdrawRequest();

    // 提现详情结果
    private final LiveResult<WithdrawDetail> withdrawDetail = new LiveResult<>();

    // 提现状态
    private final LiveResult<WithdrawStatus> withdrawStatus = new LiveResult<>();

    // 提现进度
    private final LiveProgress<WithdrawProgress> withdrawProgress = new LiveProgress<>();

    @NotNull
    public final LiveResult<WithdrawDetail> getWithdrawDetail() {
        return withdrawDetail;
    }

    @NotNull
    public final LiveProgress<WithdrawProgress> getWithdrawProgress() {
        return withdrawProgress;
    }

    @NotNull
    public final LiveResult<WithdrawStatus> getWithdrawStatus() {
        return withdrawStatus;
    }

    @NotNull
    public final WithdrawRequest getWithdrawRequest() {
        // Returns the ViewModel's own request instance, not a new one.
        return withdrawRequest;
    }

    /**
     * 获取提现详情
     *
     * @param pageId 页面ID
     */
    @NotNull
    public final DataBinder<WithdrawDetail> fetchWithdrawDetail(@Nullable String pageId) {
        // pageId is passed through as given, null included. Each call binds a fresh detail flow
        // into the same withdrawDetail holder, which the getter exposes.
        return DataBinder.bind(FlowExtKt.collectTo(withdrawRequest.getWithdrawDetail(pageId), withdrawDetail),
                ViewModelKt.getViewModelScope(this), null);
    }

}
