/*
 * Stand-in for the Aliyun device-risk SDK's token answer (not served): a result code (10000 = ok)
 * and the token.
 */
package net.security.device.api;

public final class SecurityToken {
    public int code;
    public String token;
}
