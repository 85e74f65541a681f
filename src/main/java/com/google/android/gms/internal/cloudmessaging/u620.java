package com.google.android.gms.internal.cloudmessaging;

/**
 * Member-less interface; u781 implements it and u782 hands out an instance typed as it.
 */
public interface u620 {}
