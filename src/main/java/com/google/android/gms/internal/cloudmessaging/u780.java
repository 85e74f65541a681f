package com.google.android.gms.internal.cloudmessaging;

/**
 * Empty class serving as the parameter type of u781's public constructor.
 */
public final class u780 {}
