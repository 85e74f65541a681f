package com.task.money.feature.base.host;

import android.content.Context;

/**
 * What the host app gives the features: its context and its string cipher.
 */
public interface AppEnvironment {
    Context getContext();

    StringResolver getStringResolver();
}
