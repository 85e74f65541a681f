package com.task.money.ui.frag

import com.task.money.data.UserSession
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.ironsource.mediationsdk.IronSource
import com.task.money.StartHost
import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.ui.dialog.ChestOpenDialog
import lib.basic.databinding.onbind.ClickBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.StubServer
import server.Users
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.task.money.data.repository.ImageUploadRepository
import com.task.money.domain.request.TaskRequest
import lib.basic.databinding.onbind.BindingListener
import kotlinx.coroutines.flow.first

/**
 * The Home tab's reward jobs (issue 10) through HomeFragment (MoneyApp started as a launch does),
 * against the stand-in server: each test clicks what the user clicks (the fragment's own click
 * bindings) and checks what the screen shows and what the server recorded.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = ["home.rewards"])
class HomeRewardJobsTest {
    private lateinit var server: StubServer
    private lateinit var activity: AppCompatActivity
    private lateinit var home: HomeFragment
    private lateinit var user: Users.User

    @Before
    fun setUp() {
        server = StartHost.server()
        StartHost.installPlayServices()
        StartHost.launchProcess()
        // Home on its own in an activity: Main's pager recreates the tab's view now and then,
        // and DataBindingFragment keeps the first view (with its observers' owner) only once.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        await("login") { home.viewState.isLoggedIn() }
        // What Main does with the signed-in user: the session the requests carry.
        val data = home.viewState.userData.value!!
        UserSession.INSTANCE.setUid(data.uid)
        UserSession.INSTANCE.setToken(data.token)
        user = server.users.byUid(data.uid)
    }

    /** A tap on one of the fragment's click bindings, after the app's 3 s request guard has passed. */
    private fun click(name: String) {
        StartHost.waitFor(Duration.ofMillis(3100)) { false }
        val field = HomeFragment::class.java.getDeclaredField(name)
        field.isAccessible = true
        (field.get(home) as ClickBinding).onClick(0, null)
    }

    private fun await(what: String, done: () -> Boolean) {
        if (!StartHost.waitFor(Duration.ofSeconds(10)) { done() }) {
            throw AssertionError(what)
        }
    }

    private inline fun <reified T : DialogFragment> shown(): T? =
        home.parentFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    /**
     * One start for all: MoneyApp's features keep their state for the process (they can't start
     * twice in one class loader), so the jobs run in the order a user meets them.
     */
    @Test
    fun homeRewardJobs() {
        // J08 check-in: Home checks in by itself once the user is there, or on a tap while the
        // list says today is open; the popup shows day 1's coins.
        home.appSession.requestDailyCheckList()
        await("check-in list") { home.appSession.dailyCheckListLiveData.value != null }
        if (home.appSession.dailyCheckLiveData.value?.status == 0) click("checkInClick")
        await("checked in") { credits("checkin:") == 1 }
        // A second check-in the same day: the tap asks nothing and the server refuses the request.
        click("checkInClick")
        home.appSession.requestCheckIn()
        await("refused") { home.appSession.checkInLoadingState.value == false }
        assertEquals(1, credits("checkin:"))

        // J09 the first-task (new-comer) reward, then the list is read again.
        home.appSession.requestFirstTask()
        await("first task") { user.hasCredit("first_task") && home.appSession.firstTaskLoadingState.value == true }

        // J17 a rewarded video (made available by this test) reaches third_sdk_report with the
        // offer's value; J21 the first offer click also reports the device token.
        IronSource.setRewardedVideoAvailable(true)
        val video = HomeTaskOfferBean()
        video.offer!!.apply { offerId = "is1"; clickType = 5; coins = "25"; taskTyep = "ironsource" }
        home.onOfferClick(0, video)
        await("third_sdk_report") { sdkClicks().isNotEmpty() }
        assertEquals("25", sdkClicks()[0]["value"])
        await("dtoken") { user.state["dtoken"] != null }

        // J10 chest: Home loaded the chest's offers; once two are done a tap on the chest opens
        // it, and the claim moves the chest's coins once.
        await("chest offers") { home.appSession.treasureLiveData.value?.offerList?.size == 3 }
        runBlocking {
            TaskRequest().submitWithPayload("1003", "plat_nm_install", "").first()
            TaskRequest().submitWithPayload("1002", "plat_nm_install", "").first()
            TaskRequest().submitWithPayload("1002", "signup", "").first()
        }
        click("bottomBinding")
        await("chest open") { shown<ChestOpenDialog>() != null }
        shown<ChestOpenDialog>()!!.clickBinding.onClick(0, null)
        await("chest claimed") { credits("chest:") == 1 }
        shown<ChestOpenDialog>()?.clickBinding?.onClick(0, null)
        StartHost.waitFor(Duration.ofSeconds(2)) { false }
        assertEquals(1, credits("chest:"))

        // J11 a reward waiting for review (a screenshot goal) is claimed from the pending list.
        runBlocking { ImageUploadRepository().reportBehavior(user.uid, "1004", "level_10", "shot.png").first() }
        home.appSession.requestPendingRewards()
        await("pending list") { home.appSession.pendingRewardLiveData.value?.isNotEmpty() == true }
        val item = home.appSession.pendingRewardLiveData.value!![0].itemId
        val field = HomeFragment::class.java.getDeclaredField("pendingRewardItemClick").apply { isAccessible = true }
        (field.get(home) as BindingListener).listener!!.invoke(activity.window.decorView, 0)
        await("pending claimed") { user.hasCredit("item:$item") }
        await("list refreshed") { home.appSession.pendingRewardLiveData.value?.isEmpty() == true }
    }

    private fun credits(prefix: String) = user.ledger.count { it.key.startsWith(prefix) }

    @Suppress("UNCHECKED_CAST")
    private fun sdkClicks() = (user.state["sdk_clicks"] as? List<Map<String, String>>) ?: emptyList()
}
