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
import lib.basic.databinding.onbind.ClickBinding
import lib.basic.ui.view.list.SRecycleView
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The Home tab's reward jobs (issue 10) through HomeFragment, for a user signed in as Main leaves
 * them, against the stand-in server: each test taps what the user taps (the fragment's own click
 * bindings) and checks what the server recorded.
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
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // The chest's offers come with Home's first load, after the safe check.
        SignedIn.await { home.appSession.treasureLiveData.value != null && home.appSession.dailyCheckListLiveData.value != null }
    }

    @After
    fun noToken() = FirebaseMessaging.setToken(null)

    /** A tap on one of the fragment's click bindings, once the app's 3 s request guard has passed. */
    private fun click(name: String) {
        StartHost.waitFor(Duration.ofMillis(3100)) { false }
        val field = HomeFragment::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field.get(home) as ClickBinding).onClick(0, null)
    }

    private inline fun <reified T : DialogFragment> shown(): T? =
        home.parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    private fun credits(prefix: String) = user.ledger.count { it.key.startsWith(prefix) }

    @Test
    fun j08CheckInOnceAndASecondCheckInTheSameDayIsRefused() {
        // Home checks in by itself once the list is there, or on a tap while today is open.
        if (home.appSession.dailyCheckLiveData.value?.status == 0) click("checkInClick")
        SignedIn.await { credits("checkin:") == 1 }
        assertEquals(LocalDate.now().toString(), user.state["checkin_last"])
        // Today is done: the tap asks nothing, and the server refuses a request.
        click("checkInClick")
        home.appSession.requestCheckIn()
        SignedIn.await { home.appSession.checkInLoadingState.value == false }
        assertEquals(1, credits("checkin:"))
        assertEquals(10L, user.coin)
    }

    @Test
    fun j09FirstTaskRewardIsPaidOnce() {
        home.appSession.requestFirstTask()
        SignedIn.await { user.hasCredit("first_task") && home.appSession.firstTaskLoadingState.value == true }
        assertEquals(1, credits("first_task"))
    }

    @Test
    fun j10ChestOpensOnceTwoOffersAreDoneAndItsClaimMovesCoinsOnce() {
        assertEquals(3, home.appSession.treasureLiveData.value!!.offerList!!.size)
        runBlocking {
            TaskRequest().submitWithPayload("1003", "plat_nm_install", "").first()
            TaskRequest().submitWithPayload("1002", "plat_nm_install", "").first()
            TaskRequest().submitWithPayload("1002", "signup", "").first()
        }
        click("bottomBinding")
        SignedIn.await { shown<ChestOpenDialog>() != null }
        shown<ChestOpenDialog>()!!.clickBinding.onClick(0, null)
        SignedIn.await { credits("chest:") == 1 }
        shown<ChestOpenDialog>()?.clickBinding?.onClick(0, null)
        StartHost.waitFor(Duration.ofSeconds(2)) { false }
        assertEquals(1, credits("chest:"))
    }

    @Test
    fun j11PendingRewardIsClaimedFromTheList() {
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
    fun j17RewardedVideoRewardReachesThirdSdkReport() {
        IronSource.setRewardedVideoAvailable(true)
        home.onOfferClick(0, video())
        SignedIn.await { sdkClicks().isNotEmpty() }
        assertEquals("25", sdkClicks()[0]["value"])
    }

    @Test
    fun j21DeviceTokenOnTheFirstOfferClickAndFcmTokenOnlyWhenItChanged() {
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
        offer!!.apply { offerId = "is1"; clickType = 5; coins = "25"; taskTyep = "ironsource" }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sdkClicks() = (user.state["sdk_clicks"] as? List<Map<String, String>>) ?: emptyList()
}
