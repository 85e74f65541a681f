package com.task.money.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.data.UserSession;
import com.task.money.databinding.ActivityInvitationBinding;
import com.task.money.databinding.FragInviteBinding;
import com.task.money.databinding.PartnerCertificationBinding;
import com.task.money.ui.activity.InvitationActivity;
import com.task.money.ui.activity.MainActivity;
import com.task.money.ui.activity.PartnerCertificationActivity;
import com.task.money.ui.adapter.RankAdapter;
import com.task.money.ui.base.BaseActivity;
import com.task.money.utils.PartnerJsBridge;
import com.task.money.utils.ShareBroadcastReceiver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import lib.basic.ui.view.list.SRecycleView;
import server.LogRoutes;
import server.StubServer;
import server.Users;

/**
 * The Invite tab of Main against the stand-in server: invite info and share, the ranking, the
 * reward claim, binding a friend's code, the share-app reward on going to the background, the
 * friends list, the partner application and the share chooser's callback. They share one start,
 * as the app starts once per process (its statistics refuse a second start); the instrumented
 * package gives it a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(instrumentedPackages = "invite.tab")
public class InviteTabTest {
    private StubServer server;
    private Application app;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = StartHost.server();
        StartHost.installPlayServices();
        app = StartHost.launchProcess();
    }

    /**
     * Launches the app (Splash, then Main), waits for the sign-in, then opens the Invite tab and
     * waits for its info.
     */
    private FragInviteBinding openInviteTab() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> splashType = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(splashType, launch).setup();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = StartHost.nextStarted(app)) != null);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // Splash has finished itself: the system takes it down once Main is up.
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        await(() -> !UserSession.INSTANCE.getUid().isEmpty() && me() != null);
        // Home's daily list hands the share-app task's token on.
        await(() -> !InviteFragment.Companion.getLastInviteCode().isEmpty());
        main.get().getInviteTab().onClick(0, null);
        FragInviteBinding binding = invite().getBinding();
        await(() -> me().inviteCode.equals(binding.step5Text.getText().toString()));
        return binding;
    }

    private InviteFragment invite() {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof InviteFragment) return (InviteFragment) f;
        }
        throw new AssertionError("no invite tab");
    }

    private Users.User me() {
        return server.users.byUid(UserSession.INSTANCE.getUid());
    }

    private Users.User inviter(String device, int friends) {
        Users.User inviter = server.users.login(device);
        for (int i = 0; i < friends; i++) {
            server.users.login(device + "-friend" + i).invitedBy = inviter.uid;
        }
        return inviter;
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void inviteTabJobs() throws Exception {
        Users.User top = inviter("top-device", 3);
        Users.User second = inviter("second-device", 1);
        Users.User friend = inviter("friend-device", 0);
        FragInviteBinding binding = openInviteTab();

        // The ranking lists the inviters, most friends first, then invite.json's five lines.
        RankAdapter ranks = invite().getCelebrityAdapter();
        await(() -> ranks.getItemCount() == 7);
        assertEquals(top.inviteCode, ranks.getItem(0).getInviteCode());
        assertEquals(second.inviteCode, ranks.getItem(1).getInviteCode());
        assertTrue(StartHost.screen(main.get()).contains(top.inviteCode));

        // The user's own code is shown (openInviteTab) and WhatsApp gets the invite link.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        binding.step1Text.performClick();
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(server.url("/invite?code=" + me().inviteCode), send.getStringExtra(Intent.EXTRA_TEXT));

        // The chooser reports the app picked to ShareBroadcastReceiver, which records it.
        PendingIntent callback = PendingIntent.getBroadcast(app, 100000, new Intent(app, ShareBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        callback.send(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker")));
        List<Map<String, String>> events = LogRoutes.events(server);
        // Events go up in batches, at the latest when the batch's time is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        await(() -> event(events, "Invite_choose") != null);
        assertEquals("com.whatsapp", event(events, "Invite_choose").get("type"));

        // Going to the background with the share pending takes the share-app reward; back in
        // front, the tab shows the invite-success dialog.
        assertTrue(InviteFragment.Companion.isRewardPending());
        main.pause().stop();
        await(() -> me().hasCredit("task:apptask_shareapp"));
        main.start().resume();
        StartHost.waitFor(Duration.ofMillis(500), () -> false);
        assertNotNull(dialog("InviteSuccessDialog"));
        dialog("InviteSuccessDialog").dismiss();

        // The bind dialog refuses the user's own code and binds a friend's.
        binding.tabBar.performClick();
        StartHost.waitFor(Duration.ofMillis(500), () -> false);
        View input = dialog("InviteDialog").requireView();
        EditText code = input.findViewById(R.id.invite_code);
        code.setText(me().inviteCode);
        input.findViewById(R.id.invite_confirm).performClick();
        StartHost.waitFor(Duration.ofSeconds(2), () -> false);
        assertNull(me().invitedBy);
        assertNotNull("the dialog stays open", dialog("InviteDialog"));
        code.setText(friend.inviteCode);
        input.findViewById(R.id.invite_confirm).performClick();
        await(() -> dialog("InviteDialog") == null);
        assertEquals(friend.uid, me().invitedBy);
        assertEquals(View.GONE, binding.tabBar.getVisibility());

        // With friends' profit waiting, the reward is claimed once.
        for (int i = 0; i < 21; i++) {
            server.users.login("my-friend-" + i).invitedBy = me().uid;
        }
        binding.inviteButtonText.performClick();
        await(() -> credited("invite_reward") == 210 && binding.ruleLayout.getVisibility() == View.GONE);
        binding.inviteButtonText.performClick();
        StartHost.waitFor(Duration.ofSeconds(2), () -> false);
        assertEquals(210, credited("invite_reward"));

        // The partner page's bridge sends the application and calls the page back.
        Activity partner = Robolectric.buildActivity(PartnerCertificationActivity.class).setup().get();
        WebView web = ((PartnerCertificationBinding) ((BaseActivity) partner).dataBinding()).webview;
        PartnerJsBridge bridge = (PartnerJsBridge) shadowOf(web).getJavascriptInterface("money_browser");
        bridge.reportPartnerInfo("Asha", "+919800000000");
        await(() -> "javascript:onSuccess()".equals(shadowOf(web).getLastEvaluatedJavascript()));
        Map<?, ?> application = (Map<?, ?>) me().state.get("partner_application");
        assertEquals("Asha", application.get("nickname"));
        assertEquals("+919800000000", application.get("whatsapp"));
        partner.finish();

        // The friends list pages through the 21 friends, 20 at a time, one with a blank invite time.
        server.users.login("my-friend-0").state.put("invited_time", "");
        binding.friendLayout.performClick();
        InvitationActivity friends = (InvitationActivity) StartHost.start(shadowOf(main.get()).getNextStartedActivity());
        await(() -> friends.getAdapter().getItemCount() == 20);
        // With friends listed, the empty-state placeholder is hidden.
        assertEquals(View.GONE, ((ActivityInvitationBinding) friends.dataBinding()).emptyLayout.getVisibility());
        SRecycleView list = find(friends.getWindow().getDecorView(), SRecycleView.class);
        list.scrollTo(19, false);
        await(() -> friends.getAdapter().getItemCount() == 21);
    }

    private long credited(String prefix) {
        long sum = 0;
        for (Users.Entry e : me().ledger) {
            if (e.key.startsWith(prefix)) sum += e.coin;
        }
        return sum;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Map<String, String> event(List<Map<String, String>> events, String action) {
        synchronized (events) {
            for (Map<String, String> event : new ArrayList<>(events)) {
                if (action.equals(event.get("action"))) return event;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", StartHost.waitFor(Duration.ofSeconds(20), done));
    }
}
