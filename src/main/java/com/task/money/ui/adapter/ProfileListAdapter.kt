/*
 * Binds profile rows whose type string picks their extra behaviour. The language row gets a
 * pull-down spinner filled with title and value arrays chosen by the user's country, or by app
 * flavor when the country is not listed. Picking a value different from the stored one, when
 * UserViewModel allows it, saves the value and title to AppPrefs and restarts MainActivity in a
 * fresh task. The friend row either runs an invite countdown in a TimeRunTextView, kept in
 * timeView for releaseTimer, or shows plain text.
 */
package com.task.money.ui.adapter

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.moneychalo.chalo.R
import com.task.money.constants.AdUnitConfig
import com.task.money.constants.Flavor
import com.task.money.data.bean.user.ProfileBean
import com.task.money.databinding.ProfileItemBinding
import com.task.money.report.TaskEventTracker
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.state.UserViewModel
import com.task.money.ui.view.PullDownTextSpinnerView
import com.task.money.ui.view.TimeRunTextView
import com.task.money.utils.AppPrefs
import com.task.money.utils.ResourceUtils
import lib.basic.ui.adapter.ItemAdapter

/**
 * 个人资料列表适配器
 * 负责将个人资料项数据绑定到对应的视图上，并处理语言选择逻辑。
 */
class ProfileListAdapter : ItemAdapter<ProfileBean>() {

    /**
     * 时间视图监听器
     */
    private var timeListener: TimeRunTextView.TimeViewListener? = null

    /**
     * Must be set before the friend row is bound, since bindItem passes the listener held at that
     * moment.
     */
    fun setTimeListener(listener: TimeRunTextView.TimeViewListener) {
        timeListener = listener
    }

    /**
     * 时间视图引用
     */
    private var timeView: TimeRunTextView? = null

    /**
     * 设置语言选择器
     * @param view 包含语言选择器的视图
     */
    private fun setupLanguageSpinner(view: View) {
        // Calls in this block go to the spinner, so context and resources are the spinner's own.
        view.findViewById<PullDownTextSpinnerView>(R.id.pull).apply {
            // The stored language title is shown until the user picks another.
            setDefaultText(AppPrefs.languageTitleKey)
            // Countries other than the six listed fall back to the Indonesian arrays, or to the
            // Indian arrays in the CHALO flavor.
            when (AppPrefs.userCountry) {
                // 印度尼西亚
                "id" -> setText(context?.resources?.getStringArray(R.array.language_array_id))
                // 马来西亚
                "my" -> setText(context?.resources?.getStringArray(R.array.language_array_ms))
                // 菲律宾
                "ph" -> setText(context?.resources?.getStringArray(R.array.language_array_ph))
                // 印度
                "in" -> setText(context?.resources?.getStringArray(R.array.language_array_in))
                // 泰国
                "th" -> setText(context?.resources?.getStringArray(R.array.language_array_th))
                // 越南
                "vn" -> setText(context?.resources?.getStringArray(R.array.language_array_vi))
                else -> setText(
                    context?.resources?.getStringArray(
                        if (AdUnitConfig.getFlavor() != Flavor.CHALO) R.array.language_array_id else R.array.language_array_in
                    )
                )
            }

            // Titles and values are looked up again at click time with the same country and flavor
            // rules; both arrays must line up so one index yields a title and its matching value.
            setOnItemMenuClickListener { index ->
                val titleArray = when (AppPrefs.userCountry) {
                    // 印度尼西亚
                    "id" -> resources.getStringArray(R.array.language_array_id)
                    // 马来西亚
                    "my" -> resources.getStringArray(R.array.language_array_ms)
                    // 菲律宾
                    "ph" -> resources.getStringArray(R.array.language_array_ph)
                    // 印度
                    "in" -> resources.getStringArray(R.array.language_array_in)
                    // 泰国
                    "th" -> resources.getStringArray(R.array.language_array_th)
                    // 越南
                    "vn" -> resources.getStringArray(R.array.language_array_vi)
                    else -> if (AdUnitConfig.getFlavor() != Flavor.CHALO) {
                        resources.getStringArray(R.array.language_array_id)
                    } else {
                        resources.getStringArray(R.array.language_array_in)
                    }
                }
                // The value at the clicked index is what gets stored as the language key, while
                // the title is only for display.
                val valueArray = when (AppPrefs.userCountry) {
                    // 印度尼西亚
                    "id" -> resources.getStringArray(R.array.language_value_id)
                    // 马来西亚
                    "my" -> resources.getStringArray(R.array.language_value_ms)
                    // 菲律宾
                    "ph" -> resources.getStringArray(R.array.language_value_ph)
                    // 印度
                    "in" -> resources.getStringArray(R.array.language_value_in)
                    // 泰国
                    "th" -> resources.getStringArray(R.array.language_value_th)
                    // 越南
                    "vn" -> resources.getStringArray(R.array.language_value_vi)
                    else -> if (AdUnitConfig.getFlavor() != Flavor.CHALO) {
                        resources.getStringArray(R.array.language_value_id)
                    } else {
                        resources.getStringArray(R.array.language_value_in)
                    }
                }
                // Choosing the language already in use does nothing; otherwise the change still
                // needs UserViewModel.canChangeLanguage to return true.
                if (AppPrefs.languagesKey != valueArray[index]) {
                    val canChangeLanguage = UserViewModel.canChangeLanguage()
                    if (canChangeLanguage) {
                        // Saved before the restart so the new MainActivity reads the new language.
                        AppPrefs.setLanguagesKey(valueArray[index])
                        AppPrefs.setLanguageTitleKey(titleArray[index])
                        context?.apply {
                            // The two flags clear the current task and start MainActivity fresh,
                            // with chooseLanguage set to true.
                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("chooseLanguage", true)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                        }

                        // Both events are tracked only when the language actually changed.
                        TaskEventTracker.trackLanguageUse()
                        TaskEventTracker.trackLanguageChoose()
                    }
                }
            }
            // A click on the spinner tracks the event and forwards to onClick with the sibling
            // item_icon view, found through the spinner's parent.
            setOnClickListener {
                TaskEventTracker.trackLanguageClick()
                onClick((it.parent as View).findViewById<View>(R.id.item_icon))
            }
            setCloseListener {
            }
        }
    }

    /**
     * 释放计时器
     */
    fun releaseTimer() {
        // Acts only on the last friend countdown stored by bindItem and hides it.
        timeView?.release()
        timeView?.visibility = View.GONE
    }

    /**
     * 绑定数据到视图
     * @param position 数据项的位置
     * @param data 个人资料项数据
     * @param binding 视图绑定对象
     */
    override fun bindItem(position: Int, data: ProfileBean, binding: ViewDataBinding) {
        binding as ProfileItemBinding
        // Reset on every bind because the friend row without a countdown sets it to INVISIBLE and
        // rows are recycled.
        binding.icon.visibility = View.VISIBLE
        // The ONION flavor shows the item's icon left of the title; other flavors leave the title
        // drawable unchanged.
        if (AdUnitConfig.getFlavor() == Flavor.ONION) {
            binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable(data.ic),
                null,
                null,
                null
            )
        }
        // Only hides the divider on the last row; other rows keep whatever visibility the layout
        // gives them.
        if (position == getLastIndex()) {
            binding.divider.visibility = View.GONE
        }
        // Type strings must match exactly as written; any other type gets no extra handling.
        when (data.type) {
            //语言选择
            "langulage" -> {
                val id = binding.pullDownView
                id.visibility = View.VISIBLE
                setupLanguageSpinner(id)
            }

            "friend" -> {
                if (data.isStartTimeDown) {
                    // inviteTime is converted to a Long and counted down in MODE_ALT, reporting to
                    // the listener set through setTimeListener.
                    binding.timeRunValue.startCountDown(data.inviteTime.toLong(), TimeRunTextView.MODE_ALT)
                    binding.timeRunValue.setTimeViewListener(timeListener)
                    binding.timeRunView.visibility = View.GONE
                    binding.timeRunValue.visibility = View.VISIBLE
                    // Stored so releaseTimer can stop this countdown later.
                    timeView = binding.timeRunValue
                } else {
                    // Releases any countdown stored earlier, then shows the description text
                    // instead of the timer.
                    timeView?.release()
                    binding.timeRunView.text = data.desc
                    binding.timeRunView.visibility = View.VISIBLE
                    binding.timeRunValue.visibility = View.GONE
                    binding.icon.visibility = View.INVISIBLE
                }
            }
            //测试
            "debug" -> {
                binding.pullDownView.visibility = View.GONE
            }
        }
        binding.setVariable(
            4,
            data
        )
    }

    /**
     * 获取布局资源 ID
     * @param viewType 项的类型
     * @return 布局资源 ID
     */
    override fun getLayoutId(viewType: Int) = R.layout.item_profile
}
