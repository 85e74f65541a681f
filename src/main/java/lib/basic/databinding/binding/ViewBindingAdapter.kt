/*
 * Data binding adapters that map android: XML attributes to calls on the bound View: listeners,
 * focus, visibility, size, margins, backgrounds, key events and adding a child view. Each adapter
 * is a @JvmStatic function on an object, so generated binding code can call it statically. For
 * android:_onClick, data binding picks one of three overloads by the type of the bound expression:
 * OnClickBinding, Live<View> or ClickBinding. No state is shared; each adapter acts only on the
 * view it is given.
 */
package lib.basic.databinding.binding

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.task.money.utils.ResourceUtils
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.OnClickBinding
import lib.basic.databinding.onbind.OnFocusChangedBinding
import lib.basic.databinding.onbind.OnKeyBinding
import lib.basic.databinding.onbind.OnLayoutBinding
import lib.basic.databinding.onbind.OnLongClickBinding
import lib.basic.databinding.onbind.OnTouchBinding
import lib.basic.ext.hide
import lib.basic.ext.live.Live
import lib.basic.ext.setLayoutMargin
import lib.basic.ext.show

/**
 * BindingAdapter
 * 说明：对View的BindingAdapter写在这里
 *
 */
object ViewBindingAdapter{
    /**
     * 类似view.doOnLayout{}，监听view.OnLayoutChangeListener
     * @param binding ：OnLayoutBinding
     */
    @JvmStatic
    @BindingAdapter("android:onLayout")
    fun doOnLayout(view: View, binding: OnLayoutBinding) {
        // If the view is laid out and no new layout is pending, its size is already final, so the
        // block runs at once; otherwise it waits for the next layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            binding.block.invoke(view)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener before the block runs makes it fire once, like
                    // doOnLayout; without this the block would run again on every later layout
                    // change.
                    v.removeOnLayoutChangeListener(this)
                    binding.block.invoke(v)
                }
            })
        }
    }

    /**
     * 延迟设置焦点
     */
    @JvmStatic
    @BindingAdapter("android:requestFocus")
    fun setRequestFocus(view: View, focus: Boolean){
        // Posting defers the focus change until the current message on the view's handler has
        // finished, so binding can finish first.
        view.post {
            if (focus) {
                // Both focusable flags are set before requestFocus, which returns false for a view
                // that cannot take focus in the current touch mode.
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                view.requestFocus()
            } else if (!focus) {
                view.clearFocus()
            }
        }
    }

    // <editor-fold desc="通用View的BindingAdapter">

    /**
     * 设置visible
     */
    @JvmStatic
    @BindingAdapter("android:visibility")
    fun setVisibility(view: View, visible: Boolean){
        // true goes to the show helper and false to the hide helper.
        if (visible) show(view) else hide(view)
    }

    /**
     * setEnabled
     */
    @JvmStatic
    @BindingAdapter("android:enabled")
    fun setEnabled(view: View, enabled:Boolean){
        view.isEnabled = enabled
    }

    /**
     * setSelected
     */
    @JvmStatic
    @BindingAdapter("android:isSelected")
    fun setRequestSelected(view: View, isSelected:Boolean){
        view.isSelected = isSelected
    }

    //设置单击事件
    @JvmStatic
    @BindingAdapter("android:_onClick")
    fun setOnClick(view: View, binding: OnClickBinding){
        view.setOnClickListener {
            // Each click hands the binding's block to the shared setOnClick helper.
            lib.basic.ext.setOnClick(view, binding.block)
        }
    }

    //设置单击事件live
    @JvmStatic
    @BindingAdapter("android:_onClick")
    fun setOnClick(view: View, live: Live<View>){
        view.setOnClickListener { v ->
            lib.basic.ext.setOnClick(v) {
                // The clicked view is pushed into the Live as its new value, so observers receive
                // it.
                live.setValue(it)
            }
        }
    }

    //设置单击事件 (a view outside a list reports position -1)
    @JvmStatic
    @BindingAdapter("android:_onClick")
    fun setOnClick(view: View, binding: ClickBinding){
        view.setOnClickListener { v ->
            lib.basic.ext.setOnClick(v) {
                // The view is not an item of a list, so the position passed is -1.
                binding.onClick(-1, it)
            }
        }
    }

    //设置单击事件
    @JvmStatic
    @BindingAdapter("android:onSingleClick")
    fun setOnSingleClick(view: View, binding: OnClickBinding){
        lib.basic.ext.setOnSingleClick(view, binding.block)
    }

    //设置长按事件
    @JvmStatic
    @BindingAdapter("android:onLongClick")
    fun setOnLongClick(view: View, binding: OnLongClickBinding) {
        // The block's Boolean is returned, so it decides whether the long click is consumed.
        view.setOnLongClickListener { binding.block.invoke(it) }
    }

    //封装触摸事件监听的方法
    @JvmStatic
    @BindingAdapter("android:onTouch")
    @SuppressLint("ClickableViewAccessibility")
    fun setOnTouch(view: View, binding: OnTouchBinding){
        // The block's Boolean is returned, so true consumes the touch event.
        view.setOnTouchListener { v, event -> binding.block.invoke(v, event) }
    }

    //封装获取焦点事件监听的方法
    @JvmStatic
    @BindingAdapter("android:onFocusChanged")
    fun setOnFocusChanged(view: View, binding: OnFocusChangedBinding){
        // The block gets the view and its new focus state on every gain and every loss of focus.
        view.setOnFocusChangeListener { v, hasFocus ->
            binding.block.invoke(v, hasFocus)
        }
    }

    //layoutHeight
    @JvmStatic
    @BindingAdapter("android:layoutHeight")
    fun setHeight(view: View, height:Int){
        // The value is in pixels, and the special sizes pass through as they are; for example -1
        // is MATCH_PARENT and -2 is WRAP_CONTENT.
        val layoutConfig1 = view.layoutParams
        layoutConfig1.height = height
        // Reassigning the params, instead of only changing the field, makes the view request a new
        // layout.
        view.layoutParams = layoutConfig1
    }

    //layoutWidth
    @JvmStatic
    @BindingAdapter("android:layoutWidth")
    fun setWidth(view: View, width:Int){
        val layoutConfig1 = view.layoutParams
        layoutConfig1.width = width
        // As with height, reassigning the params triggers a relayout with the new width.
        view.layoutParams = layoutConfig1
    }

    // layoutMargin
    @JvmStatic
    @BindingAdapter("android:layout_marginStart")
    fun setLayoutMarginStart(view: View, margin:Int){
        // Each margin adapter sets one side through a named argument of the setLayoutMargin
        // helper.
        view.setLayoutMargin(start=margin)
    }

    /**
     * 设置 layout_marginEnd 属性
     */
    @JvmStatic
    @BindingAdapter("android:layout_marginEnd")
    fun setLayoutMarginEnd(view: View, margin: Int) {
        view.setLayoutMargin(end = margin)
    }

    /**
     * 设置 layout_marginTop 属性
     */
    @JvmStatic
    @BindingAdapter("android:layout_marginTop")
    fun setLayoutMarginTop(view: View, margin: Int) {
        view.setLayoutMargin(top = margin)
    }

    /**
     * 设置 layout_marginBottom 属性
     */
    @JvmStatic
    @BindingAdapter("android:layout_marginBottom")
    fun setLayoutMarginBottom(view: View, margin: Int) {
        view.setLayoutMargin(bottom = margin)
    }

    @JvmStatic
    @BindingAdapter("android:minWidth")
    fun setMinWidth(view: View, width:Int){
        // Sets the minimum width the view reports while it is measured, in pixels.
        view.minimumWidth = width
    }
    @JvmStatic
    @BindingAdapter("android:minHeight")
    fun setMinHeight(view: View, height:Int){
        view.minimumHeight = height
    }
    // </editor-fold>

    // <editor-fold desc="View的Background属性">
    /**
     * 背景(drawable资源)，资源id为0时不处理
     */
    @JvmStatic
    @BindingAdapter("android:backgroundRes")
    fun setBackgroundInt(view: View, @DrawableRes id:Int){
        // A resource id of 0 means no resource, so the current background is kept.
        if (id==0)return
        ViewCompat.setBackground(view, ResourceUtils.getDrawable(id, view.context))
    }

    /**
     * Image resource: the image of an ImageView, the background of any other view
     */
    @JvmStatic
    @BindingAdapter("android:res")
    fun setRes(view: View, @DrawableRes id: Int){
        // Unlike backgroundRes, this adapter has no check for id 0.
        if (view is ImageView) view.setImageResource(id) else view.setBackgroundResource(id)
    }

    /**
     * Background drawable
     */
    @JvmStatic
    @BindingAdapter("android:background")
    fun setBackground(view: View, drawable: Drawable?){
        // A null drawable clears the background.
        ViewCompat.setBackground(view, drawable)
    }

    /**
     * 设置背景颜色(颜色资源id)
     */
    @JvmStatic
    @BindingAdapter("android:backgroundColor")
    fun setBackgroundColor(view: View, @ColorRes id: Int){
        // The id is a color resource and is resolved to a color value first; backgroundColorInt
        // takes an ARGB value directly.
        view.setBackgroundColor(ResourceUtils.getColor(id, null))
    }

    /**
     * 设置背景颜色(颜色值)
     */
    @JvmStatic
    @BindingAdapter("android:backgroundColorInt")
    fun setBackgroundColorInt(view: View, @ColorInt color: Int){
        view.setBackgroundColor(color)
    }

    /**
     * 背景的alpha值
     * view.background.alpha
     */
    @JvmStatic
    @BindingAdapter("android:backgroundAlpha")
    fun setBackgroundAlpha(view: View, alpha: Int){
        // Alpha runs from 0, fully transparent, to 255, opaque, and is set on the current
        // background drawable itself.
        view.background.alpha = alpha
    }

    // </editor-fold>

    // <editor-fold desc="onKey">
    //封装键盘事件监听的方法
    @JvmStatic
    @BindingAdapter("android:keyListener")
    fun keyListener(v: View, binding: OnKeyBinding){
        // The block's Boolean is returned, so true consumes the key event.
        v.setOnKeyListener { view, keyCode, event ->
            binding.block.invoke(view, keyCode, event)
        }
    }
    // </editor-fold>


    // <editor-fold desc="addChildView">

    /**
     * 把addView添加到view中：addView为null时不处理，
     * 已有其他父布局时先从原父布局中移除
     */
    @JvmStatic
    @BindingAdapter("android:add_view")
    public fun setRequestSelected(view: ViewGroup, addView: View?){
        // There are four cases. A null view is ignored, and a view with no parent is added. A view
        // in another parent is moved here. A view that is already a child of this group is left
        // alone, because addView throws for a view that still has a parent.
        if (addView == null ){
            return
        } else if (addView.parent == null){
            view.addView(addView)
        } else if (addView.parent != view) {
            (addView.parent as? ViewGroup)?.removeView(addView)
            // A view can have only one parent, so it is detached from the old parent before being
            // added; no removal is done if that parent is not a ViewGroup.
            view.addView(addView)
        }
    }


    // </editor-fold>

}
