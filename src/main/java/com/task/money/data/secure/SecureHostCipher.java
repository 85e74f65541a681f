/*
 * Implements StringResolver by passing each input to SecureCipher.INSTANCE: normalize returns
 * decryptByIndex's result and encryptKey returns encryptWithCurrentKey's, unchanged and possibly
 * null, with no state of its own.
 */
package com.task.money.data.secure;

import com.task.money.feature.base.host.StringResolver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecureHostCipher implements StringResolver {
    @Nullable
    @Override
    public String normalize(@NotNull String input) {
        return SecureCipher.INSTANCE.decryptByIndex(input);
    }

    @Nullable
    @Override
    public String encryptKey(@NotNull String key) {
        return SecureCipher.INSTANCE.encryptWithCurrentKey(key);
    }
}
