/*
 * Creates a new PendingRewardAdapter on each call, for places that expect a factory function.
 */
package com.task.money.ui.frag

import com.task.money.ui.adapter.PendingRewardAdapter

object TaskAdapterProvider : () -> PendingRewardAdapter {
    override fun invoke(): PendingRewardAdapter {
        return PendingRewardAdapter()
    }
}
