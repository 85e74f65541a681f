package com.task.money.ui.state

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.moneychalo.chalo.R
import com.task.money.data.bean.BannerData
import com.task.money.data.bean.user.ProfileBean
import com.task.money.ui.activity.MainActivity
import com.task.money.ui.activity.PrivacyActivity
import com.task.money.ui.dialog.BindInviteCodeDialog
import com.task.money.ui.dialog.CheckListener
import lib.basic.databinding.onbind.ClickBindingFactory
import lib.basic.ext.live.BooleanLiveData
import lib.basic.ext.live.LiveResult
import com.task.money.utils.AppPrefs

class ProfileViewModel2:ViewModel() {

    val refreshing = BooleanLiveData()
    val message = LiveResult<String>()
    val enabled = LiveResult<Boolean>()

    val profiles = LiveResult<MutableList<ProfileBean>>(ArrayList())
    var banners = LiveResult<List<BannerData>>()
    val loaded: LiveResult<Boolean> = LiveResult(false)

    fun getToken() = AppPrefs.token

    /**
     * 个人信息列表
     */

    fun buildProfileItems(context: Context, viewModel: MainTabViewModel) {

            val inviteItem = ProfileBean()
            inviteItem.type = "friend"
            inviteItem.title = R.string.friend_code
            inviteItem.ic = R.mipmap.ic_code

            // The click handler is attached only if the activity can show a dialog when the list
            // is built. Otherwise the invite item has no click.
            if (context is MainActivity && !context.supportFragmentManager.isStateSaved()){
                inviteItem.click =ClickBindingFactory.create {

                    // Users who are already invited get no dialog.
                    if (!inviteItem.isInvited){
                        // Checked again at click time, because showing a DialogFragment after its
                        // state is saved throws.
                        if (context is MainActivity && !context.supportFragmentManager.isStateSaved()){
                        BindInviteCodeDialog("profile").setListener(object : CheckListener {
                            //监听邀请弹窗绑定邀请码的状态
                            override fun onCheck(bindingDoing: Boolean) {
                                inviteItem.isStartTimeDown = false
                                // desc takes the invite code held right now, before loadInviteInfo
                                // refreshes it.
                                inviteItem.desc = viewModel.inviteInfo.value?.invitedCode?:""
                                viewModel.inviteInfoBinder
                            }
                        }).show(context.supportFragmentManager, "InviteDialog")}
                    }

                }
            }
            // Each call appends three items, so calling again duplicates them. If the list is
            // null, nothing is added.
            profiles.value?.add(inviteItem)

            val privacyItem = ProfileBean()
            privacyItem.type = "private"
            privacyItem.title = R.string.privacy_policy
            privacyItem.ic = R.mipmap.ic_privacy
            privacyItem.click = ClickBindingFactory.create {
                context.startActivity(Intent(context, PrivacyActivity::class.java))
            }
            profiles.value?.add(privacyItem)

            val faqItem = ProfileBean()
            faqItem.type = "langulage"
            faqItem.title = R.string.language
            faqItem.ic = R.mipmap.ic_language
            // The language item gets no click handler here.
            profiles.value?.add(faqItem)
    }
}
