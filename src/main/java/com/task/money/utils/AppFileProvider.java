package com.task.money.utils;

import androidx.core.content.FileProvider;

/**
 * Custom FileProvider used by the app.
 */
public final class AppFileProvider extends FileProvider { }
