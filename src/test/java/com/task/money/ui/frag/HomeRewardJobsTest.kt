package com.task.money.ui.frag

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.mediationsdk.IronSource
import com.moneychalo.chalo.R
import com.task.money.StartHost
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.repository.ImageUploadRepository
import com.task.money.domain.request.TaskRequest
import com.task.money.ui.SignedIn
import com.task.money.ui.dialog.ChestOpenDialog
import com.task.money.utils.AppPrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.task.money.databinding.HomeRewardBinding
import com.task.money.ui.dialog.GoItDialog
import com.task.money.utils.DateTimeUtils
import lib.basic.ui.view.list.SRecycleView
import lib.basic.utils.PreferUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import server.Users
import java.time.Duration
import java.time.LocalDate

/**
 * The Home tab's reward jobs through HomeFragment, for a user signed in as Main leaves them, against
 * the stand-in server: each test taps the view the user taps in Home's header and checks what the
 * server recorded. The device has already tried today's automatic check-in (it runs once a day),
 * except where a test says otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeRewardJobsTest {
    private lateinit var user: Users.User
    private lateinit var activity: AppCompatActivity
    private lateinit var home: HomeFragment

    @Before
    fun open() {
        StartHost.installPlayServices()
        user = SignedIn.user()
        StartHost.launchProcess()
    }

    /** Home opened; unless [autoCheckIn], the device ran its automatic check-in of today before. */
    private fun openHome(autoCheckIn: Boolean = false) {
        AppPrefs.setReceiveTime(if (autoCheckIn) "" else DateTimeUtils.today())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // The chest's offers come with Home's first load, after the safe check.
        SignedIn.await { home.appSession.treasureLiveData.value != null && home.appSession.dailyCheckListLiveData.value != null }
    }

    @After
    fun noToken() = FirebaseMessaging.setToken(null)

    /** A tap on a view of Home's header, once the app's 3 s request guard has passed. */
    private fun tap(view: View) {
        StartHost.waitFor(Duration.ofMillis(3100)) { false }
        view.performClick()
    }

    private val header get() = DataBindingUtil.getBinding<HomeRewardBinding>(home.chestView())!!

    /** The header's view showing this text. */
    private fun text(text: String, in_: View = home.chestView()): TextView? = when {
        in_ is TextView && in_.text.toString() == text && in_.visibility == View.VISIBLE -> in_
        in_ is ViewGroup -> (0 until in_.childCount).firstNotNullOfOrNull { text(text, in_.getChildAt(it)) }
        else -> null
    }

    private inline fun <reified T : DialogFragment> shown(): T? =
        home.parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    private fun credits(prefix: String) = user.ledger.count { it.key.startsWith(prefix) }

    @Test
    fun checkInFromTheBannerShowsItsAmountAndASecondOneTheSameDayIsRefused() {
        openHome()
        val receive = activity.getString(R.string.receive)
        SignedIn.await { text(receive) != null }
        tap(text(receive)!!)
        SignedIn.await { shown<GoItDialog>() != null }
        assertNotNull(text("+10", shown<GoItDialog>()!!.requireView()))
        assertEquals(1, credits("checkin:"))
        assertEquals(LocalDate.now().toString(), user.state["checkin_last"])
        // Today is done: the card says so, and a tap asks nothing more.
        SignedIn.await { text(activity.getString(R.string.signed_in_for_and_received, 1, "10")) != null }
        tap(text(receive)!!)
        StartHost.waitFor(Duration.ofSeconds(1)) { false }
        assertEquals(1, credits("checkin:"))
        assertEquals(10L, user.coin)
    }

    @Test
    fun theAutomaticCheckInOfTheDayShowsItsAmountToo() {
        openHome(autoCheckIn = true)
        SignedIn.await { shown<GoItDialog>() != null }
        assertNotNull(text("+10", shown<GoItDialog>()!!.requireView()))
        assertEquals(1, credits("checkin:"))
    }

    @Test
    fun theNewComerRewardIsPaidOnce() {
        openHome()
        tap(header.textTag)
        SignedIn.await { user.hasCredit("first_task") && home.appSession.firstTaskLoadingState.value == true }
        tap(header.textTag)
        StartHost.waitFor(Duration.ofSeconds(1)) { false }
        assertEquals(1, credits("first_task"))
    }

    @Test
    fun chestOpensOnceTwoOffersAreDoneAndItsClaimMovesCoinsOnce() {
        openHome()
        assertEquals(3, home.appSession.treasureLiveData.value!!.offerList!!.size)
        runBlocking {
            TaskRequest().submitWithPayload("1003", "plat_nm_install", "").first()
            TaskRequest().submitWithPayload("1002", "plat_nm_install", "").first()
            TaskRequest().submitWithPayload("1002", "signup", "").first()
        }
        tap(home.chestView().findViewById<View>(R.id.rl_chest)!!)
        SignedIn.await { shown<ChestOpenDialog>() != null }
        shown<ChestOpenDialog>()!!.clickBinding.onClick(0, null)
        SignedIn.await { credits("chest:") == 1 }
        shown<ChestOpenDialog>()?.clickBinding?.onClick(0, null)
        StartHost.waitFor(Duration.ofSeconds(2)) { false }
        assertEquals(1, credits("chest:"))
    }

    @Test
    fun pendingRewardIsClaimedFromTheList() {
        openHome()
        // A reward waiting for review (a screenshot goal).
        runBlocking { ImageUploadRepository().reportBehavior(user.uid, "1004", "level_10", "shot.png").first() }
        home.appSession.requestPendingRewards()
        SignedIn.await { home.appSession.pendingRewardLiveData.value?.isNotEmpty() == true }
        val item = home.appSession.pendingRewardLiveData.value!![0].itemId
        // The tap on its row in Home's header list.
        val list = home.chestView().findViewById<SRecycleView>(R.id.recycler_view)!!.getScrollable()
        SignedIn.await { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        SignedIn.await { user.hasCredit("item:$item") }
        SignedIn.await { home.appSession.pendingRewardLiveData.value?.isEmpty() == true }
    }

    @Test
    fun rewardedVideoRewardReachesThirdSdkReport() {
        openHome()
        IronSource.setRewardedVideoAvailable(true)
        home.onOfferClick(0, video())
        SignedIn.await { sdkClicks().isNotEmpty() }
        assertEquals("25", sdkClicks()[0]["value"])
    }

    @Test
    fun deviceTokenOnTheFirstOfferClickAndFcmTokenOnlyWhenItChanged() {
        // The device has not reported its token yet (another test's click may have, in this process).
        PreferUtil.putBoolean("has_report_dtoken", false)
        openHome()
        home.onOfferClick(0, video())
        SignedIn.await { user.state["dtoken"] != null }

        FirebaseMessaging.setToken("fcm-1")
        home.refreshAfterReset()
        // Uploaded, and saved by the app once the reply is in.
        SignedIn.await { user.state["ftk"] == "fcm-1" && AppPrefs.fcmToken == "fcm-1" }
        // The same token again: not uploaded.
        user.state.remove("ftk")
        home.refreshAfterReset()
        StartHost.waitFor(Duration.ofSeconds(2)) { false }
        assertNull(user.state["ftk"])
        // A new one is.
        FirebaseMessaging.setToken("fcm-2")
        home.refreshAfterReset()
        SignedIn.await { user.state["ftk"] == "fcm-2" }
    }

    /** A rewarded-video offer (click type 5) worth 25 coins. */
    private fun video() = HomeTaskOfferBean().apply {
        offer!!.apply { offerId = "is1"; clickType = 5; coins = "25"; taskType = "ironsource" }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sdkClicks() = (user.state["sdk_clicks"] as? List<Map<String, String>>) ?: emptyList()
}
