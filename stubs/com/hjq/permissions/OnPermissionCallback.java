/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.github.getActivity:XXPermissions, JitPack
 * only, not served here): the result of a permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** allGranted is true when every asked permission was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** never is true when a denied permission can no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
