package com.task.money.ui.frag;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.databinding.DialogOfferDetailBinding2;
import com.task.money.ui.SignedIn;
import com.task.money.ui.activity.MainActivity;
import com.task.money.ui.dialog.DiamondRulesDialog;
import com.task.money.ui.dialog.OfferDetailDialog;
import com.task.money.ui.dialog.RewardDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.basic.ui.view.list.SRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import server.Users;

/**
 * Home in Main against the stand-in server, for a signed-in user: a screenshot goal's proof
 * uploaded from the offer detail, a claimed step's reward popup and the diamond
 * rules. Its own sandbox (the instrumented package) keeps the app's statics apart.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(instrumentedPackages = "home.proof", qualifiers = "w400dp-h4000dp")
public class HomeProofAndPopupsTest {
    private StubServer server;
    private Users.User me;
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void signIn() throws Exception {
        server = StartHost.server();
        StartHost.installPlayServices();
        StartHost.launchProcess();
        me = SignedIn.user();
    }

    /** The picked image gets its slot (named by its MD5), its bytes are PUT there and the goal is reported. */
    @Test
    public void aPickedScreenshotIsUploadedToItsSlotAndReported() throws Exception {
        // Shop Daily is installed.
        goals().put("1002:plat_nm_install", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
        View go = screenshotGoalsGoButton();

        // The first tap opens the picker, which answers with an image; the next tap submits it.
        go.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        byte[] image = "PNG screenshot of the sign-up".getBytes(UTF_8);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(image));
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Thread.sleep(600);
        go.performClick();

        SignedIn.await(() -> screenshots().containsKey("1002:signup"));
        String path = screenshots().get("1002:signup");
        assertEquals("task_wall_screenshot/" + md5(image), path);
        assertEquals("3", goals().get("1002:signup"));
        // The stored bytes are the image and the last 5 characters of the uid's MD5.
        String uidMd5 = md5(me.uid.getBytes(UTF_8));
        assertArrayEquals(concat(image, uidMd5.substring(27).getBytes(UTF_8)), get(server.url("/files/" + path)));
        SignedIn.await(() -> main.getString(R.string.upload_ima_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Storage refused for good opens no picker and says where to allow it. */
    @Test
    public void aRefusedStoragePermissionOpensNoPicker() throws Exception {
        goals().put("1002:plat_nm_install", "1");
        screenshotGoalsGoButton().performClick();
        SignedIn.await(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        SignedIn.await(() -> main.getString(R.string.neven_permission_text).equals(ShadowToast.getTextOfLatestToast()));
        for (ShadowActivity.IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        }
    }

    /** A claimed step's reward pops up with its coins and what the offer's next step still pays. */
    @Test
    public void aClaimedStepShowsItsRewardPopupWithTheAmount() throws Exception {
        // Block Puzzle's install was reported: its 200 coins wait to be claimed.
        post("/api/nm-api/task_wall/behavior_report", "offer_id=1004&action=plat_nm_install");
        openHome();
        SignedIn.await(() -> home.getAppSession().getPendingRewardLiveData().getValue() != null
                && !home.getAppSession().getPendingRewardLiveData().getValue().isEmpty());
        String item = "item:" + home.getAppSession().getPendingRewardLiveData().getValue().get(0).getItemId();
        // Its row in Home's header list is tapped: the claim.
        RecyclerView list = ((SRecycleView) home.chestView().findViewById(R.id.recycler_view)).getScrollable();
        SignedIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        SignedIn.await(() -> home.getParentFragmentManager().findFragmentByTag("GuideTaskDialog") instanceof RewardDialog);
        // (Home checks in by itself meanwhile: that credit is another.)
        assertTrue(me.ledger.stream().anyMatch(e -> e.key.equals(item) && e.coin == 200));
        String screen = StartHost.screen(main);
        assertTrue(screen, screen.contains("#200\n"));
        assertTrue(screen, screen.contains("1800\n"));
    }

    /** The diamond balance opens the rules, in the app's language, from the remote config. */
    @Test
    public void theDiamondBalanceOpensTheDiamondRules() throws Exception {
        openHome();
        SignedIn.await(() -> main.getViewModel().getRemote().getValue() != null);
        diamondBalance().performClick();
        SignedIn.await(() -> home.getParentFragmentManager().findFragmentByTag("DiamondRulesDialog") instanceof DiamondRulesDialog);
        SignedIn.await(() -> StartHost.screen(main).contains("Diamonds can be used to play diamond games.\n"));
        assertTrue(StartHost.screen(main).contains("Diamonds are earned from games and offers.\n"));
    }

    /** Opens Shop Daily's detail from Home (its sign-up goal wants a screenshot): its Go button. */
    private View screenshotGoalsGoButton() {
        openHome();
        row(offerPosition("1002")).performClick();
        SignedIn.await(() -> home.getParentFragmentManager().findFragmentByTag("NewOfferDetailDialog") != null);
        OfferDetailDialog detail = (OfferDetailDialog) home.getParentFragmentManager().findFragmentByTag("NewOfferDetailDialog");
        return ((DialogOfferDetailBinding2) DataBindingUtil.getBinding(detail.requireView())).llMoney;
    }

    private MainActivity main() {
        return main == null ? main = Robolectric.buildActivity(MainActivity.class).setup().get() : main;
    }

    private void openHome() {
        main();
        SignedIn.await(() -> (home = home()) != null && home.getTaskAdapter().getCount() > 0);
    }

    private HomeFragment home() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.getView() != null) return (HomeFragment) f;
        }
        return null;
    }

    /** The balance bar's diamonds (the offer rows have views of that id too). */
    private View diamondBalance() {
        ViewGroup page = (ViewGroup) DataBindingUtil.findBinding(home.requireView().findViewById(R.id.home_all_offer_lv)).getRoot();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).getId() == R.id.ll_diamond) return page.getChildAt(i);
        }
        throw new AssertionError("no diamond balance");
    }

    private int offerPosition(String offerId) {
        List<HomeTaskOfferBean> offers = home.getTaskAdapter().getDataList();
        for (int i = 0; i < offers.size(); i++) {
            if (offers.get(i).getOffer() != null && offerId.equals(offers.get(i).getOffer().getOfferId())) return i;
        }
        throw new AssertionError("no offer " + offerId);
    }

    /** The offer at this position: its row's clickable card (the list's first row is the header). */
    private View row(int position) {
        RecyclerView list = ((SRecycleView) home.requireView().findViewById(R.id.home_all_offer_lv)).getScrollable();
        list.scrollToPosition(position + 1);
        SignedIn.await(() -> list.findViewHolderForAdapterPosition(position + 1) != null);
        return list.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(R.id.rl_item);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> goals() {
        return (Map<String, String>) me.state.computeIfAbsent("goals", k -> new HashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> screenshots() {
        return (Map<String, String>) me.state.computeIfAbsent("screenshots", k -> new HashMap<String, String>());
    }

    private void post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url(path)).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("uid=" + me.uid + "&token=" + URLEncoder.encode(me.token, "UTF-8") + "&" + form).getBytes(UTF_8));
        }
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(a, 0, a.length);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }
}
