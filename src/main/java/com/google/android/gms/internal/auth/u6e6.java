/*
 * Process-wide singleton that caches one schema per message class in a concurrent map, building
 * missing schemas with the u2cf factory set in the constructor.
 */
package com.google.android.gms.internal.auth;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ConcurrentMap;

public final class u6e6 {
    private static final u6e6 ހ = new u6e6();
    private final ConcurrentMap<Class<?>, u2cd<?>> ؠ = new ConcurrentHashMap();
    private final u12b ֏;

    private u6e6() {
        this.֏ = new u2cf();
    }

    /**
     * On a miss it builds a schema and stores it with putIfAbsent; if another thread stored one
     * first, that stored schema is returned and this new build is dropped.
     */
    public final <T> u2cd<T> ؠ(Class<T> messageType) {
        u2e2.ރ(messageType, "messageType");
        u2cd<T> schema = (u2cd) this.ؠ.get(messageType);
        if (schema != null) {
            return schema;
        }
        u2cd<T> newSchema = this.֏.֏(messageType);
        u2e2.ރ(messageType, "messageType");
        u2e2.ރ(newSchema, "schema");
        schema = (u2cd) this.ؠ.putIfAbsent(messageType, newSchema);
        return schema != null ? schema : newSchema;
    }

    public static u6e6 ֏() {
        return ހ;
    }
}
