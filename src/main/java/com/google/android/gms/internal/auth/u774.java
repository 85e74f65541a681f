package com.google.android.gms.internal.auth;

/**
 * Holds two map-field schemas: an optional full one loaded by reflection, and a built-in default.
 */
public final class u774 {
    private static final u640 ֏;
    private static final u640 ؠ;

    static {
        u640 fullSchema = null;
        try {
            fullSchema = (u640) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            // the full schema is optional and stays null when it cannot be loaded
        }
        ֏ = fullSchema;
        ؠ = new u640();
    }

    /**
     * Returns null when the full schema class was missing or failed to construct.
     */
    public static u640 ֏() {
        return ֏;
    }

    public static u640 ؠ() {
        return ؠ;
    }
}
