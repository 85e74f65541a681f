/*
 * Marker annotation with source retention, so it is absent from class files and reflection.
 */
package com.task.money.library.base.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceRetentionMarker {}
