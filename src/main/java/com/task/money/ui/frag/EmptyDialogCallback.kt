/*
 * A DismissListener whose onDismiss does nothing, for dismissals that need no reaction.
 */
package com.task.money.ui.frag

import com.task.money.ui.dialog.DismissListener

class EmptyDialogCallback : DismissListener {
    override fun onDismiss() {}
}
