package com.bun.miitmdid.core;

/**
 * Stand-in for the MSA OAID SDK's result codes (vendor AAR, not served). Its presence is how the
 * caller detects the SDK; only the code the stand-in answers is named.
 */
public class InfoCode {
    public static final int DEVICE_NOT_SUPPORTED = 1008612;
}
