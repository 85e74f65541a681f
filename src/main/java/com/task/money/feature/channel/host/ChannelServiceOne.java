/*
 * Adds no methods; gives one Attribution implementation its own AppJoint lookup type.
 */
package com.task.money.feature.channel.host;

public interface ChannelServiceOne extends com.task.money.feature.channel.logic.i.Attribution {
}
