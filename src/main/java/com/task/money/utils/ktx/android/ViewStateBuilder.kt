/*
 * Holds up to four optional resource ids keyed by view state, turns them into a ColorStateList or
 * StateListDrawable, and can pass through a Parcel. Both conversions use stateColorMap, which
 * drops unset entries and keeps the pressed, focused, enabled, default order.
 */
package com.task.money.utils.ktx.android

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.res.ResourcesCompat

class ViewStateBuilder() : Parcelable {
    var enabledColor: Int? = null
    var pressedColor: Int? = null
    var defaultColor: Int? = null
    var focusedColor: Int? = null

    /**
     * Order matters because the first matching state set wins and the empty array matches every
     * state, so the default entry must stay last; mapOf, filterValues and mapValues keep insertion
     * order.
     */
    private fun stateColorMap(): Map<IntArray, Int> {
        return mapOf(
                intArrayOf(android.R.attr.state_pressed) to pressedColor,
                intArrayOf(android.R.attr.state_focused) to focusedColor,
                intArrayOf(android.R.attr.state_enabled) to enabledColor,
                intArrayOf() to defaultColor,
        ).filterValues { it != null }
                .mapValues { it.value!! }
    }

    /**
     * The Parcel constructor must read the fields back in this same order; writeValue also records
     * nulls, so unset entries survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(enabledColor)
        dest.writeValue(pressedColor)
        dest.writeValue(defaultColor)
        dest.writeValue(focusedColor)
    }

    fun toColorStateList(context: Context): ColorStateList {
        val stateColorMap = stateColorMap()
        val state = stateColorMap.keys.toTypedArray()
        // Each stored value is passed to getColor as a color resource id and resolved against the
        // context's theme.
        val color = stateColorMap.values.map {
            ResourcesCompat.getColor(context.resources, it, context.theme)
        }.toIntArray()
        return ColorStateList(state, color)
    }

    fun toStateListDrawable(context: Context): StateListDrawable {
        val stateDrawable = StateListDrawable()

        // Here the same values are resolved as drawable resource ids and added in the map's order.
        stateColorMap().forEach { (state, color) ->
            stateDrawable.addState(state,
                    ResourcesCompat.getDrawable(context.resources, color, context.theme)
            )
        }

        return stateDrawable
    }

    constructor(parcel: Parcel) : this() {
        enabledColor = parcel.readValue(Int::class.java.classLoader) as? Int
        pressedColor = parcel.readValue(Int::class.java.classLoader) as? Int
        defaultColor = parcel.readValue(Int::class.java.classLoader) as? Int
        focusedColor = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewStateBuilder> {
        override fun createFromParcel(parcel: Parcel): ViewStateBuilder {
            return ViewStateBuilder(parcel)
        }

        override fun newArray(size: Int): Array<ViewStateBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
