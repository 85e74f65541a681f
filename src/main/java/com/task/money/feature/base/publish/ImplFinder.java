package com.task.money.feature.base.publish;

import io.github.prototypez.appjoint.AppJoint;

/**
 * Hands out the implementation registered for a feature interface, the same one AppJoint gives.
 */
public final class ImplFinder {

    private ImplFinder() {
    }

    public static <T> T getImpl(Class<T> service) {
        return AppJoint.service(service);
    }
}
