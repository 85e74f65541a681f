package com.task.money.net

import android.app.Application
import com.task.money.component.NetworkConfigImpl
import com.task.money.component.ServiceRegistry
import com.task.money.data.UserSession
import com.task.money.data.repository.RemoteConfigRepository
import com.task.money.data.secure.SecureCipher
import com.task.money.domain.request.TaskRequest
import com.task.money.domain.request.UserRequest
import com.task.money.feature.base.publish.ImplFinder
import com.task.money.feature.network.publish.NetworkSettings
import com.task.money.feature.network.publish.config.RequestConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.basic.AppGlobals
import lib.basic.data.binder.ResultError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer

/**
 * The app's requests through ApiFactory's stack (parameters, cipher, envelope) against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.init(app, System.currentTimeMillis())
        ServiceRegistry.register()
        com.task.money.library.base.AppGlobals.init(app, false)
        // The network part of AppInitializer.init, which the request parameters come from.
        ImplFinder.getImpl(NetworkSettings::class.java).setConfig(
            RequestConfig.Builder("moneychalo").paramProvider(NetworkConfigImpl()).host(SecureCipher.keyTable).build()
        )
        StubServer.shared()
    }

    private fun <T> fails(block: suspend () -> T): ResultError = runBlocking {
        try {
            block()
            fail("expected a ResultError")
            throw AssertionError()
        } catch (e: ResultError) {
            e
        }
    }

    @Test
    fun loginThenUserInfo() = runBlocking {
        val login = UserRequest().getUserDataFor().first()!!
        assertTrue(login.uid.isNotEmpty() && login.token.isNotEmpty())
        UserSession.INSTANCE.uid = login.uid
        UserSession.INSTANCE.token = login.token
        val info = UserRequest().getUserData().first()!!
        assertEquals(login.uid, info.uid)
        assertEquals(login.coin, info.coin)
    }

    @Test
    fun remoteConfig() = runBlocking {
        val remote = RemoteConfigRepository().remoteConfig.first()
        assertEquals("Withdrawals arrive within 3 working days.", remote.config_withdraw?.withdraw_service?.data)
        assertEquals(10014001L, remote.update?.config?.version_code)
    }

    @Test
    fun unknownTokenIs401AndLoggingInAgainGetsOneThatWorks() {
        UserSession.INSTANCE.uid = runBlocking { UserRequest().getUserDataFor().first()!!.uid }
        UserSession.INSTANCE.token = "stale"
        assertEquals("401", fails { UserRequest().getUserData().first() }.code)
        val again = runBlocking { UserRequest().getUserDataFor().first()!! }
        assertNotEquals("stale", again.token)
        UserSession.INSTANCE.token = again.token
        assertEquals(again.uid, runBlocking { UserRequest().getUserData().first()!!.uid })
    }

    @Test
    fun aRefusedClaimEndsTheFlowWithTheServersStatusAndMessage() {
        val login = runBlocking { UserRequest().getUserDataFor().first()!! }
        UserSession.INSTANCE.uid = login.uid
        UserSession.INSTANCE.token = login.token
        runBlocking { TaskRequest().getCheckIn("first_task").first() }
        val error = fails { TaskRequest().getCheckIn("first_task").first() }
        assertEquals("400", error.code)
        assertEquals("already taken", error.message)
    }
}
