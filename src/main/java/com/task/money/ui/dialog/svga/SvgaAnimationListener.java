/*
 * Single no-argument callback for the end of an SVGA animation.
 */
package com.task.money.ui.dialog.svga;

public interface SvgaAnimationListener {
    void onAnimationEnd();
}
