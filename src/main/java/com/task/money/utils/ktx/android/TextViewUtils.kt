/*
 * Kotlin extensions on TextView for restricting input, placing relative compound drawables,
 * resolving colors and attaching text watchers. The drawable setters read the current relative
 * drawables as a four-slot array in start, top, end, bottom order. They replace one slot and write
 * all four back, so the other sides are kept. The color and watcher helpers first run a builder
 * block, then convert the result into a ColorStateList or a TextWatcher and apply it.
 */
package com.task.money.utils.ktx.android

import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.NumberKeyListener
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

/**
 * Appends to the existing filters rather than replacing them, so filters such as a length limit
 * stay active. The array is copied into a list and a new array is assigned back to the view.
 */
fun TextView.addFilter(filter: InputFilter) {
    val filters = this.filters.toMutableList()
    filters += filter
    this.filters = filters.toTypedArray()
}

val TextView.compoundDrawablesRelative: Array<Drawable?>
    get() = TextViewCompat.getCompoundDrawablesRelative(this)

fun TextView.setAcceptedChars(chars: String) = setAcceptedChars(chars.toCharArray())

/**
 * The array is captured by reference, so later edits to chars change the accepted set. The input
 * type is text, so a plain text keyboard is requested rather than a numeric one.
 */
fun TextView.setAcceptedChars(chars: CharArray) {
    keyListener = object : NumberKeyListener() {
        override fun getAcceptedChars(): CharArray = chars
        override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT
    }
}

/**
 * The block configures the builder once, and the resulting ColorStateList is resolved against this
 * view's context before it is applied as the tint.
 */
fun TextView.setCompoundDrawableTintWith(block: ViewStateBuilder.() -> Unit) {
    val builder = ViewStateBuilder()
    builder.block()
    TextViewCompat.setCompoundDrawableTintList(this, builder.toColorStateList(context))
}

fun TextView.setCompoundDrawableTintList(list: ColorStateList?) {
    TextViewCompat.setCompoundDrawableTintList(this, list)
}

/**
 * An existing nonzero inputType is kept, and only when it is 0 does it become TYPE_CLASS_TEXT.
 */
fun TextView.setDigitsKeyListener(chars: String) {
    this.keyListener = DigitsKeyListener.getInstance(chars)
    this.inputType = if (this.inputType != 0) this.inputType else InputType.TYPE_CLASS_TEXT
}

/**
 * Only index 2, the end slot, is replaced, while indices 0, 1 and 3 are passed back unchanged. The
 * new drawable's bounds are set to its intrinsic size, and a null result from getDrawable clears
 * the end slot.
 */
fun TextView.setCompoundDrawableEndRes(@DrawableRes resId: Int) {
    val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    val start = drawables[0]
    val top = drawables[1]
    val context = context
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top,
        ResourcesCompat.getDrawable(context.resources, resId, context.theme), drawables[3])
}

fun TextView.setCompoundDrawableEnd(drawable: Drawable) {
    val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    val start = drawables[0]
    val top = drawables[1]
    val bottom = drawables[3]
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top, drawable, bottom)
}

/**
 * This mirrors the end setter: index 0 gets the resolved drawable, and the top, end and bottom
 * slots are passed back as they were.
 */
fun TextView.setCompoundDrawableStartRes(@DrawableRes resId: Int) {
    val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    val context = context
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, ResourcesCompat.getDrawable(context.resources, resId, context.theme),
        drawables[1], drawables[2], drawables[3])
}

fun TextView.setCompoundDrawableStart(drawable: Drawable) {
    val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
    val end = drawables[2]
    val top = drawables[1]
    val bottom = drawables[3]
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, drawable, top, end, bottom)
}

fun TextView.setCompoundDrawablesRelativeAll(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top, end, bottom)
}

fun TextView.setHintTextColorRes(@ColorRes colorId: Int) {
    val context = context
    setHintTextColor(ResourcesCompat.getColor(context.resources, colorId, context.theme))
}

fun TextView.setTextColorRes(@ColorRes colors: Int) {
    val context = context
    setTextColor(ResourcesCompat.getColor(context.resources, colors, context.theme))
}

fun TextView.setTextColorWith(block: ViewStateBuilder.() -> Unit) {
    val builder = ViewStateBuilder()
    builder.block()
    val colorStateList = builder.toColorStateList(context)
    setTextColor(colorStateList)
}

/**
 * The block fills the holder once, and each callback only forwards to a holder function that was
 * set, so unset events do nothing. The watcher is returned so the caller can later pass it to
 * removeTextChangedListener.
 */
fun TextView.addTextWatcher(block: TextWatcherHolder.() -> Unit): TextWatcher {
    val holder = TextWatcherHolder()
    holder.block()
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            holder.afterTextChanged?.invoke(editable)
        }

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            holder.beforeTextChanged?.invoke(charSequence, i, i1, i2)
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            holder.onTextChanged?.invoke(charSequence, i, i1, i2)
        }
    }
    addTextChangedListener(textWatcher)
    return textWatcher
}
