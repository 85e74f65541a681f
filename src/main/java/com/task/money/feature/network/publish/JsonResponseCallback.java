/*
 * Deprecated request callback that times a call, binds its JSON body to a subclass's type
 * argument, and reports each outcome to NetLogHelper when that helper is enabled. prepare stamps
 * the start time, onFailure and onResponse record transport errors and non-2xx responses, and
 * parseResponse parses through parseData and then records success from the body's status field.
 * When the global config enables encryption, parseData first rewrites the values under the data
 * keys through the host provider.
 */
package com.task.money.feature.network.publish;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.task.money.feature.base.host.StringResolver;
import com.task.money.feature.network.NetworkManager;
import com.task.money.feature.network.okhttp.ApiRequest;
import com.task.money.feature.network.publish.config.NetLogHelper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class JsonResponseCallback<T> extends ApiRequest<T> {

    /**
     * A single array shared by all instances and returned as-is by getDataKeys, so these two keys
     * are rewritten unless a subclass overrides getDataKeys.
     */
    private static final String[] dataKeys = new String[]{"data", "opdata"};

    /**
     * Stays 0 until prepare runs, so a duration recorded before then equals the current epoch
     * time.
     */
    private long startTime;
    private String requestPath;
    private Builder<T> requestParams;

    public JsonResponseCallback(Builder<T> builder) {
        super(builder);
        requestParams = builder;
        requestPath = builder.path;
    }

    /**
     * Returns the common request parameters
     */
    public static Map<String, String> getCommonHeaders() {
        return NetworkManager.getRequestParams();
    }

    /**
     * Whether the response JSON carries status == 1
     */
    public static boolean isStatusOk(String response) {
        // Null or empty text, a missing or non-numeric status (optInt returns 0) and malformed
        // JSON all give false; for example {"status":1} gives true and {"status":0} gives false.
        if (TextUtils.isEmpty(response)) {
            return false;
        }

        try {
            JSONObject jObj = new JSONObject(response);
            int status = jObj.optInt("status");
            if (status == 1) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    private void reportResult(String data) {
        if (!NetLogHelper.getInstance().isEnabled()) {
            return;
        }

        if (TextUtils.isEmpty(data)) {
            return;
        }

        // Defaults to success, so a body with no status field, or one that cannot be read as a
        // JSON object, is still recorded as a success.
        int status = 1;

        try {
            JsonElement root = jsonParser.parse(data);
            if (root.getAsJsonObject().has("status")) {
                status = root.getAsJsonObject().get("status").getAsInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetLogHelper.getInstance().recordCall(requestPath, status == 1, false, System.currentTimeMillis() - startTime);
    }

    /**
     * Failure callback; records the failed call when logging is enabled
     */
    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        if (NetLogHelper.getInstance().isEnabled()) {
            NetLogHelper.getInstance().recordCall(requestPath, false, true, 0);
        }
    }

    /**
     * Records unsuccessful HTTP responses before handing the response on
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (NetLogHelper.getInstance().isEnabled()) {
            long duration = System.currentTimeMillis() - startTime;
            // Only non-2xx responses are recorded here; 2xx bodies are left to reportResult
            // through parseResponse.
            if (!response.isSuccessful()) {
                NetLogHelper.getInstance().recordCall(requestPath, false, false, duration);
            }
        }
        super.onResponse(call, response);
    }

    /**
     * Records the request start time
     */
    @Override
    public void prepare() {
        startTime = System.currentTimeMillis();
        super.prepare();
    }

    @Override
    public final T parseResponse(Response response, @NonNull String data) throws Exception {
        // Parsing runs before reporting, so if parseData throws, nothing is recorded and the
        // exception propagates.
        T result = parseData(data);

        // Report the response status
        reportResult(data);

        return result;
    }

    /**
     * Builds the request URL
     */
    @Override
    public String buildUrl(Builder<T> builder) {
        return super.buildUrl(builder);
    }

    /**
     * Whether response data encryption is enabled
     *
     * @return true if enabled
     */
    public boolean isEncryptEnabled() {
        return NetworkManager.requireConfig().isEnableEncryption();
    }

    /**
     * Passes the value through the configured host provider
     *
     * @param hostname raw string
     * @return the provider's result, or the raw string when no provider is set
     */
    public String resolveHost(String hostname) {
        StringResolver resolver = NetworkManager.requireConfig().getHostProvider();
        if (resolver != null) {
            return resolver.normalize(hostname);
        } else {
            return hostname;
        }
    }

    /**
     *
     * @return data key
     */
    public String[] getDataKeys() {
        return dataKeys;
    }

    /**
     * @param data  raw json
     * @return result
     */
    public T parseData(String data) {
        JsonElement root = jsonParser.parse(data);
        if (isEncryptEnabled()) {
            for (String key : getDataKeys()) {
                // Each key present must hold a string, which goes through resolveHost, is parsed
                // again as JSON and replaces the original value, so "data":"{...}" becomes a
                // nested object; getAsJsonObject throws if the body is not an object.
                if (!TextUtils.isEmpty(key) && root.getAsJsonObject().has(key)) {
                    String dataValue = root.getAsJsonObject().get(key).getAsString();
                    dataValue = resolveHost(dataValue);
                    JsonElement data2 = jsonParser.parse(dataValue);
                    root.getAsJsonObject().add(key, data2);
                }
            }
        }

        return gson.fromJson(root, getResponseType());
    }

    /**
     * @return result type
     */
    public Type getResponseType() {
        Class<?> cls = getClass();
        Type superClass = cls.getGenericSuperclass();
        // Takes the type argument of the runtime class's direct superclass, so it works only for a
        // subclass with a concrete argument, such as new JsonResponseCallback<Foo>(builder){}; a
        // plain instance yields the type variable T.
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        return type;
    }
}
