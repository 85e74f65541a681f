/*
 * Holds an int code and a byte array, starting as 0 and null.
 */
package com.obvonia.sdk.code;

public final class ResponsePayload {
	public int code;
	public byte[] bytes;

	public ResponsePayload() {}
}
