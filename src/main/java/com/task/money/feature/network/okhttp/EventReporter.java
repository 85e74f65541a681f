/*
 * Callback that receives a request's root, path and cost.
 */
package com.task.money.feature.network.okhttp;

public interface EventReporter {

    public void report(String root, String path, double cost);
}
