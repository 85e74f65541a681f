/*
 * Stand-in for the app's native environment check (com.task.money.safecheck.utils.SecurityCheck,
 * backed by a native library that is not in the tree). RequestParams.addUserParams sends its answer
 * as the "native suspicious" digit (100) of the "suspect" parameter. Without the native library no
 * probe runs, so it reports nothing suspicious.
 */
package com.task.money.safecheck.utils;

public final class SecurityCheck {

    private SecurityCheck() {
    }

    public static boolean isSuspicious() {
        return false;
    }
}
