/*
 * Declares no methods; its type argument only tags the response type a callback handles.
 */
package com.task.money.feature.activation.publish.config;

public interface RequestCallback<T> {
}
