/*
 * Writes log lines under the AOA tag only while AoaManager.isDebug() is true. That also holds when
 * the system property debug.spinlog.enable equals "true". The property is read once, at class
 * load, through the hidden SystemProperties.get method via reflection.
 */
package com.obvonia.sdk.code;

import android.util.Log;

import com.obvonia.sdk.AoaManager;

import java.lang.reflect.Method;

public final class Logger2 {
	private static final String TAG = "AOA";
	public static boolean enabled;

	static {
		boolean s = false;
		try {
			Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			Method method = systemProperties.getMethod("get", String.class, String.class);
			// Any value other than exactly "true" leaves the switch off.
			s = "true".equals((String) method.invoke(null, "debug.spinlog.enable", ""));
		} catch (Exception e) {
			// Uses Log directly, so this warning prints regardless of the debug switch.
			Log.w(TAG, "get prop error: " + e.getMessage());
		}
		enabled = s;
	}
	
	public static void logDebug(String msg) {
		if (AoaManager.isDebug()) {
			Log.d(TAG, msg);
		}
	}
	
	public static void logInfo(String msg) {
		if (AoaManager.isDebug()) {
			Log.i(TAG, msg);
		}
	}
	
	public static void logException(Throwable th) {
		if (AoaManager.isDebug()) {
			Log.e(TAG, Log.getStackTraceString(th));
		}
	}
	
	public static void logWarn(String msg) {
		if (AoaManager.isDebug()) {
			Log.w(TAG, msg);
		}
	}
	
	public static void logError(String msg) {
		if (AoaManager.isDebug()) {
			Log.e(TAG, msg);
		}
	}

	public static void logCollectError(Throwable th) {
		if (AoaManager.isDebug()) {
			Log.e(TAG, "Failed collecting ivc data " + Log.getStackTraceString(th));
		}
	}
}
