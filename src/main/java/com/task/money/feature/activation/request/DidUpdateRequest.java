/*
 * Builds the request under api code 50001, which RequestFactory sends to the config's install path
 * with the update parameter set, expecting a DidEntity back.
 */
package com.task.money.feature.activation.request;

import com.task.money.feature.activation.publish.entity.DidEntity;
import com.task.money.feature.network.okhttp.ApiRequest;
import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.library.base.entity.BaseRequestEntity;

import java.lang.reflect.Type;

public class DidUpdateRequest extends ActivationRequest<BaseRequestEntity<DidEntity>> {

    public DidUpdateRequest(ApiRequest.Builder<BaseRequestEntity<DidEntity>> builder, Type responseType) {
        super(builder, responseType);
    }

    public static DidUpdateRequest create(HttpRequest.Callback2<BaseRequestEntity<DidEntity>> callback, Type responseType) {
        // Null params means no extra entries are merged on top of getUpdateParams.
        return new DidUpdateRequest(RequestFactory.create(50001, null, callback), responseType);
    }
}
