/*
 * Declares three lifecycle notifications: onStart, onConfigured (which receives an
 * ActivationConfig) and onStop.
 */
package com.task.money.feature.activation.publish;

import com.task.money.feature.activation.publish.config.ActivationConfig;

public interface ActivationListener {

    void onStart();

    void onConfigured(ActivationConfig config);

    void onStop();
}
