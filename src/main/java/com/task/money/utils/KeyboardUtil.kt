/*
 * Wraps the system InputMethodManager to show or hide the soft keyboard for a view, and tests
 * whether a touch landed outside an EditText so a caller can decide to dismiss the keyboard.
 */
package com.task.money.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtil {

    // 隐藏键盘
    fun hideKeyboard(view: View){
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // 展示键盘
    fun showKeyboard(view: View){
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view takes focus first because showSoftInput acts on the focused view.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    //判断点击编辑框外键盘是否应该隐藏
    fun isTouchOutsideEditText(v: View?, event: MotionEvent):Boolean{
        if (v != null && (v is EditText)){
            val pt = intArrayOf(0,0)
            // 获取当前界面EditText的左上角的坐标x,y
            v.getLocationInWindow(pt)
            //拿到控件的坐标（x1，y1） 宽度和高度
            val x1: Int = pt[0]
            val y1: Int = pt[1]
            // The bounds are exclusive, so a touch exactly on an edge counts as outside.
            val x2: Int = x1 + v.width
            val y2: Int = y1 + v.height
            //判断点击点的X坐标范围在x1和x2之间
            //判断点击点的Y坐标范围在y1和y2之间
            return  !(event.x > x1 && event.x < x2 && event.y > y1 && event.y < y2)
        }
        // A null view or one that is not an EditText never asks for the keyboard to be hidden.
        return false
    }
}
