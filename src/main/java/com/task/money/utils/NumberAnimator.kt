/*
 * Counts a TextView's number from a start value to an end value over a given number of
 * milliseconds with an accelerating curve, rewriting the text on every frame. Each public entry
 * point picks a float or int ValueAnimator by its type string and attaches one of the private
 * update listeners. The fallback variant also runs every frame through formatRounded. A type other
 * than "FloatType" or "IntType" leaves the animator null, so nothing runs and the text stays as it
 * was.
 */
package com.task.money.utils

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import lib.basic.utils.NumUtil

object NumberAnimator {

    // 统一的格式化动画
    private fun updateFloatTextFormatted(view: TextView, animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        val formattedText = formatRounded(NumUtil.formatFloat(floatValue))
        view.text = formattedText
    }

    private fun updateIntTextFormatted(view: TextView, animation: ValueAnimator) {
        val intValue = animation.animatedValue as Int
        val formattedText = formatRounded(intValue.toString())
        view.text = formattedText
    }

    // 普通动画（无格式化）
    private fun updateFloatText(view: TextView, animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        view.text = NumUtil.formatFloat(floatValue)
    }

    private fun updateIntText(view: TextView, animation: ValueAnimator) {
        val intValue = animation.animatedValue as Int
        view.text = intValue.toString()
    }

    @SuppressLint("SetTextI18n")
    fun animateNumber(type: String, view: TextView, textEnd: String?, b: Boolean, time: Int, text: String?) {
        try {
            var animator: ValueAnimator? = null
            // Parsing sits outside the inner try, so a non-numeric text or textEnd reaches only
            // the outer catch, which prints it and leaves the view unchanged.
            val start = text?.toFloat() ?: 0f
            val end = textEnd?.toFloat() ?: 0f

            try {
                when (type) {
                    "FloatType" -> {
                        animator = ValueAnimator.ofFloat(start, end)
                        animator.addUpdateListener { animation -> updateFloatText(view, animation) }
                    }

                    "IntType" -> {
                        // The start is truncated toward zero, e.g. "12.9" animates from 12.
                        animator = ValueAnimator.ofInt(start.toInt(), NumUtil.formatRoundUp(b, end).toInt())
                        animator.addUpdateListener { animation -> updateIntText(view, animation) }
                    }
                }
            } catch (e: Exception) {
                // If building the animator fails, the view shows the raw start text and no
                // animation starts.
                view.text = text
            }

            animator?.apply {
                duration = time.toLong()
                interpolator = AccelerateInterpolator()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 格式化动画函数
    @SuppressLint("SetTextI18n")
    fun animateNumberWithFallback(type: String, view: TextView, textEnd: String?, b: Boolean, text: String, time: Int, wellthText: Float) {
        // Unlike animateNumber, the start value comes from wellthText, and there is no outer catch
        // around the whole body.
        var animator: ValueAnimator? = null

        try {
            when (type) {
                "FloatType" -> {
                    val end = textEnd?.toFloat() ?: 0f
                    animator = ValueAnimator.ofFloat(wellthText, end)
                    animator.addUpdateListener { animation -> updateFloatTextFormatted(view, animation) }
                }

                "IntType" -> {
                    val end = textEnd?.toFloat() ?: 0f
                    animator = ValueAnimator.ofInt(wellthText.toInt(), NumUtil.formatRoundUp(b, end).toInt())
                    animator.addUpdateListener { animation -> updateIntTextFormatted(view, animation) }
                }
            }
        } catch (e: Exception) {
            // A non-numeric textEnd lands here, so the view shows the formatted start value
            // instead of animating.
            view.text = formatRounded(wellthText.toString())
        }

        animator?.apply {
            duration = time.toLong()
            interpolator = AccelerateInterpolator()
            start()
        }
    }
}
