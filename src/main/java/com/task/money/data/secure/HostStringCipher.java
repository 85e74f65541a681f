/*
 * Implements StringCipher by handing each key to SecureCipher.INSTANCE: encryptKey returns
 * encryptWithTableKey's result and decryptKey returns decryptByTable's, unchanged and possibly
 * null.
 */
package com.task.money.data.secure;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HostStringCipher implements StringCipher {
    @Nullable
    @Override
    public String encryptKey(@NotNull String key) {
        return SecureCipher.INSTANCE.encryptWithTableKey(key);
    }

    @Nullable
    @Override
    public String decryptKey(@NotNull String key) {
        return SecureCipher.INSTANCE.decryptByTable(key);
    }
}
