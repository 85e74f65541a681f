/*
 * Mutable pair of ints, both starting at zero.
 */
package com.obvonia.sdk.code;

public final class IntPair {
	public int second, first;

	public IntPair() {
		second = 0;
		first = 0;
	}
}
