/*
 * Builds one HTTP request that sends a log string, reusing a single client across calls. create
 * turns on logging, attaches the shared client, and takes base URL and path from the statistics
 * config. It then sets method code 2, the callback and unwrapped data, and adds the log text to
 * the common headers under "logdata". parseData hands the response body back unchanged as the
 * result.
 */
package com.task.money.feature.statistics.request;

import com.task.money.feature.network.okhttp.ApiClient;
import com.task.money.feature.network.okhttp.ApiRequest;
import com.task.money.feature.network.okhttp.ClientManager;
import com.task.money.feature.network.okhttp.HttpDefaults;
import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.feature.network.publish.JsonResponseCallback;
import com.task.money.feature.statistics.StatisticsManager;

import java.util.Map;

public class AddLogRequest extends JsonResponseCallback<String> {
    /**
     * Created by the first create call and reused by every later one.
     */
    public static ApiClient httpClient;

    public AddLogRequest(ApiRequest.Builder<String> builder){
        super(builder);
    }

    public static AddLogRequest create(String logData, HttpRequest.Callback2<String> callback){
        ApiRequest.Builder<String> builder = new ApiRequest.Builder<>();
        builder.setLogEnabled(true);
        if (httpClient == null){
            // The client is built from this first builder only, so its settings come from the
            // first call.
            httpClient = ClientManager.getInstance().createClient(builder);
        }
        builder.setClient(httpClient);
        builder.setBaseUrl(StatisticsManager.getConfig().getUrl()).setPath(StatisticsManager.getConfig().getPath());
        builder.setMethod(2);
        builder.setCallback(callback);
        builder.setWrapData(false);
        // The log text goes into the map returned by getCommonHeaders and is passed on through
        // setHeaders.
        Map<String,String> params = JsonResponseCallback.getCommonHeaders();
        params.put("logdata",logData);
        builder.setHeaders(params);
        builder.setDefaults(HttpDefaults.getDefaults());
        return new AddLogRequest(builder);
    }

    @Override
    public String parseData(String json) {
        return json;
    }
}
