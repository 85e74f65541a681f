/*
 * Callback that receives a log path together with its string parameter map.
 */
package com.task.money.feature.statistics.publish;

import java.util.HashMap;

public interface LogCallback {
    void onResult(String path, HashMap<String, String> params);
}
