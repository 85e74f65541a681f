package com.task.money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.ui.SignedIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The game centre against the stand-in server, and a game opened in the web page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameListActivityTest {

    private static GameListActivity open(Application app, String type) throws Exception {
        GameListActivity.Companion.start(app, type, "home", true);
        GameListActivity games = (GameListActivity) StartHost.start(StartHost.nextStarted(app));
        StartHost.waitFor(Duration.ofSeconds(5), () -> games.getAdapter().getItemCount() > 0);
        return games;
    }

    @Test
    public void coinAndDiamondGamesAndAGameOpeningItsUrl() throws Exception {
        SignedIn.user();
        Application app = RuntimeEnvironment.getApplication();
        String coin = StartHost.screen(open(app, "coin"));
        assertTrue(coin, coin.contains("Lucky Spin") && coin.contains("Card Flip") && !coin.contains("Treasure Dig"));
        GameListActivity diamond = open(app, "diamond");
        String screen = StartHost.screen(diamond);
        assertTrue(screen, screen.contains("Treasure Dig") && !screen.contains("Lucky Spin"));

        diamond.findViewById(R.id.top_layout).performClick();
        Intent game = StartHost.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), game.getComponent().getClassName());
        Activity page = StartHost.start(game);
        assertEquals("https://games.example.com/dig", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Treasure Dig", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }
}
