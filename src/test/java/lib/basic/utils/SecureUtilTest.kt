package lib.basic.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureUtilTest {

    @Test
    fun md5IsLowercaseHexAndKeepsLeadingZeros() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SecureUtil.encodeByMD5("abc".toByteArray()))
        // The digest of "jk8ssl" starts with a zero byte.
        assertEquals("0000000018e6137ac2caab16074784a6", SecureUtil.encodeByMD5("jk8ssl".toByteArray()))
    }

    @Test
    fun base64IsOneLineUtf8AndBadInputDecodesToNull() {
        val json = "[{\"type\":\"task_wall_screenshot\",\"name\":\"é.png\",\"pad\":\"" + "x".repeat(80) + "\"}]"
        val encoded = SecureUtil.encodeByBase64(json)!!
        assertEquals(-1, encoded.indexOf('\n'))
        assertEquals(json, SecureUtil.decodeByBase64(encoded))
        assertNull(SecureUtil.decodeByBase64("not*base64"))
    }
}
