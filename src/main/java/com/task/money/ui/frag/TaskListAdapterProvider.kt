/*
 * Creates a new EntranceAdapter on each call.
 */
package com.task.money.ui.frag

import com.task.money.ui.adapter.EntranceAdapter

object TaskListAdapterProvider : () -> EntranceAdapter {
    override fun invoke(): EntranceAdapter {
        return EntranceAdapter()
    }
}
