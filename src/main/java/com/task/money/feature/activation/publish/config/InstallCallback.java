/*
 * Receives the result of an install request: onSuccess gets a DidEntity subtype, and onFailure
 * gets the exception.
 */
package com.task.money.feature.activation.publish.config;

import com.task.money.feature.activation.publish.entity.DidEntity;
import com.task.money.library.base.entity.BaseRequestEntity;

public interface InstallCallback<T extends DidEntity> extends RequestCallback<BaseRequestEntity<T>> {

    void onSuccess(T t);

    void onFailure(Exception e);

}
