package com.task.money.feature.base.host;

/**
 * The host's string cipher: normalize turns a protected string back into plain text, encryptKey
 * protects one.
 */
public interface StringResolver {
    String normalize(String input);

    String encryptKey(String key);
}
