/*
 * Wraps one Celebrity that is not nullable, so a ConfigInvite can't be built without it.
 */
package com.task.money.data.bean

data class ConfigInvite(
    val celebrity: Celebrity
)
