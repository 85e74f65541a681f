/*
 * Shows a centered image popup that cannot be cancelled, in one of two variants chosen by
 * popupVersion: 3 is the "partner" variant and any other value the "booster" one. onCreateView
 * binds the fragment into LevelUpDialogBinding. onViewCreated styles the window, picks the
 * background image and reports a show event. clickHandler's action reports a click with a type
 * label before dismissing. Both labels come from the same immutable popupVersion test, so show and
 * click events for one instance carry the same type.
 */
package com.task.money.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.moneychalo.chalo.R
import com.task.money.databinding.LevelUpDialogBinding
import com.task.money.report.TaskEventTracker
import com.task.money.utils.AppPrefs
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.databinding.onbind.ClickBindingFactory

class PopupDialog(private val popupVersion: Int) : AppCompatDialogFragment() {
    private var binding: LevelUpDialogBinding? = null

    /**
     * No-argument constructor defaults to version 2, so a fragment created without arguments shows
     * the booster variant.
     */
    constructor() : this(2)

    /**
     * Built once per instance; the action reads popupVersion, so version 3 tracks "partner" while,
     * for example, 2 or 5 tracks "booster", then the dialog closes.
     */
    val clickHandler: ClickBinding = ClickBindingFactory.create {
        val type = if (popupVersion == 3) "partner" else "booster"
        TaskEventTracker.trackInvitePopClick(type)
        this@PopupDialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LevelUpDialogBinding.inflate(layoutInflater)
        binding!!.setData(this)
        return binding!!.root
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    view.context,
                    R.color.transparent
                )
            )
        )
        // Window setup mirrors NoInviteDialog: transparent background, no cancel by back or
        // outside touch, full width, wrapped height, 0.9 dim and zero decor padding.
        this.dialog?.setCancelable(false)
        val layoutParams = this.dialog?.window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams?.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        layoutParams?.dimAmount = 0.9f
        this.dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        this.dialog?.window?.attributes = layoutParams
      if(popupVersion == 3) {
          var drawable:Int = R.mipmap.img_pop_up_v3 as Int
          // A localized image is chosen only when the language key is "en"; userCountry then
          // selects it, e.g. "vn" gives img_pop_up_v3_vi, while "id" or an unlisted country keeps
          // the base image. Any other language uses the base image.
          if (AppPrefs.languagesKey=="en"){
              when (AppPrefs.userCountry) {
                  "id" -> drawable = R.mipmap.img_pop_up_v3
                  "ph" -> drawable = R.mipmap.img_pop_up_v3_tl
                  "vn" -> drawable = R.mipmap.img_pop_up_v3_vi
                  "th" -> drawable = R.mipmap.img_pop_up_v3_th
                  "my" -> drawable = R.mipmap.img_pop_up_v3_ms
                  "in" -> drawable = R.mipmap.img_pop_up_v3_in
                  else -> drawable = R.mipmap.img_pop_up_v3
              }
              binding?.levelBackground?.setImageResource(drawable)
          }else{
              binding?.levelBackground?.setImageResource(R.mipmap.img_pop_up_v3)
          }
          TaskEventTracker.trackInvitePopShow("partner")
      }else{
          var drawable:Int = R.mipmap.img_pop_up_v2 as Int
          // Same language and country rules as the version 3 branch, applied to the v2 image set.
          if (AppPrefs.languagesKey=="en"){
              when (AppPrefs.userCountry) {
                  "id" -> drawable = R.mipmap.img_pop_up_v2
                  "ph" -> drawable = R.mipmap.img_pop_up_v2_tl
                  "vn" -> drawable = R.mipmap.img_pop_up_v2_vi
                  "th" -> drawable = R.mipmap.img_pop_up_v2_th
                  "my" -> drawable = R.mipmap.img_pop_up_v2_ms
                  "in" -> drawable = R.mipmap.img_pop_up_v2_in
                  else -> drawable = R.mipmap.img_pop_up_v2
              }
              binding?.levelBackground?.setImageResource(drawable)
          }else{
              binding?.levelBackground?.setImageResource(R.mipmap.img_pop_up_v2)
          }
          TaskEventTracker.trackInvitePopShow("booster")
      }
    }
}
