/*
 * Empty interface with no members; nothing in it needs implementing.
 */
package com.task.money.feature.activation.common;

public interface ActivationMarker {
}
