package com.brirorel.sdk.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * GSpace rewards not yet paid by the publisher: their total and the order ids to hand back to
 * BriroRel.notifyGSPubTaskPayout once paid.
 */
public class GSpaceReward {

    private final int rewards;
    private final List<String> orders;

    public GSpaceReward(int rewards, List<String> orders) {
        this.rewards = rewards;
        this.orders = orders;
    }

    public static GSpaceReward fromJson(JSONObject object) {
        List<String> orders = new ArrayList<>();
        if (object == null) {
            return new GSpaceReward(0, orders);
        }
        JSONArray array = object.optJSONArray("orders");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                orders.add(array.optString(i));
            }
        }
        return new GSpaceReward(object.optInt("rewards"), orders);
    }

    public int getRewards() {
        return rewards;
    }

    public List<String> getOrders() {
        return orders;
    }

    @Override
    public String toString() {
        return "GSpaceReward{rewards=" + rewards + ", orders=" + orders + "}";
    }
}
