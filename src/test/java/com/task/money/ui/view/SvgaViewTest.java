package com.task.money.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.task.money.data.bean.SvgaInfo;
import com.task.money.svga.SvgaBindingAdapter;
import com.task.money.svga.SvgaCallbackFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SvgaViewTest {

    @Test
    public void chestOpenPlaysItsAssetOnceThenCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SvgaView view = new SvgaView(activity);
        activity.setContentView(view);
        List<SVGAVideoEntity> playing = new ArrayList<>();
        List<SvgaInfo> finished = new ArrayList<>();
        long[] times = new long[2];
        SvgaCallbackFactory.Factory factory = SvgaCallbackFactory.Factory.INSTANCE;
        SvgaBindingAdapter.setCallbacks(view,
                factory.createInfoListener(info -> {
                    finished.add(info);
                    times[1] = SystemClock.uptimeMillis();
                    return Unit.INSTANCE;
                }), null,
                factory.createRenderCallback((v, info, video) -> {
                    playing.add(video);
                    times[0] = SystemClock.uptimeMillis();
                    return Unit.INSTANCE;
                }), null);

        // As ChestOpenDialog's chestOpenInfo: one loop, cleared after it stops.
        SvgaInfo chestOpen = new SvgaInfo();
        chestOpen.setAssetUrl("svga/chest_open.svga");
        chestOpen.setLoops(1);
        SvgaBindingAdapter.setInfo(view, chestOpen, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, playing.size());
        assertEquals(750.0, playing.get(0).getVideoSize().getWidth(), 0);
        assertEquals(1, finished.size());
        assertSame(chestOpen, finished.get(0));
        // The placeholder has 20 frames at 20 fps.
        assertTrue(times[1] - times[0] >= 1000);
        assertTrue(((SVGADrawable) view.getContentView().getDrawable()).isCleared());
        assertFalse(view.getIsPlaying());
    }
}
