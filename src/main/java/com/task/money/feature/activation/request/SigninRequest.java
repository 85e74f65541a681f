/*
 * Builds the sign-in call under api code 50002, which RequestFactory routes to the config's
 * sign-in path with the sign-in parameters; the reply is parsed as a SigninEntity.
 */
package com.task.money.feature.activation.request;

import com.task.money.feature.activation.publish.entity.SigninEntity;
import com.task.money.feature.network.okhttp.ApiRequest;
import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.library.base.entity.BaseRequestEntity;

import java.lang.reflect.Type;

public class SigninRequest extends ActivationRequest<BaseRequestEntity<SigninEntity>> {

    public SigninRequest(ApiRequest.Builder<BaseRequestEntity<SigninEntity>> builder, Type responseType) {
        super(builder, responseType);
    }

    public static SigninRequest create(HttpRequest.Callback2<BaseRequestEntity<SigninEntity>> callback, Type responseType) {
        // No caller params, so the request carries only the getSigninParams values.
        return new SigninRequest(RequestFactory.create(50002, null, callback), responseType);
    }
}
