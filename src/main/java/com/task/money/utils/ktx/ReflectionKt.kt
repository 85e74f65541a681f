/*
 * Reads and writes fields, invokes methods and builds instances when only runtime values are
 * known. Argument types come from each value's runtime class, so primitives arrive as wrapper
 * classes. Lookups try an exact signature first, then fall back to assignability matching, where
 * toWrapperClass widens primitive parameter types to their wrappers. When several candidates fit,
 * compareMethods or compareConstructors orders them and the first one is used. Field helpers force
 * accessibility only for the access itself and restore the previous flag afterwards.
 */
@file:JvmName("ReflectionUtils")

package com.task.money.utils.ktx

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Throws NoSuchFieldException unless the field is declared on this exact class; a null stored
 * value is replaced by defaultValue.
 */
fun Class<*>.getStaticFieldValue(fieldName: String, defaultValue: Any? = null): Any? {
    val field = this.getDeclaredField(fieldName)
    val wasAccessible = field.isAccessible
    field.isAccessible = true
    val value = field.get(this)
    field.isAccessible = wasAccessible
    return value ?: defaultValue
}


fun Class<*>.invokeMethod(instance: Any, name: String, vararg args: Any): Any? {
    // These are the runtime classes of the args, so a passed 5 becomes Integer and an exact lookup
    // misses a method taking int.
    val argTypes = args.map { it::class.java }.toTypedArray()
    val foundMethod = try {
        // getMethod sees only public members, inherited ones included. On failure the loop walks
        // the declared methods of this class and of each superclass, using the same exact types.
        this.getMethod(name, *argTypes)
    } catch (e: NoSuchMethodException) {
        // 向上找
        var clazz: Class<*>? = this
        var method: Method? = null
        while (true) {
            try {
                method = clazz!!.getDeclaredMethod(name, *argTypes)
                break
            } catch (ignore: Exception) {

            }
            clazz = clazz!!.superclass
            if (clazz == null) {
                break
            }
        }

        method
    }

    if (foundMethod != null) {
        // This lets a non-public method found by the declared-method walk be invoked.
        foundMethod.isAccessible = true
        return foundMethod.invoke(instance, *args)
    } else {
        // As a last resort, findMethod matches by assignability, so an int parameter accepts the
        // Integer argument type.
        return findMethod(name, argTypes)?.invoke(instance, *args)
    }
}


fun Field.getFieldOrDefault(instance: Any?, defaultValue: Any? = null): Any? {
    if (this.isAccessible) {
        return this.get(instance) ?: defaultValue
    }
    val wasAccessible = this.isAccessible
    this.isAccessible = true
    val value = this.get(instance) ?: defaultValue
    this.isAccessible = wasAccessible
    return value
}

fun Field.setFieldValue(instance: Any, value: Any?) {
    if (this.isAccessible) {
        this.set(instance, value)
    } else {
        val wasAccessible = this.isAccessible
        this.isAccessible = true
        this.set(instance, value)
        this.isAccessible = wasAccessible
    }
}

fun Class<*>.setStaticFieldValue(fieldName: String, value: Any?) {
    val field = this.getDeclaredField(fieldName)
    val wasAccessible = field.isAccessible
    field.isAccessible = true
    field.set(fieldName, value)
    field.isAccessible = wasAccessible
}


fun withClass(clazz: Class<*>, block: Class<*>.() -> Unit) {
    block(clazz)
}

/**
 * Only the reified static type T is used; obj itself is not passed to block.
 */
inline fun <reified T : Any> withObject(obj: T, block: Class<*>.() -> Unit) {
    block(T::class.java)
}

fun withClassNameAndLoader(className: String, classLoader: ClassLoader, block: Class<*>.() -> Unit) {
    block(Class.forName(className, true, classLoader))
}

fun withClassName(className: String, block: Class<*>.() -> Unit) {
    block(Class.forName(className))
}

fun createInstance(clazz: Class<*>, vararg args: Any?): Any? {
    // Null args are typed as KtxPlaceholder, which isAssignableParams accepts for any parameter.
    val argTypes = args.map { arg ->
        if (arg == null) {
            KtxPlaceholder::class.java
        } else {
            arg::class.java
        }
    }

    try {
        // An exact match needs every runtime class to equal the declared type, so any null arg or
        // primitive parameter sends control to the fallback.
        val constructor = clazz.getDeclaredConstructor(*argTypes.toTypedArray())
        return constructor.newInstance(*args)
    } catch (e: NoSuchMethodException) {
        val constructorList = clazz.declaredConstructors
                .filter { isAssignableParams(argTypes.toTypedArray(), it.parameterTypes) }
                .toMutableList()

        if (constructorList.isEmpty()) {
            throw IllegalArgumentException("No matching constructor was found.")
        } else {
            // The ascending sort puts the candidate with the fewest primitive parameters first.
            constructorList.sortWith(Comparator { c1, c2 -> compareConstructors(c1, c2) })

            return constructorList[0].newInstance(*args)
        }
    }
}

private fun isAssignableParams(argTypes: Array<out Class<*>>, parameterTypes: Array<out Class<*>>): Boolean {
    if (argTypes.size != parameterTypes.size) {
        return false
    }

    // Both sides go through toWrapperClass, so an int parameter accepts an Integer argument type.
    return (0..argTypes.size - 1).all { i ->
        val it = toWrapperClass(argTypes[i])

        val p = toWrapperClass(parameterTypes[i])!!
        if (it == KtxPlaceholder::class.java) {
            return@all true
        }

        return@all p.isAssignableFrom(it!!)
    }
}

fun compareConstructors(constructor1: Constructor<*>, constructor2: Constructor<*>): Int {
    val parameterTypes1 = constructor1.parameterTypes
    val parameterTypes2 = constructor2.parameterTypes

    // Counts primitive parameters. The candidates share arity, so constructor2 is indexed over
    // constructor1's indices.
    val count1 = parameterTypes1.sumBy { if (it.isPrimitive) 1 else 0 }
    val count2 = parameterTypes1.indices.sumBy { if (parameterTypes2[it].isPrimitive) 1 else 0 }

    return count1 - count2
}


private val WRAPPER_PRIMITIVE_MAP = mapOf(
        Boolean::class.java to Boolean::class.javaObjectType,
        Int::class.java to Int::class.javaObjectType,
        Long::class.java to Long::class.javaObjectType,
        Short::class.java to Short::class.javaObjectType,
        Byte::class.java to Byte::class.javaObjectType,
        Double::class.java to Double::class.javaObjectType,
        Float::class.java to Float::class.javaObjectType,
        Char::class.java to Char::class.javaObjectType,
        Void.TYPE to Void::class.java
)


private fun toWrapperClass(clazz: Class<*>?): Class<*>? {
    if (clazz == null) {
        return null
    }
    if (clazz.isPrimitive) {
        return WRAPPER_PRIMITIVE_MAP[clazz]
    } else {
        return clazz
    }
}

fun compareMethods(method1: Method, method2: Method): Int {
    val parameters1 = method1.parameterTypes
    val parameters2 = method2.parameterTypes
    (0..parameters1.size - 1).forEach { i ->
        if (parameters1[i] != parameters2[i]) {
            if (toWrapperClass(parameters1[i])!!.isAssignableFrom(toWrapperClass(parameters2[i])!!)) {
                return 1
            } else {
                return -1
            }
        }
    }

    return 0
}


/**
 * 查找方法
 */
fun Class<*>.findMethod(name: String, argTypes: Array<out Class<out Any>>): Method? {
    try {
        val isAssignableParams: (method: Method, name: String, argTypes: Array<out Class<out Any>>) -> Boolean = { method, methodName, paramArgTypes ->
            method.name == methodName && isAssignableParams(paramArgTypes, method.parameterTypes)
        }

        // Public methods, inherited ones included, are tried first. Only if none fits does the
        // loop scan declared methods from this class up through each superclass.
        val foundMethods = this.methods
                .filter { isAssignableParams(it, name, argTypes) }
                .toMutableList()
                .also { it.sortWith(Comparator { c1, c2 -> compareMethods(c1, c2) }) }

        if (foundMethods.isNotEmpty()) {
            return foundMethods[0]
        }

        // 向父类查找
        var superClass: Class<*>? = this
        do {
            val declaredFoundMethods = superClass!!.declaredMethods
                    .filter { isAssignableParams(it, name, argTypes) }
                    .toMutableList()
                    .also { it.sortWith(Comparator { c1, c2 -> compareMethods(c1, c2) }) }

            if (declaredFoundMethods.isNotEmpty()) {
                return declaredFoundMethods[0]
            }

            superClass = superClass.superclass

        } while (superClass != null)

    } catch (ignored: Exception) {
        // ignore any exception
    }

    return null
}
