/*
 * On a successful response, replaces a non-empty string "data" field with the JSON value parsed
 * from SecureHostCipher.normalize's output. The body is then rebuilt with its content type. Any
 * failure restores the original text, and unsuccessful responses pass through as they are.
 */
package com.task.money.data.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.task.money.data.secure.SecureHostCipher;

import lib.basic.ext.AnyKt;

public final class DecryptInterceptor implements Interceptor {
    @Override
    @NotNull
    public Response intercept(@NotNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!AnyKt.isNull(response) && response.isSuccessful()) {
            // string() consumes the body stream, so both the success and the failure paths must
            // build a new body from this text.
            String body = response.body().string();
            try {
                // Replace the encrypted "data" field with its decoded JSON value.
                JSONObject json = new JSONObject(body);
                // A missing "data" key gives "", which skips decoding, though the JSON is still
                // re-serialized below.
                String data = json.optString("data", "");
                if (!TextUtils.isEmpty(data)) {
                    String decrypted = new SecureHostCipher().normalize(data);
                    Object nextValue = "";
                    if (!(decrypted == null || decrypted.length() == 0)) {
                        // nextValue yields a JSONObject, JSONArray, string, number, boolean or
                        // JSONObject.NULL, so "data" holds structured JSON rather than a quoted
                        // string; an empty decode result stores "" instead.
                        nextValue = new JSONTokener(decrypted).nextValue();
                    }
                    json.putOpt("data", nextValue);
                }
                String result = json.toString();
                ResponseBody newBody = ResponseBody.Companion.create(response.body().contentType(), result);
                return response.newBuilder().body(newBody).build();
            } catch (Exception e) {
                ResponseBody rawBody = ResponseBody.Companion.create(response.body().contentType(), body);
                return response.newBuilder().body(rawBody).build();
            }
        } else {
            return response;
        }
    }
}
