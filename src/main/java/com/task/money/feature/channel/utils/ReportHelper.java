/*
 * Sends analytics events to the host. reportEvent packs alternating key and value arguments into a
 * map and hands it to sendEvent, which logs the map and submits the host call to a background
 * task.
 */
package com.task.money.feature.channel.utils;

import com.task.money.feature.base.publish.HostProvider;
import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.library.base.utils.concurrent.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

public class ReportHelper {

    public static void sendEvent(String action, Map<String, String> map) {
        PLogFacade.debug("ReportHelper", "action: " + action + ", params: " + map);
        // The host call runs on the executor, so a failure there is only printed and never reaches
        // the caller.
        TaskExecutor.execute(0, () -> {
            try {
                HostProvider.event(action).putAll(map).apply();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static void reportEvent(String action, String... params) {
        int count = params.length;
        // Nothing is sent for zero or an odd number of arguments. For ("a","1","b","2") the map
        // becomes {a=1, b=2}, and a repeated key keeps its last value.
        if(count <= 0 || (count % 2 != 0)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        for(int i = 0; i < count; i+=2) {
            if(i + 1 < count) {
                map.put(params[i], params[i + 1]);
            }
        }
        sendEvent(action, map);
    }
}
