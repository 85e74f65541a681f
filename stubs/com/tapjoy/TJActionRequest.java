/*
 * Stand-in for a Tapjoy purchase/reward request (not served); the app only receives it.
 */
package com.tapjoy;

public interface TJActionRequest {
}
