/*
 * Receives the result of a signin request: onSuccess gets a SigninEntity subtype, and onFailure
 * gets the exception.
 */
package com.task.money.feature.activation.publish.config;

import com.task.money.feature.activation.publish.entity.SigninEntity;
import com.task.money.library.base.entity.BaseRequestEntity;

public interface SigninCallback<T extends SigninEntity> extends RequestCallback<BaseRequestEntity<T>> {

    void onSuccess(T t);

    void onFailure(Exception e);

}
