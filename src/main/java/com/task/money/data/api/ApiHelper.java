/*
 * An empty final class with no members or behaviour.
 */
package com.task.money.data.api;

public final class ApiHelper {
}
