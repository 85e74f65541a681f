/*
 * Wraps another Callback2 and turns up to maxRetries errors into retries. When an error's tag is a
 * JsonResponseCallback, its prepare() is called instead of reporting the error. Once the allowance
 * is spent, errors go on to the wrapped callback. Successes are forwarded as they arrive, and
 * nothing happens on either path when the wrapped callback is null.
 */
package com.task.money.feature.network.utils;

import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.feature.network.publish.JsonResponseCallback;

public class RetryCallback<T> implements HttpRequest.Callback2<T> {
    private HttpRequest.Callback2<T> callback;
    private int retryCount;
    private int maxRetries;
    public RetryCallback(int cnt, HttpRequest.Callback2<T> callback){
      this.maxRetries = cnt;
      this.callback = callback;
    }

    @Override
    public void onError(Exception exception, Object tag) {
        if(callback!=null){
            if(retryCount < maxRetries){
                // The counter rises for every error below the limit, even when the tag cannot be
                // retried and the error is forwarded at once. It is never reset, so the allowance
                // covers the callback's whole life.
                retryCount++;
                if(tag instanceof JsonResponseCallback){
                  ((JsonResponseCallback) tag).prepare();
                }else{
                   callback.onError(exception,tag);
                }
            }else{
                callback.onError(exception,tag);
            }
        }
    }
    @Override
    public void onSuccess(T result, Object tag, boolean flag) {
        if(callback!=null){
            callback.onSuccess(result, tag, flag);
        }
    }
}
