/*
 * Stand-in for AppJoint (io.github.prototypez:app-joint-core), which no Maven registry here serves.
 * The real library fills its service map with a Gradle bytecode plugin at build time; here the app
 * fills it at start (AppInitializer.registerServices) with each @ServiceProvider class of the tree.
 * Only what the project calls: service(Class), plus register(Class, Class) for that start-up step.
 */
package io.github.prototypez.appjoint;

import java.util.HashMap;
import java.util.Map;

public final class AppJoint {

    private static final Map<Class<?>, Class<?>> implementations = new HashMap<>();
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    private AppJoint() {
    }

    /**
     * Binds a service interface to the class that implements it. The instance is made on the
     * first service() call for that interface and then kept.
     */
    public static synchronized <T> void register(Class<T> service, Class<? extends T> implementation) {
        implementations.put(service, implementation);
        instances.remove(service);
    }

    /**
     * The one instance of the class registered for the interface, or null when none is.
     */
    public static <T> T service(Class<T> service) {
        Class<?> implementation;
        synchronized (AppJoint.class) {
            Object instance = instances.get(service);
            if (instance != null) {
                return service.cast(instance);
            }
            implementation = implementations.get(service);
        }
        if (implementation == null) {
            return null;
        }
        // Built outside the lock: a constructor may itself look up other services.
        Object created;
        try {
            java.lang.reflect.Constructor<?> constructor = implementation.getDeclaredConstructor();
            constructor.setAccessible(true);
            created = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + implementation.getName(), e);
        }
        synchronized (AppJoint.class) {
            Object instance = instances.get(service);
            if (instance == null) {
                instances.put(service, created);
                instance = created;
            }
            return service.cast(instance);
        }
    }
}
