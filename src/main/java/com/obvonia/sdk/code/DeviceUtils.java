package com.obvonia.sdk.code;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts for the request envelope built by AoaApi.
 */
public final class DeviceUtils {

    /**
     * The Facebook attribution id is asked for only when its provider is installed.
     */
    public static boolean isAttributionAllowed(Context context) {
        return context.getPackageManager().resolveContentProvider("com.facebook.katana.provider.AttributionIdProvider", 0) != null;
    }

    public static boolean canExecute(String path) {
        return new File(path).canExecute();
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    /**
     * Total memory in bytes from /proc/meminfo, or 0 when it can't be read.
     */
    public static long getRamInfo() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("\\D+", "")) * 1024;
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return 0;
    }

    /**
     * A VPN shows as an up tunnel or point-to-point interface.
     */
    public static boolean isVpnActive() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = nif.getName();
                if (nif.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return false;
    }
}
