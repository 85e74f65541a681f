package com.task.money.data.bean

/*
 * The Kotlin receiver forms of RemoteBeanKt's readers, as the Kotlin callers write them.
 */

fun OfferRejectInfo.getData(): String? = RemoteBeanKt.getData(this)

fun OfferTip.getFail(): String? = RemoteBeanKt.getFail(this)

fun OfferTip.getWait(): String? = RemoteBeanKt.getWait(this)

fun DiamondRulesContent.getContent(): ArrayList<String>? = RemoteBeanKt.getContent(this)
