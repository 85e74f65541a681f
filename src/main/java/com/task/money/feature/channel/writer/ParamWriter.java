/*
 * Receives one parameter key and its value per write call.
 */
package com.task.money.feature.channel.writer;

public interface ParamWriter {
    void write(String paramKey, String paramValue);
}
