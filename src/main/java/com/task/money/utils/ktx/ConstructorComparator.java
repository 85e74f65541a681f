/*
 * Orders reflected constructors by delegating each comparison to
 * ReflectionUtils.compareConstructors, exposed as one shared stateless INSTANCE usable as a sort
 * comparator.
 */
package com.task.money.utils.ktx;

import java.lang.reflect.Constructor;
import java.util.Comparator;

public final class ConstructorComparator implements Comparator<Constructor<?>> {
    public static final ConstructorComparator INSTANCE = new ConstructorComparator();

    @Override
    public final int compare(Constructor<?> o1, Constructor<?> o2) {
        return ReflectionUtils.compareConstructors(o1, o2);
    }
}
