/*
 * Parses an '&'-separated query-style referrer. The source is "utm_source", or the "youtubeads"
 * marker when that is empty, and the campaign is "utm_campaign". The code reported by getCode is
 * whatever the creator passes in.
 */
package com.task.money.feature.channel.logic.parser;

import android.text.TextUtils;

import com.task.money.feature.channel.logic.PublishHelper;
import com.task.money.feature.channel.logic.i.AbstractReferrerParams;
import com.task.money.feature.channel.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class UtmParams extends AbstractReferrerParams {

    /**
     * Set once by the constructor and returned unchanged by getCode.
     */
    private int code;

    public UtmParams(int code, String referrer) {
        super(referrer);
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getSource() {
        // If utm_source is missing or empty, the "youtubeads" entry is used, so a referrer
        // containing that word anywhere reports "youtubeads" as its source.
        String utmSource = get("utm_source");
        return TextUtils.isEmpty(utmSource) ? get("youtubeads") : utmSource;
    }

    @Override
    public String getCampaign() {
        return get("utm_campaign");
    }

    @Override
    public Map<String, String> parseParams() {
        if (TextUtils.isEmpty(rawReferrer)) {
            return null;
        }
        rawReferrer = rawReferrer;
        String deCodeString = rawReferrer;
        if (UrlUtils.isBareValue(rawReferrer)) {
            deCodeString = UrlUtils.urlDecode(rawReferrer);
        }
        Map<String, String> result = UrlUtils.parseParams(deCodeString, '&', '=', true, PublishHelper
                .getSources());
        String youtubeads = "";
        // referrer 中含 youtubeads 时补充该标记
        if (rawReferrer.contains("youtubeads")) {
            youtubeads = "youtubeads";
        }
        if (!TextUtils.isEmpty(youtubeads)) {
            // When parsing returns null, a new map is created so the marker is still recorded, and
            // put overwrites any "youtubeads" value already parsed.
            if (result == null) {
                result = new HashMap<>();
            }
            result.put("youtubeads", youtubeads);
        }
        return result;
    }
}
