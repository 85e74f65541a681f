/*
 * Holds request settings shared across the process in static fields: default headers, common
 * params, the sign salt and an optional signer. From these it builds URLs, query strings, and
 * signed or wrapped parameter maps. Parameters are copied into TreeMaps, so keys are encoded in
 * sorted order and the signed string stays stable. It also reads response charsets and clears both
 * the OkHttp cache and the app cache.
 */
package com.task.money.feature.network.okhttp;

import android.text.TextUtils;

import com.task.money.feature.network.okhttp.chache.CacheManager;
import com.task.money.library.base.AppGlobals;
import com.task.money.library.base.utils.Md5Utils;
import com.task.money.library.base.utils.SystemUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHelper {

    private static Map<String, String> defaultHeaders;
    private static String cacheDir;
    public static HeaderResolver signer;
    public static ClientConfigurer listener;
    public static EventReporter paramProvider;
    public static final Map<String, String> commonParams = new HashMap<>();
    //计算 sign 时拼接在数据后的盐
    public static String signSalt = "YOUR_SIGN_SALT";

    /**
     * Uses UTF-8 unless Content-Type names a charset. A missing charset or an unparseable type
     * throws inside the try and falls back to UTF-8.
     */
    public String parseCharset(okhttp3.Response response) {
        String charsetName = "UTF-8";

        Headers headers = response.headers();
        if (headers != null) {
            String contentType = headers.get("Content-Type");
            if (!TextUtils.isEmpty(contentType)) {
                try {
                    MediaType mediaType = MediaType.parse(contentType);
                    charsetName = mediaType.charset().name();
                } catch (Exception e) {
                    charsetName = "UTF-8";
                }
            }
        }
        return charsetName;
    }

    /**
     * Returns the shared mutable map. It is rebuilt with the two defaults whenever it is null or
     * empty, so setDefaultHeaders with an empty map is undone by the next call.
     */
    public static synchronized Map<String, String> getDefaultHeaders() {
        if (defaultHeaders != null && !defaultHeaders.isEmpty())
            return defaultHeaders;

        defaultHeaders = new HashMap<>();
        defaultHeaders.put("User-Agent", SystemUtils.getEmptyString());
        defaultHeaders.put("Accept-Encoding", "gzip");

        return defaultHeaders;
    }

    /**
     * Caller params override common params on equal keys. With wrapPostData the result holds only
     * "data" (the JSON of all params) plus either the signer's entries or "sign"; otherwise the
     * params themselves gain the signature. Without a signer, sign is the MD5 hex of the encoded
     * string plus signSalt, e.g. {b=2, a=1} encodes as "a=1&b=2" before the salt is added.
     */
    public static Map<String, String> signParams(Map<String, String> params, boolean wrapPostData) {
        TreeMap<String, String> signParams = copyCommonParams();
        if (params != null) signParams.putAll(params);

        if (wrapPostData) {
            String data = encodeParams(signParams, true);
            TreeMap<String, String> target = new TreeMap<>();
            if (signer != null) {
                Map<String, String> newParams = signer.resolve(data);
                for (Map.Entry<String, String> param : newParams.entrySet()) {
                    if (param.getKey() == null || param.getValue() == null) continue;
                    target.put(param.getKey(), param.getValue());
                }
            } else {
                target.put("sign", Md5Utils.md5Hex((data + signSalt).getBytes()));
            }
            target.put("data", data);
            return target;
        } else {
            String data = encodeParams(signParams, false);
            if (signer != null) {
                signParams.putAll(signer.resolve(data));
            } else {
                signParams.put("sign", Md5Utils.md5Hex((data + signSalt).getBytes()));
            }
            return signParams;
        }
    }

    public static TreeMap<String, String> copyCommonParams() {
        TreeMap<String, String> copiedParams = new TreeMap<String, String>();
        copiedParams.putAll(commonParams);
        return copiedParams;
    }

    /**
     * An empty baseUrl falls back to ClientManager.getCacheDir() as the prefix; the path is
     * appended with no separator added.
     */
    public static String buildUrl(String baseUrl, String path) {
        return TextUtils.isEmpty(baseUrl) ? ClientManager.getCacheDir() + path : baseUrl + path;
    }

    public static String buildUrlWithParams(String baseUrl, String path, Map<String, String> params) {
        String url = TextUtils.isEmpty(baseUrl) ? ClientManager.getCacheDir() + path : baseUrl + path;
        String query = buildQuery(params);
        // The "?" is added only when the query is non-empty.
        return !TextUtils.isEmpty(query) ? url + "?" + query : url;
    }

    /**
     * Wrap mode emits a JSON object such as {"a":"1"}, and a null map gives "{}". Plain mode joins
     * key=value pairs with "&" and no URL encoding, e.g. "a=1&b=2", and a null map gives "". Null
     * keys or values are skipped in both modes.
     */
    public static String encodeParams(Map<String, String> params, boolean isWrapData) {
        StringBuilder builder = new StringBuilder();
        JSONObject obj = new JSONObject();
        if (isWrapData) {
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    try {
                        if (p.getKey() != null && p.getValue() != null)
                            obj.put(p.getKey(), p.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            builder.append(obj.toString());
        } else if (params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getKey() != null && p.getValue() != null)
                    builder.append(p.getKey()).append("=").append(p.getValue()).append("&");
            }
            // Drops the trailing "&"; the guard keeps an empty builder at length 0.
            int end = builder.length() - 1;
            builder.setLength(end < 0 ? 0 : end);
        }
        return builder.toString();
    }

    public static String buildQuery(Map<String, String> params) {
        return QueryBuilder.build(params);
    }

    /**
     * If evicting the OkHttp cache throws, the app cache is not cleared; a failure in the app
     * cache alone is caught separately.
     */
    public static void clearCache() {
        try {
            ClientManager.getInstance().getClient().getClient().cache().evictAll();
            try {
                if (CacheManager.getInstance().isEnabled() && CacheManager.getInstance().getCache() != null)
                    CacheManager.getInstance().getCache().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the app context's cache directory on first use, unless setCacheDir has already
     * supplied a non-empty value.
     */
    public static String getCacheDir2() {
        if (TextUtils.isEmpty(cacheDir)) {
            File cacheFile = AppGlobals.getContext().getCacheDir();
            if (cacheFile != null) cacheDir = cacheFile.getAbsolutePath();
        }
        return cacheDir;
    }

    /**
     * Performs the same merge as signParams but adds no signature; in wrap mode only the "data"
     * key remains.
     */
    public static Map<String, String> wrapParams(Map<String, String> params, boolean wrapPostData) {
        TreeMap<String, String> wrappedParams = copyCommonParams();
        if (params != null) wrappedParams.putAll(params);
        if (wrapPostData) {
            String data = encodeParams(wrappedParams, true);
            TreeMap<String, String> target = new TreeMap<>();
            target.put("data", data);
            return target;
        }
        return wrappedParams;
    }

    /**
     * True only past 1000 characters, so a body of exactly 1000 gives false.
     */
    public static boolean isLargeBody(String body) {
        return TextUtils.isEmpty(body) ? false : body.length() > 1000;
    }

    public static List<Interceptor> getNetworkInterceptors() {
        return ClientManager.getInstance().getClient().getClient().networkInterceptors();
    }

    public static void setMaxRequests2(int maxRequests) {
        ClientManager.getInstance().getClient().getClient().dispatcher().setMaxRequests(maxRequests);
    }

    public static void setSignSalt(String signSalt) {
        RequestHelper.signSalt = signSalt;
    }

    /**
     * A null map keeps the current params; any other map replaces them entirely.
     */
    public static void setCommonParams(Map<String, String> params) {
        if (params != null) {
            commonParams.clear();
            commonParams.putAll(params);
        }
    }

    public static void setCacheDir(String dir) {
        cacheDir = dir;
    }

    /**
     * Only a null map is initialised first; the header then joins whatever the map already holds.
     */
    public static synchronized void addDefaultHeader(String key, String value) {
        if (defaultHeaders == null) getDefaultHeaders();
        defaultHeaders.put(key, value);
    }

    /**
     * The value is stored through ClientManager.setCacheDir, and buildUrl falls back to
     * ClientManager.getCacheDir when a request has no base URL.
     */
    public static void setBaseUrl(String baseUrl) {
        ClientManager.setCacheDir(baseUrl);
    }

    public static void setListener(ClientConfigurer listener) {
        RequestHelper.listener = listener;
    }

    /**
     * Replaces the contents in place. A null map is allocated here as a TreeMap, whereas
     * getDefaultHeaders allocates a HashMap.
     */
    public static synchronized void setDefaultHeaders(Map<String, String> headers) {
        if (defaultHeaders != null) {
            defaultHeaders.clear();
        } else {
            defaultHeaders = new TreeMap<>();
        }
        if (headers != null) defaultHeaders.putAll(headers);
    }

    public static void setSigner(HeaderResolver signer) {
        RequestHelper.signer = signer;
    }

    public static void setParamProvider(EventReporter paramProvider) {
        RequestHelper.paramProvider = paramProvider;
    }
}
