/*
 * Holds a raw referrer string and parses it lazily into a key-value map through the subclass's
 * parseParams; lookups read that cached map.
 */
package com.task.money.feature.channel.logic.i;

import android.text.TextUtils;

import java.util.Map;

public abstract class AbstractReferrerParams implements ReferrerInfo {

    public String rawReferrer;
    private Map<String, String> cache;

    public AbstractReferrerParams(String rawReferrer){
        this.rawReferrer = rawReferrer;
    }

    @Override
    public String get(String key) {
        // Parsing is triggered before the key check, so even a call with an empty key loads the
        // cache.
        ensureLoaded();
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return cache == null ? null : cache.get(key);
    }


    @Override
    public void ensureLoaded() {
        // A null or empty map counts as not loaded, so a referrer that parses to nothing is parsed
        // again on every call.
        if (cache == null || cache.isEmpty()) {
            cache = parseParams();
        }
    }

    @Override
    public String getRawReferrer() {
        return rawReferrer;
    }

    public abstract Map<String,String> parseParams();

}
