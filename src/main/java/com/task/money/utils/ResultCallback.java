/*
 * Reports whether an operation succeeded, through two methods with no arguments.
 */
package com.task.money.utils;

public interface ResultCallback {
    void onSuccess();

    void onFailure();
}
