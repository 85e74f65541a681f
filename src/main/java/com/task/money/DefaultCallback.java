/*
 * An empty class with no fields or methods; it only supplies the type.
 */
package com.task.money;

public class DefaultCallback {
}
