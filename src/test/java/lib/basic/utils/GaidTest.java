package lib.basic.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.task.money.StartHost;

import java.time.Duration;

import lib.basic.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The GAID Splash waits for: OSUtil.initGaid reads it through GaidFetcher and the app's own
 * advertising-id fetchers from the device's Play services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GaidTest {

    @Test
    public void initGaidTakesTheIdPlayServicesAnswers() throws Exception {
        String deviceId = StartHost.installPlayServices();
        start();
        assertEquals(deviceId, OSUtil.INSTANCE.getGAID().getValue());
    }

    private static void start() throws InterruptedException {
        AppGlobals.init(RuntimeEnvironment.getApplication(), System.currentTimeMillis());
        OSUtil.INSTANCE.initGaid();
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String gaid = OSUtil.INSTANCE.getGAID().getValue();
            if (gaid != null && !gaid.isEmpty()) return;
            Thread.sleep(20);
        }
    }
}
