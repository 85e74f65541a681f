/*
 * Integer constants for the init lifecycle kept in the reporter's sdkState, plus a helper that
 * maps them to readable names. Values outside 1 to 4 map to the string "null".
 */
package com.obvonia.sdk.code;

public final class InitStates {

    public static final int STATE_NOT_INIT = 1;
    public static final int STATE_INIT_PENDING = 2;
    public static final int STATE_INIT_SUCCESS = 3;
    public static final int STATE_INIT_FAILED = 4;

    public static String stateName(int state) {
        if (STATE_NOT_INIT == state) {
            return "NOT_INIT";
        } else if (STATE_INIT_PENDING == state) {
            return "INIT_PENDING";
        } else if (STATE_INIT_SUCCESS == state) {
            return "INIT_SUCCESS";
        } else if (STATE_INIT_FAILED == state) {
            return "INIT_FAILED";
        } else {
            return "null";
        }
    }
}
