/*
 * Describes generic types such as List<String> at runtime by storing the owner, raw type and type
 * arguments it is given and returning them unchanged. The constructors and getParameterized build
 * one level directly, while get folds a chain of types into nested single-argument types.
 */
package lib.basic.data.net.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl constructor(private val ownerType: Type?, private val rawType: Type, private vararg val actualTypeArguments: Type) :
    ParameterizedType {

    override fun getActualTypeArguments(): Array<out Type> = actualTypeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    /**
     * Single-argument form with no owner type, which get uses to build each nested level.
     */
    constructor(rawType: Type, actualType: Type) : this(null, rawType, actualType)

    companion object {
        @JvmStatic
        fun getParameterized(rawType: Type, vararg actualTypeArguments: Type): ParameterizedTypeImpl {
            return ParameterizedTypeImpl(null, rawType, *actualTypeArguments)
        }

        // Example: get(List, Map, String) wraps Map and String into Map<String>, swaps it into the
        // second-last slot, drops the last type, then recurses to List<Map<String>>; with no
        // types, types[0] throws.
        @JvmStatic
        operator fun get(rawType: Type, vararg types: Type): ParameterizedTypeImpl {
            val length = types.size

            // Nest the last two types into one parameterized type until a single argument remains
            return if (length > 1) {
                val ownerType = ParameterizedTypeImpl(types[length - 2], types[length - 1])
                val types1 = arrayOf(*types).apply {
                    this[length - 2] = ownerType
                }
                val clip = types1.copyOfRange(0, types1.size - 1)
                get(rawType, *clip)
            } else ParameterizedTypeImpl(rawType, types[0])
        }
    }
}
