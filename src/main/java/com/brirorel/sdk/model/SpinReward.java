package com.brirorel.sdk.model;

import org.json.JSONObject;

/**
 * The spins a user has earned and not yet been paid out, as the rewards query answers them.
 */
public class SpinReward {

    private final int spins;

    public SpinReward(int spins) {
        this.spins = spins;
    }

    public static SpinReward fromJson(JSONObject object) {
        return new SpinReward(object == null ? 0 : object.optInt("spins"));
    }

    public int getSpins() {
        return spins;
    }

    @Override
    public String toString() {
        return "SpinReward{spins=" + spins + "}";
    }
}
