/*
 * Callback taking a throwable, a throwable with optional text, or plain text.
 */
package com.task.money.feature.network.publish.config;

import androidx.annotation.Nullable;

public interface ErrorReporter {

    void report(Throwable e);

    void reportException(Throwable e, @Nullable String info);

    void report(String info);
}
