package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA OAID SDK's entry point (vendor AAR, not served): a device with no OAID
 * service. The certificate is never accepted and InitSdk answers "device not supported", so its
 * caller reports no id.
 */
public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20220815;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return InfoCode.DEVICE_NOT_SUPPORTED;
    }
}
