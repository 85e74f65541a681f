/*
 * Empty class; u797's constructor accepts one as a parameter it never reads.
 */
package com.google.android.gms.auth.api.signin.internal;

public final class u796 {
}
