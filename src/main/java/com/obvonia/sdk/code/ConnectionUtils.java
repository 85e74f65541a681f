/*
 * Disconnects an HttpURLConnection, ignoring null and logging instead of rethrowing any exception.
 */
package com.obvonia.sdk.code;

import java.net.HttpURLConnection;

public final class ConnectionUtils {
	
	public static void disconnectQuietly(HttpURLConnection conn) {
		if (null == conn) return;
		try {
			conn.disconnect();
		} catch (Exception e) {
			Logger2.logException(e);
		}
	}
}
