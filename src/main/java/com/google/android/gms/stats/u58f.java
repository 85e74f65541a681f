/*
 * Annotation with SOURCE retention, so the compiler discards it and it leaves no trace in class
 * files.
 */
package com.google.android.gms.stats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface u58f {}
