/*
 * Parses referrers written as key=value pairs separated by backticks, optionally URL-encoded and
 * prefixed with "NMTP:". The source is read from "pub", the campaign from "subpub", and getCode
 * always returns 60000.
 */
package com.task.money.feature.channel.logic.parser;

import android.text.TextUtils;

import com.task.money.feature.channel.logic.PublishHelper;
import com.task.money.feature.channel.logic.i.AbstractReferrerParams;
import com.task.money.feature.channel.utils.UrlUtils;

import io.github.prototypez.appjoint.core.ServiceProvider;

import java.util.Map;

@ServiceProvider
public class NmtpParams extends AbstractReferrerParams {
    public NmtpParams(String rawReferrer) {
        super(rawReferrer);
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
        // An empty referrer yields null, so get returns null and ensureLoaded tries again on the
        // next call.
        if (TextUtils.isEmpty(rawReferrer)) {
            return null;
        }
        String deCodeString = rawReferrer;
        // Decoding happens only when UrlUtils.isBareValue accepts the text, and only a local copy
        // is decoded; rawReferrer keeps its original value.
        if(UrlUtils.isBareValue(rawReferrer)) {
            deCodeString = UrlUtils.urlDecode(rawReferrer);
        }
        // Only the leading "NMTP:" is cut. Example: "NMTP:pub=a`subpub=b" becomes "pub=a`subpub=b".
        if (deCodeString.startsWith("NMTP:")) {
            deCodeString = deCodeString.substring("NMTP:".length());
        }
        // Pairs are split on the backtick and keys from values on '='; the remaining two arguments
        // are passed to UrlUtils.parseParams as given.
        return UrlUtils.parseParams(deCodeString, '`', '=', true, PublishHelper.getSources());
    }

    @Override
    public int getCode() {
        return 60000;
    }

}
