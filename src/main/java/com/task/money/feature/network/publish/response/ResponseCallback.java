/*
 * Retrofit callback that sorts outcomes into two hooks. A 2xx reply with a body and status 1 calls
 * handleSuccess with the data, which may be null. A status other than 1 calls handleFailure(true,
 * status, msg). A non-2xx reply or an empty body calls handleFailure(false, HTTP code, HTTP
 * message). A transport failure calls handleFailure(false, -1, the throwable's message).
 */
package com.task.money.feature.network.publish.response;

import com.task.money.feature.base.publish.log.PLogFacade;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<ApiResponse<T>> {

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        if (response.isSuccessful() && response.body() != null) {
            ApiResponse<T> body = response.body();

            if (body.isSuccess()) {
                T data = body.getData();
                handleSuccess(data);
            } else {
                PLogFacade.error("ResponseCallback", "Server return error, status: %d", body.getStatus());
                handleFailure(true, body.getStatus(), body.getMessage());
            }
        } else {
            handleFailure(false, response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        PLogFacade.debug("ResponseCallback", "onFailure: %s", t.getLocalizedMessage());
        handleFailure(false, -1, t.getLocalizedMessage());
    }

    public abstract void handleSuccess(T data);
    public abstract void handleFailure(boolean isServerError, int status, String message);
}
