package com.task.money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.databinding.ActivityLoginBinding;
import com.task.money.ui.SignedIn;
import com.task.money.ui.dialog.AccountActionDialog;
import com.task.money.utils.AppPrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Users;

/** Google sign-in and the account bind from the login page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(instrumentedPackages = "login.j42")
public class LoginActivityTest {

    /**
     * The signed-in Google account's openid is bound to another user: the page asks to confirm,
     * and confirming binds it to this user (the other one loses it) and closes the page with
     * the bind reward credited and told.
     */
    @Test
    public void anAccountBoundElsewhereIsBoundHereOnConfirm() throws Exception {
        Users.User user = SignedIn.user();
        Users.User other = StartHost.server().users.login("another-device");
        other.state.put("gp_openid", "104200000000000000042");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("page_from", "profile");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        ActivityLoginBinding page = (ActivityLoginBinding) login.getDataBinding();
        assertEquals(login.getString(R.string.sign_in), page.actionText.getText().toString());
        page.actionText.performClick();

        // The device's sign-in answers with the account the user picked.
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zab(new JSONObject()
                .put("id", "104200000000000000042").put("email", "user1042@gmail.com").put("displayName", "User 1042")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", "user1042").put("grantedScopes", new org.json.JSONArray().put("email"))
                .toString());
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        SignedIn.await(() -> login.getSupportFragmentManager().findFragmentByTag("SignTipDialog") != null);
        AccountActionDialog ask = (AccountActionDialog) login.getSupportFragmentManager().findFragmentByTag("SignTipDialog");
        SignedIn.await(() -> ask.getBinding() != null);
        assertEquals(login.getString(R.string.google_bind), ask.getBinding().titleText.getText().toString());
        ask.getBinding().rightText.performClick();

        SignedIn.await(() -> "104200000000000000042".equals(user.state.get("gp_openid")));
        assertFalse(other.state.containsKey("gp_openid"));
        SignedIn.await(login::isFinishing);
        assertEquals(500, user.coin);
        assertTrue(AppPrefs.INSTANCE.getGpLogin());
        assertEquals(login.getString(R.string.login_suc_reward_toast1) + "500" + login.getString(R.string.login_suc_reward_toast2),
                ShadowToast.getTextOfLatestToast());
    }
}
