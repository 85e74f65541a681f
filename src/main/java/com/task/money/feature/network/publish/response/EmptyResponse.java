/*
 * Type with no fields, for replies whose data holds nothing.
 */
package com.task.money.feature.network.publish.response;

public class EmptyResponse {
}
