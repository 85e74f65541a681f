/*
 * Empty final class with no members; nothing in it runs.
 */
package com.google.android.gms.internal.auth;

public final class u78d {
}
