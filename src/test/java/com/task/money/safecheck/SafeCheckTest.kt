package com.task.money.safecheck

import android.app.Application
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.util.Base64
import com.task.money.safecheck.listener.SafeCheckProgressListener
import com.task.money.safecheck.task.MarkSafeTask
import com.task.money.safecheck.task.PackageNameMatchCheck
import com.task.money.safecheck.task.SimulatorCheckTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import lib.basic.AppGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafeCheckTest {

    /** A self-signed certificate that is not the pinned one. */
    private val otherCertificate = Base64.decode("MIIBvTCCASagAwIBAgIJAI2/dthPxLnTMA0GCSqGSIb3DQEBCwUAMA8xDTALBgNVBAMTBHRlc3QwHhcNMjYxMjE2MDcwNjM3WhcNMzYxMjEzMDcwNjM3WjAPMQ0wCwYDVQQDEwR0ZXN0MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCTIsMXYWi0sDGDR7NwpSq9WzwTQOuQS6riJqVxdqTVWgvvBxApljhm6h+lgHPdVy8kGL2hkIUpGel7jp6kjAMiJIU4GI+1JvE7wSmp8ffwefi1h0bsGnNTIN5FObnBbXTOjX15Ka2VUj0eLrR+bkPoNwZhNY5/SC3aTh0r843cQQIDAQABoyEwHzAdBgNVHQ4EFgQUXwanL+HHt/GHsGqbw7pDlZbHmFMwDQYJKoZIhvcNAQELBQADgYEAYQjeyG6pR1hbh9E2R3o5gSnXmdoFrGrtCQDFCTe28LLAbuJ9VDv1VGxaa5NQbycvY/uBvUDttuqtEmm4XdXFqJZckIQqGgT5n6eoR8t+hkyxoeWlWr6IG5hq7NHqBSVwQll2RDBF0sClGdFTq+cpD4JUKiC8XXyseT25hcIV+5s=", Base64.DEFAULT)

    @Test
    fun aCertificateOtherThanThePinnedOneFailsTheCheckAndTheRunGoesOnToTheEnd() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.init(app, System.currentTimeMillis())
        val signingInfo = ReflectionHelpers.callConstructor(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signingInfo).setSignatures(arrayOf(Signature(otherCertificate)))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signingInfo

        val results = mutableListOf<Boolean>()
        val done = CountDownLatch(1)
        val queue = SafeCheckQueue().apply {
            enqueue(PackageNameMatchCheck())
            enqueue(SimulatorCheckTask())
            enqueue(MarkSafeTask())
        }
        SafeCheck.startSafeCheck(queue, object : SafeCheckProgressListener {
            override fun onStart() {}
            override fun onProgress(action: SafeCheckAction, result: SafeCheckResult) {
                results.add(result.isPassed)
            }
            override fun onComplete() = done.countDown()
        })

        assertTrue(done.await(10, TimeUnit.SECONDS))
        // The package name is the pinned one; the certificate is not; the last task marks the run.
        assertEquals(listOf(true, false, true), results)
    }
}
