package com.task.money.data.bean

/**
 * How SvgaView places an animation in its container (see SvgaView.layoutContent).
 */
enum class SvgaContentMode {
    AspectFill,
    AspectFit,
    MatchWidth,
    FitEnd
}
