package com.task.money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.task.money.StartHost;
import com.task.money.databinding.ItemWithdrawProgressBinding;
import com.task.money.ui.SignedIn;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import lib.basic.ui.view.list.SRecycleView;
import server.StubServer;
import server.Users;

/**
 * The withdraw history (RecordActivity, opened from the Withdraw tab) and an order's progress page
 * (WithdrawProgressActivity) against the stand-in server. Its own sandbox (the instrumentedPackages
 * name) keeps the app's statics apart from other classes'.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(instrumentedPackages = "withdraw.history")
public class WithdrawHistoryTest {
    private Users.User user;

    @Before
    public void signIn() throws Exception {
        user = SignedIn.user();
    }

    @Test
    public void historyLoadsItsPagesAsTheListEnds() {
        for (int i = 0; i < 25; i++) order("1", false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)
                .putExtra("tip1", "Bind your account first.").putExtra("tip2", "Payments arrive within 3 working days.");
        RecordActivity page = Robolectric.buildActivity(RecordActivity.class, open).setup().get();
        SRecycleView list = find(page.getWindow().getDecorView(), SRecycleView.class);
        SignedIn.await(() -> page.getAdapter().getCount() >= 20);
        list.getScrollable().scrollToPosition(page.getAdapter().getCount() - 1);
        SignedIn.await(() -> page.getAdapter().getCount() == 25);
        String screen = StartHost.screen(page);
        assertTrue(screen, screen.contains("Payments arrive within 3 working days."));
    }

    @Test
    public void aStagedOrderIsClaimedStepByStepOnceWithItsToken() {
        Map<String, Object> order = order("0", true);
        WithdrawProgressActivity progress = openProgress();
        firstStep(progress).currentText.performClick();
        List<Map<String, Object>> stages = stages(order);
        SignedIn.await(() -> progress.getAdapter().getReceived());
        assertTrue(Boolean.TRUE.equals(stages.get(0).get("taken")));
        assertFalse("the step a day later is not open yet", Boolean.TRUE.equals(stages.get(1).get("taken")));
        progress.finish();
        assertTrue(shadowOf(progress).getResultIntent().getBooleanExtra("should_refresh", false));
    }

    @Test
    @Config(instrumentedPackages = "withdraw.claim")
    public void aClaimTappedTwiceWhileLoadingIsSentOnce() throws Exception {
        AtomicInteger claims = new AtomicInteger();
        StartHost.server().route("/api/mnch/withdraw/take_common", req -> {
            claims.incrementAndGet();
            return StubServer.Reply.ok("ok");
        });
        order("0", true);
        WithdrawProgressActivity progress = openProgress();
        ItemWithdrawProgressBinding first = firstStep(progress);
        first.currentText.performClick();
        first.currentText.performClick();
        SignedIn.await(() -> progress.getAdapter().getReceived());
        Thread.sleep(300);
        assertEquals(1, claims.get());
    }

    /** Opens the history and, from its only order, that order's progress page with its two steps. */
    private static WithdrawProgressActivity openProgress() {
        RecordActivity history = Robolectric.buildActivity(RecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class)).setup().get();
        SignedIn.await(() -> history.getAdapter().getCount() == 1);
        SRecycleView list = find(history.getWindow().getDecorView(), SRecycleView.class);
        list.getScrollable().getChildAt(0).performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(WithdrawProgressActivity.class.getName(), open.getComponent().getClassName());

        WithdrawProgressActivity progress = Robolectric.buildActivity(WithdrawProgressActivity.class, open).setup().get();
        SignedIn.await(() -> progress.getAdapter().getCount() == 2);
        return progress;
    }

    private static ItemWithdrawProgressBinding firstStep(WithdrawProgressActivity progress) {
        SRecycleView steps = find(progress.getWindow().getDecorView(), SRecycleView.class);
        return DataBindingUtil.getBinding(steps.getScrollable().getChildAt(0));
    }

    /** An order of the user's as the server keeps it; staged: paid in a step now and one a day later. */
    private Map<String, Object> order(String status, boolean staged) {
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> orders = (List<Map<String, Object>>) user.state.computeIfAbsent("orders", k -> new ArrayList<>());
        String id = "w" + user.uid + "-" + orders.size();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", id);
        order.put("item_id", id);
        order.put("ref_id", "cash1");
        order.put("amount", "1");
        order.put("coin", "1000");
        order.put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("status", status);
        order.put("uid", user.uid);
        order.put("msg", "");
        List<Map<String, Object>> stages = new ArrayList<>();
        if (staged) {
            stages.add(stage("Step 1", 0));
            stages.add(stage("Step 2", 24));
        }
        order.put("stages", stages);
        order.put("has_detail", staged ? 1 : 0);
        orders.add(order);
        return order;
    }

    private static Map<String, Object> stage(String title, int hours) {
        Map<String, Object> stage = new LinkedHashMap<>();
        stage.put("title", title);
        stage.put("time_hour_duration", hours);
        stage.put("coin", 500);
        stage.put("take_token", title.replace(" ", "-") + "-token");
        stage.put("taken", false);
        return stage;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> stages(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("stages");
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
