/*
 * Read access to parsed referrer values, source, campaign and the unparsed referrer.
 */
package com.task.money.feature.channel.logic.i;

public interface ReferrerParams {

    String get(String key);

    String getSource();

    String getCampaign();

    String getRawReferrer();
}
