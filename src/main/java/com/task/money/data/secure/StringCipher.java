/*
 * Contract for two string transforms, encryptKey and decryptKey; each takes a non-null string and
 * may return null.
 */
package com.task.money.data.secure;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StringCipher {
    @Nullable
    String encryptKey(@NotNull String key);

    @Nullable
    String decryptKey(@NotNull String key);
}
