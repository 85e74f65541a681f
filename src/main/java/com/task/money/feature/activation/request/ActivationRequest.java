/*
 * Base for the activation calls: it wraps a configured ApiRequest builder and lets each subclass
 * fix the Type that the JSON response is parsed into.
 */
package com.task.money.feature.activation.request;

import com.task.money.feature.network.okhttp.ApiRequest;
import com.task.money.feature.network.publish.JsonResponseCallback;

import java.lang.reflect.Type;

public class ActivationRequest<T> extends JsonResponseCallback<T> {
    private Type responseType;

    public ActivationRequest(ApiRequest.Builder<T> builder, Type responseType) {
        super(builder);
        this.responseType = responseType;
    }

    @Override
    public boolean isEncryptEnabled() {
        return super.isEncryptEnabled();
    }

    @Override
    public Type getResponseType() {
        // A null type passed to the constructor falls back to the parent's response type.
        return responseType != null ? responseType : super.getResponseType();
    }
}
