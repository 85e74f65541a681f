/*
 * preference builds a delegated property for one of the supported value types. editAndCommit runs
 * block and then commits the wrapper's shared editor, while configure only runs block.
 */
package com.task.money.utils.ktx.android.content

inline fun <reified T : Any> SharedPreferencesWrapper.preference(
    defaultValue: T,
    key: String? = null) : SharedPreferencesWrapper.PreferenceProperty<T> {
    if (defaultValue is Int ||
        defaultValue is Boolean ||
        defaultValue is Float ||
        defaultValue is String ||
        defaultValue is Long ||
        defaultValue is Set<*>) {
        return PreferenceProperty(defaultValue, T::class, key)
    } else {
        // Other types, such as Double, fail here when the delegate is created, not when it is
        // read.
        throw RuntimeException("Unsupported type ${T::class}")
    }
}

fun <T: SharedPreferencesWrapper> T.editAndCommit(block: T.() -> Unit): T {
    block()
    commit2()
    return this
}

fun <T: SharedPreferencesWrapper> T.configure(block: T.() -> Unit): T {
    block()
    return this
}
