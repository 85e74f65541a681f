package com.brirorel.sdk.code;

import org.json.JSONObject;

/**
 * The name the web layer reads placements by; each placement of the init config is one of these,
 * so it is also the Placement the banner code reads.
 */
public class Placement2 extends Placement {

    public Placement2(JSONObject object) {
        super(object);
    }
}
