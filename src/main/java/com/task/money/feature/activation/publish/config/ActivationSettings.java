/*
 * Supplies endpoint URLs, two timeouts and a did string through plain getters. Implementations
 * decide every value; nothing here computes any of them.
 */
package com.task.money.feature.activation.publish.config;

public interface ActivationSettings {

    String getVersionUrl();

    String getConfigUrl();

    String getStatusUrl();

    String getApiUrl();

    String getLogUrl();

    long getConnectTimeout();

    long getReadTimeout();

    String getUploadUrl();

    String getSigninUrl();

    String getDidUrl();

    String getInstallUrl();

    String getDid();

    String getReportUrl();

}
