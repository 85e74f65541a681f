/*
 * Converts channel data between parameter strings, JSON and URLs. parseParams and parseJsonParams
 * build maps, can URL-decode each value, and pass it to applyResolvers, which lets the first
 * ChannelValueSource whose name prefixes the value rewrite it. mergeUrlParams and
 * appendQueryParams rebuild a URL from its scheme, authority, path and fragment. They either pack
 * new pairs into one encoded referrer value or append them to the query, and both let
 * wrapWithPrefix rewrite values through a ParamResolver. joinMap and toJsonString flatten maps,
 * and urlEncode and urlDecode wrap the UTF-8 codecs.
 */
package com.task.money.feature.channel.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.task.money.feature.channel.publish.ChannelValueSource;
import com.task.money.feature.channel.publish.ParamResolver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class UrlUtils {

    /**
     * Only the first source whose name prefixes the value is used: the prefix is stripped and the
     * remainder resolved, so with a source named "s:" the value "s:abc" becomes
     * resolveChannel("abc"). A null list or no match returns the value unchanged, an exception
     * keeps the original value, and a null result from the source is returned as is.
     */
    public static String applyResolvers(String value, List<ChannelValueSource> valueSourceList) {
        if(valueSourceList == null) {
            return value;
        }
        for(ChannelValueSource valueSource : valueSourceList) {
            if(!value.startsWith(valueSource.getName())) {
                continue;
            }
            final String pureValue = value.substring(valueSource.getName().length());
            try {
                value = valueSource.resolveChannel(pureValue);
            }catch (Exception e) {
                e.printStackTrace();
            }
            break;
        }
        return value;
    }

    /**
     * Returns the resolver's name followed by its resolution, e.g. name "p_" and resolve("v") =
     * "w" give "p_w". An empty resolution yields "", which both URL builders treat as a signal to
     * fall back to the raw value. Empty input or a null resolver returns the input.
     */
    public static String wrapWithPrefix(String value, ParamResolver resolver) {
        if(TextUtils.isEmpty(value) || resolver == null) {
            return value;
        }
        String r = resolver.resolve(value);
        if(TextUtils.isEmpty(r)) {
            return "";
        }
        return resolver.getName() + r;
    }

    /**
     * URL 参数
     * @param channelInfo 渠道信息
     * @param params 参数
     * @param resolver prefix
     * @return 带参数的 URL
     */
    public static String mergeUrlParams(String channelInfo, Map<String, String> params, ParamResolver resolver) {
        // The do/while(false) block is a breakable scope. Null or empty params, empty input or a
        // URI with no scheme each break out and return channelInfo unchanged.
        do {
            if(params == null || params.isEmpty()) {
                break;
            }

            if(TextUtils.isEmpty(channelInfo)) {
                break;
            }

            final Uri uri = Uri.parse(channelInfo);
            if(uri == null || TextUtils.isEmpty(uri.getScheme())) {
                break;
            }
            final String scheme = uri.getScheme();
            final String auth = uri.getAuthority();
            final String path = uri.getEncodedPath();
            final String fragment = uri.getEncodedFragment();
            final Set<String> paramNames = uri.getQueryParameterNames();
            final Map<String, String> oldParams = new LinkedHashMap<>();

            // Existing query parameters with an empty name or value are dropped from the rebuilt
            // URL. getQueryParameter returns the decoded first value for a repeated name.
            for(String name : paramNames) {
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                final String value = uri.getQueryParameter(name);
                if(TextUtils.isEmpty(value)) {
                    continue;
                }
                oldParams.put(name, value);
            }

            String referrerValue = "";
            final String referrerKey = "referrer";
            // A referrer entry keeps its original position or is added last with an empty value,
            // so merged pairs always have a slot. An empty slot is dropped again during the
            // rebuild if nothing was merged into it.
            if(oldParams.containsKey(referrerKey)) {
                referrerValue = oldParams.get(referrerKey);
            } else {
                oldParams.put(referrerKey, "");
            }

            // A referrer with no "=" is URL-decoded once more before new pairs are appended after
            // it. A referrer already in name=value form is extended as it is.
            if(isBareValue(referrerValue)) {
                referrerValue = UrlUtils.urlDecode(referrerValue);
            }
            for(Map.Entry<String, String> param : params.entrySet()) {
                final String name = param.getKey();
                final String value = param.getValue();
                if(TextUtils.isEmpty(name)) {
                    continue;
                }
                if(TextUtils.isEmpty(value)) {
                    continue;
                }
                final String encodedName = UrlUtils.urlEncode(name);
                // Each value may be rewritten by the resolver, and an empty rewrite falls back to
                // the original value. Names and values are encoded one by one so an "&" or "="
                // inside them cannot split the referrer's pairs.
                String v = wrapWithPrefix(value, resolver);
                if(TextUtils.isEmpty(v)) {
                    v = param.getValue();
                }
                final String encodedValue = UrlUtils.urlEncode(v);
                if(TextUtils.isEmpty(referrerValue)) {
                    referrerValue = encodedName + "=" + encodedValue;
                    continue;
                }
                referrerValue += "&" + encodedName + "=" + encodedValue;
            }
            if(TextUtils.isEmpty(referrerValue)) {
                referrerValue = "";
            } else {
                // The joined pairs are encoded again so the whole list travels as one query value.
                // With no prior referrer and {a=1, b=2}, referrer becomes "a=1&b=2" and then
                // "a%3D1%26b%3D2".
                referrerValue = UrlUtils.urlEncode(referrerValue);
            }
            String url = "";
            for(Map.Entry<String, String> pair : oldParams.entrySet()) {
                String key = UrlUtils.urlEncode(pair.getKey());
                String value = UrlUtils.urlEncode(pair.getValue());
                if(TextUtils.isEmpty(key)) {
                    continue;
                }
                // The referrer's value comes from referrerValue, which is already encoded, so it
                // is not encoded twice. Other pairs are re-encoded with URLEncoder, which turns
                // spaces into "+".
                if(referrerKey.equals(pair.getKey())) {
                    value = TextUtils.isEmpty(referrerValue) ? pair.getValue() : referrerValue;
                }
                if(TextUtils.isEmpty(value)) {
                    continue;
                }
                if(TextUtils.isEmpty(url)) {
                    url = key + "=" + value;
                    continue;
                }
                url += "&" + key + "=" + value;
            }

            final StringBuilder sb = new StringBuilder(scheme + ":");
            if(!TextUtils.isEmpty(auth)) {
                sb.append("//").append(auth);
            }
            if(!TextUtils.isEmpty(path)) {
                sb.append(path);
            }
            if(!TextUtils.isEmpty(url)) {
                sb.append("?").append(url);
            }
            if(!TextUtils.isEmpty(fragment)) {
                sb.append("#").append(fragment);
            }
            channelInfo = sb.toString();

        } while (false);
        return channelInfo;
    }


    /**
     * True for a non-empty string without "=", such as "abc"; "a=1" and "" give false.
     */
    public static boolean isBareValue(String v) {
        return !TextUtils.isEmpty(v) && !v.contains("=");
    }



    /**
     * Returns "" for a null or empty map but "{}" when every entry has an empty key or value,
     * because such entries are skipped.
     */
    public static String toJsonString(Map<String, String> params) {
        if(params == null || params.isEmpty()) {
            return "";
        }
        final JSONObject json = new JSONObject();
        for(Map.Entry<String, String> entry : params.entrySet()) {
            if(TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            try {
                json.putOpt(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    /**
     * Joins non-empty pairs without encoding, e.g. {a=1, b=2} with prefix "?", '&' and '=' gives
     * "?a=1&b=2". The prefix is added only when at least one pair survives; otherwise the result
     * is "".
     */
    public static String joinMap(Map<String, String> map, String prefix, char symConnItem, char symConnKeyValue) {
        if(map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder sb = null;
        for(Map.Entry<String, String> entry : map.entrySet()) {
            if(TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if(sb == null) {
                sb = new StringBuilder();
                sb.append(entry.getKey()).append(symConnKeyValue).append(entry.getValue());
            } else {
                sb.append(symConnItem).append(entry.getKey()).append(symConnKeyValue).append(entry.getValue());
            }
        }
        if(sb != null && !TextUtils.isEmpty(prefix)) {
            sb.insert(0, prefix);
        }
        return sb == null ? "" : sb.toString();

    }

    /**
     * Returns null for empty content or content with no key/value separator anywhere. Otherwise it
     * returns a map in first-seen order, which may be empty.
     */
    public static Map<String, String> parseParams(
            String content,
            char symConnItem,
            char symConnKeyValue,
            boolean needDecode,
            List<ChannelValueSource> valueSourceList) {
        if(TextUtils.isEmpty(content)) {
            return null;
        }
        final int indexOfKeyValueSeq = content.indexOf(symConnKeyValue);
        final int indexOfItemSeq = content.indexOf(symConnItem);
        if(indexOfKeyValueSeq < 0) {
            return null;
        }
        final ArrayList<String> items = new ArrayList<>();
        if(indexOfItemSeq >= 0) {
            // The item separator is passed to split as a regular expression. Content is split only
            // when that separator is found.
            items.addAll(Arrays.asList(content.split(String.valueOf(symConnItem))));
        } else {
            items.add(content);
        }

        final Map<String, String> map = new LinkedHashMap<>();
        for(String item : items) {
            final int index = item.indexOf(symConnKeyValue);
            // Items whose separator is missing, first or last are skipped. Only the first
            // separator splits, so "a=b=c" yields a -> "b=c".
            if(index <= 0 || (index == item.length() - 1)) {
                continue;
            }
            String name = item.substring(0, index);
            String value = item.substring(index + 1);
            if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                // Values are decoded before resolving, so source prefixes are matched against
                // decoded text. Names are lowercased, so "A=1&a=2" keeps a -> "2".
                if(needDecode) {
                    value = UrlUtils.urlDecode(value);
                }
                value = applyResolvers(value, valueSourceList);
                map.put(name.toLowerCase(), value);
            }
        }
        return map;
    }

    /**
     * Unlike parseParams, keys keep their case and the map keeps no order. Invalid JSON returns
     * null, and a JSONException after the map exists returns the entries gathered so far.
     */
    public static Map<String, String> parseJsonParams(String json, boolean needDecode,
                                                      List<ChannelValueSource> valueSourceList) {
        Map<String, String> map = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<?> it = jsonObject.keys();
            map = new HashMap<>();
            while (it.hasNext()) {
                String key = it.next().toString();
                String value;
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                value = jsonObject.getString(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                if (needDecode) {
                    value = UrlUtils.urlDecode(value);

                }
                value = applyResolvers(value, valueSourceList);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String appendQueryParams(String channelInfo, Map<String, String> params, ParamResolver resolver) {
        do {
            if(params == null || params.isEmpty()) {
                break;
            }
            if(TextUtils.isEmpty(channelInfo)) {
                break;
            }
            final Uri uri = Uri.parse(channelInfo);
            if(uri == null || TextUtils.isEmpty(uri.getScheme())) {
                break;
            }
            final String scheme = uri.getScheme();
            final String auth = uri.getAuthority();
            final String path = uri.getEncodedPath();
            final String query = uri.getEncodedQuery();
            final String fragment = uri.getEncodedFragment();

            String url = query;

            for(Map.Entry<String, String> param : params.entrySet()) {
                final String name = param.getKey();
                final String value = param.getValue();
                if(TextUtils.isEmpty(name)) {
                    continue;
                }
                if(TextUtils.isEmpty(value)) {
                    continue;
                }
                final String encodedName = UrlUtils.urlEncode(name);
                String v = wrapWithPrefix(value, resolver);
                if(TextUtils.isEmpty(v)) {
                    v = param.getValue();
                }
                final String encodedValue = UrlUtils.urlEncode(v);

                if(TextUtils.isEmpty(url)) {
                    url = encodedName + "=" + encodedValue;
                    continue;
                }
                url += "&" + encodedName + "=" + encodedValue;
            }

            final StringBuilder sb = new StringBuilder(scheme + ":");
            if(!TextUtils.isEmpty(auth)) {
                sb.append("//").append(auth);
            }
            if(!TextUtils.isEmpty(path)) {
                sb.append(path);
            }
            if(!TextUtils.isEmpty(url)) {
                sb.append("?").append(url);
            }
            if(!TextUtils.isEmpty(fragment)) {
                sb.append("#").append(fragment);
            }
            channelInfo = sb.toString();
        } while(false);

        return channelInfo;
    }

    /**
     * Returns the input unchanged when decoding fails, for example on a malformed percent
     * sequence; "+" decodes to a space.
     */
    public static String urlDecode(String s) {
        String es = s;
        try {
            es = URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return es;
    }

    /**
     * Uses form encoding, so a space becomes "+" and "=" becomes "%3D". Returns null if UTF-8 is
     * unavailable.
     */
    public static String urlEncode(String s) {
        String es = s;
        try {
            es = URLEncoder.encode(es, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            es = null;
        }
        return es;
    }

}
