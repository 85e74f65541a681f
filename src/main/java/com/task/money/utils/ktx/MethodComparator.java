/*
 * Orders reflected methods by delegating each comparison to ReflectionUtils.compareMethods through
 * one shared stateless INSTANCE.
 */
package com.task.money.utils.ktx;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class MethodComparator implements Comparator<Method> {
    public static final MethodComparator INSTANCE = new MethodComparator();

    @Override
    public final int compare(Method o1, Method o2) {
        return ReflectionUtils.compareMethods(o1, o2);
    }
}
