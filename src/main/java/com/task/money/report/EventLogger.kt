/*
 * Collects parameters for one action at a time and hands them to LogEvent. event resets the shared
 * map, and each put2, putAll2 or flush sends the whole current map again, so two put2 calls send
 * two events.
 */
package com.task.money.report

import com.task.money.feature.statistics.inside.LogEvent

object EventLogger {
    private var action: String? = ""
    private val params by lazy {
        HashMap<String, String?>()
    }

    fun event(action: String): EventLogger {
        this.action = action
        params.clear()
        params["action"] = action
        return this
    }

    fun put2(key: String, value: String?) {
        params[key] = value
        send()
    }

    fun putAll2(args: Map<String, String?>) {
        params.putAll(args)
        send()
    }

    fun flush() {
        send()
    }

    private fun send() {
        LogEvent(action).putAll(params).apply()
    }

}
