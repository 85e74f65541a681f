/*
 * Static helpers that read, write and invoke members through Java reflection. Each checked
 * reflection failure becomes a logged stack trace and a fallback return value (null, -1 or 0)
 * instead of an exception. Every method calls setAccessible(true) before use, so private members
 * can be reached, except invokeStaticMethod. The lookup scope differs by method: some try the
 * object's own declared members and then fall back to public ones, some walk superclasses, and
 * some see only public members. Unchecked exceptions are not caught and reach the caller, such as
 * a NullPointerException for a null target or an IllegalArgumentException for a mismatched value
 * type.
 */
package com.task.money.library.base.utils.reflect;

import android.util.Log;

import com.task.money.library.base.log.LogFacade;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionHelper {

    private static final String TAG = "ReflectionHelper";

    /**
     * Looks first among fields declared directly on obj's runtime class, at any access level, then
     * among public fields including inherited ones. A private or protected field declared in a
     * superclass is found by neither; getSuperFieldValue covers that case. Returns null both on
     * failure and when the field holds null, so callers cannot tell these apart. Primitive values
     * come back boxed.
     */
    public static Object getFieldValue(Object obj, String name) {
        try {
            Field field;
            try {
                field = obj.getClass().getDeclaredField(name);
            } catch (Exception ex) {
                // fall back to public (also inherited) fields
                field = obj.getClass().getField(name);
            }
            field.setAccessible(true);
            return field.get(obj);
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (NoSuchFieldException nex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nex));
        }
        return null;
    }

    /**
     * Only searches fields declared on obj's own runtime class. Returns -1 on lookup or access
     * failure, which cannot be told apart from a field that really holds -1. getInt accepts int
     * and widens byte, short and char fields; other types throw an uncaught
     * IllegalArgumentException.
     */
    public static int getIntField(Object obj, String name) {
        Class<?> clazz = obj.getClass();
        try {
            Field filed = clazz.getDeclaredField(name);
            filed.setAccessible(true);
            return filed.getInt(obj);
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (NoSuchFieldException nex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nex));
        }
        return -1;
    }

    /**
     * Class.forName loads and initializes the class, running its static initializers. The declared
     * constructor whose parameter types exactly match types is then called with value, so private
     * constructors work too. Every listed failure yields null, including an exception thrown
     * inside the constructor, which arrives wrapped as InvocationTargetException.
     */
    public static Object createInstance(String className, Class<?>[] types, Object[] value) {
        try {
            Class clazz = Class.forName(className);
            Constructor reflectionConstructor = clazz.getDeclaredConstructor(types);
            reflectionConstructor.setAccessible(true);
            return reflectionConstructor.newInstance(value);

        } catch (InstantiationException iex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iex));
        } catch (InvocationTargetException itex) {
            LogFacade.logError(TAG, Log.getStackTraceString(itex));
        } catch (NoSuchMethodException nsmex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nsmex));
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (ClassNotFoundException cnfex) {
            LogFacade.logError(TAG, Log.getStackTraceString(cnfex));
        }

        return null;

    }

    /**
     * Reads a static field declared directly on clazz; passing null as the instance is allowed
     * because static fields ignore it. Both failure and a field holding null return null.
     */
    public static Object getStaticFieldValue(Class<?> clazz, String fieldName) {
        Object objectValue = null;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            objectValue = field.get(null);
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (NoSuchFieldException nex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nex));
        }
        return objectValue;
    }

    /**
     * Unlike getIntField, the failure value here is 0. The clazz argument passed to getInt is
     * ignored for a static field, just as null would be.
     */
    public static int getStaticIntField(Class<?> clazz, String fieldName) {
        int value = 0;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.getInt(clazz);
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (NoSuchFieldException nex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nex));
        }

        return value;
    }

    /**
     * The search starts at the superclass of obj's runtime class, so a field declared on that
     * class itself is never found here. Each level without the field throws, and the catch moves
     * one level up; the first level that declares it ends the loop. If no ancestor declares it,
     * getSuperclass eventually returns null past Object and the method returns null without
     * logging.
     */
    public static Object getSuperFieldValue(Object obj, String fieldName) {
        Field field = null;
        try {
            Class<?> superClazz = obj.getClass().getSuperclass();
            while (superClazz != null) {
                try {
                    field = superClazz.getDeclaredField(fieldName);
                    if (field != null) {
                        break;
                    }
                } catch (Exception ex) {
                    superClazz = superClazz.getSuperclass();
                }
            }
            Object objectValue = null;
            if (field != null) {
                field.setAccessible(true);
                objectValue = field.get(obj);
            }
            return objectValue;
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
            return null;
        }
    }

    /**
     * Resolves a parameterless method the same two-step way getFieldValue resolves fields. The
     * result is the method's return value, boxed for primitives, or null for void methods and for
     * any failure.
     */
    public static Object invokeNoArgMethod(Object obj, String methodname) {
        try {
            Method method;
            try {
                method = obj.getClass().getDeclaredMethod(methodname);
            } catch (Exception e) {
                // fall back to public (also inherited) methods
                method = obj.getClass().getMethod(methodname);
            }
            method.setAccessible(true);
            return method.invoke(obj);
        } catch (NoSuchMethodException nsmex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nsmex));
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (InvocationTargetException itex) {
            LogFacade.logError(TAG, Log.getStackTraceString(itex));
        }
        return null;
    }

    /**
     * Only public methods are found here, including inherited ones, matched by exact parameter
     * types. params must line up with types in count and order.
     */
    public static Object invokeMethod(Object obj, String methodName, Class<?>[] types, Object[] params) {
        try {
            Method method = obj.getClass().getMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(obj, params);
        } catch (NoSuchMethodException nsmex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nsmex));
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (InvocationTargetException itex) {
            LogFacade.logError(TAG, Log.getStackTraceString(itex));
        }
        return null;
    }

    /**
     * clazz must declare or inherit a public static method with this signature, since invoke gets
     * no instance. No setAccessible call is made here, so normal access rules apply.
     */
    public static Object invokeStaticMethod(Class<?> clazz, String methodName, Class<?>[] types, Object[] params) {
        Object result = null;
        try {
            Method method = clazz.getMethod(methodName, types);
            result = method.invoke(null, params);
        } catch (NoSuchMethodException nsmex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nsmex));
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (InvocationTargetException itex) {
            LogFacade.logError(TAG, Log.getStackTraceString(itex));
        }
        return result;
    }

    /**
     * Uses the same lookup as getFieldValue. On lookup failure the field is left unchanged and
     * only a log entry shows it. A value of the wrong type raises an IllegalArgumentException that
     * is not caught.
     */
    public static void setFieldValue(Object obj, String name, Object value) {
        try {
            Field field;
            try {
                field = obj.getClass().getDeclaredField(name);
            } catch (Exception ex) {
                // fall back to public (also inherited) fields
                field = obj.getClass().getField(name);
            }
            field.setAccessible(true);
            field.set(obj, value);
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        } catch (NoSuchFieldException nex) {
            LogFacade.logError(TAG, Log.getStackTraceString(nex));
        }
    }

    /**
     * Walks upward from the immediate superclass as getSuperFieldValue does. If no ancestor
     * declares the field, nothing is written and nothing is logged.
     */
    public static void setSuperFieldValue(Object obj, String fieldName, Object value) {
        Field field = null;
        try {
            Class<?> superClazz = obj.getClass().getSuperclass();
            while (superClazz != null) {
                try {
                    field = superClazz.getDeclaredField(fieldName);
                    if (field != null) {
                        break;
                    }
                } catch (Exception ex) {
                    superClazz = superClazz.getSuperclass();
                }
            }
            if (field != null) {
                field.setAccessible(true);
                field.set(obj, value);
            }
        } catch (IllegalAccessException iaex) {
            LogFacade.logError(TAG, Log.getStackTraceString(iaex));
        }
    }
}
