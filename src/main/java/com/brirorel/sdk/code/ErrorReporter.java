package com.brirorel.sdk.code;

/**
 * Where the SDK's caught exceptions go: logged with their stack trace.
 */
public class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable t) {
        SdkLog.error("BriroRel caught: " + t, t);
    }
}
