/*
 * Parses a JSON-form referrer, URL-decoding it first when needed. The source comes from "pub", the
 * campaign from "subpub", and getCode always returns 60001.
 */
package com.task.money.feature.channel.logic.parser;

import android.text.TextUtils;

import com.task.money.feature.channel.logic.PublishHelper;
import com.task.money.feature.channel.logic.i.AbstractReferrerParams;
import com.task.money.feature.channel.utils.UrlUtils;

import java.util.Map;

public class PubParams extends AbstractReferrerParams {
    public PubParams(String referrer) {
        super(referrer);
    }

    @Override
    public String getSource() {
        return get("pub");
    }

    @Override
    public String getCampaign() {
        return get("subpub");
    }

    @Override
    public Map<String, String> parseParams() {
        // An empty referrer yields null, which leaves the cache unloaded, so it is parsed again on
        // the next call.
        if (TextUtils.isEmpty(rawReferrer)) {
            return null;
        }
        // Text not wrapped in braces is URL-decoded, and the decoded string replaces rawReferrer,
        // so after the first lookup getRawReferrer returns the decoded form.
        if (!(rawReferrer.startsWith("{") && rawReferrer.endsWith("}"))) {
            rawReferrer = UrlUtils.urlDecode(rawReferrer);
        }
        return UrlUtils.parseJsonParams(rawReferrer, true, PublishHelper.getSources());
    }

    @Override
    public int getCode() {
        return 60001;
    }



}
