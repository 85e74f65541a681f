package lib.basic.utils

import android.widget.RelativeLayout

fun resColor(resId: Int): Int = ColorUtils.getColor(resId)

fun layoutParams(width: Int, height: Int) = RelativeLayout.LayoutParams(width, height)
