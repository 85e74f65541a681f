package com.task.money.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.task.money.StartHost;
import com.task.money.ui.SignedIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import server.StubServer;

/** The encourage web dialog and its money_browser bridge. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebDialogFragmentTest {

    @Test
    public void pageSharesAndClosesTheDialog() throws Exception {
        SignedIn.user();
        StubServer server = StartHost.server();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        WebDialogFragment dialog = new WebDialogFragment(server.url("page/fun_earn"), "[]", new WebDialogFragment.OfferWallListener() {
            @Override
            public void onOfferWallClick(int position) {
                calls.add("click " + position);
            }

            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }
        });
        dialog.show(host.getSupportFragmentManager(), "EncourgeDialog");
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = dialog.getBinding().webView;
        assertEquals(server.url("page/fun_earn"), shadowOf(web).getLastLoadedUrl());

        WebDialogFragment.JsBridge bridge = (WebDialogFragment.JsBridge) shadowOf(web).getJavascriptInterface("money_browser");
        bridge.shareCopylink("Join me");
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me", share.getStringExtra(Intent.EXTRA_TEXT));

        bridge.closeDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("dismiss"), calls);
        assertFalse(dialog.isAdded());
    }
}
