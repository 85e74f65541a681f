/*
 * Declares an empty final class with no fields or methods.
 */
package com.task.money.utils.ktx;

public final class KtxPlaceholder {
}
