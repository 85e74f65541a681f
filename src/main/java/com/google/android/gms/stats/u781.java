/*
 * Empty implementation of the nested interface u780.u58f, adding no members.
 */
package com.google.android.gms.stats;

public final class u781 implements u780.u58f {}
