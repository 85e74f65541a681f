/*
 * Builds the request that fetches a device id, using api code 50000 so that RequestFactory picks
 * the config's did path and the did parameter set.
 */
package com.task.money.feature.activation.request;

import com.task.money.feature.activation.publish.entity.DidEntity;
import com.task.money.feature.network.okhttp.ApiRequest;
import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.library.base.entity.BaseRequestEntity;

import java.lang.reflect.Type;

public class DidRequest extends ActivationRequest<BaseRequestEntity<DidEntity>> {

    public DidRequest(ApiRequest.Builder<BaseRequestEntity<DidEntity>> builder, Type responseType) {
        super(builder, responseType);
    }

    public static DidRequest create(HttpRequest.Callback2<BaseRequestEntity<DidEntity>> callback, Type responseType) {
        // Params are null, so only the standard parameters for code 50000 are sent.
        return new DidRequest(RequestFactory.create(50000, null, callback), responseType);
    }
}
