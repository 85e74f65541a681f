package com.task.money.data.bean

/*
 * The Kotlin receiver form of InviteInfoBeanKt's reader, as the Kotlin callers write it.
 */

fun ShareInfo18.getData(): NewBean? = InviteInfoBeanKt.getData(this)
