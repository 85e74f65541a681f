package com.task.money.feature.network.okhttp;

import android.net.Uri;

import java.util.Map;

/**
 * A URL query from params, values URL-encoded, e.g. {a=1, b=x y} gives "a=1&b=x%20y". Null keys
 * and values are skipped; null or no params give "".
 */
public final class QueryBuilder {

    private QueryBuilder() {
    }

    public static String build(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getKey() != null && param.getValue() != null) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }
}
