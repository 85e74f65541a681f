/*
 * Holds fixed build values for the activation module. Each field is a compile-time constant, so
 * code that reads it inlines the value.
 */
package com.task.money.feature.activation;

/**
 * Build constants of the activation module.
 */
public final class ActivationConstants {

    @Deprecated
    public static final String PACKAGE_NAME = "com.task.money.feature.activation";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
