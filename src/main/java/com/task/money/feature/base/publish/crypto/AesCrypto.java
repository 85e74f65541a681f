package com.task.money.feature.base.publish.crypto;

import com.task.money.feature.base.host.StringResolver;

import io.github.prototypez.appjoint.AppJoint;

/**
 * The host's AES string cipher, used for payloads the features send and for data fields they
 * receive.
 */
public final class AesCrypto {

    private AesCrypto() {
    }

    public static StringResolver getService() {
        return AppJoint.service(StringResolver.class);
    }

    public static String encrypt(String value) {
        return getService().encryptKey(value);
    }
}
