package com.task.money.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.moneychalo.chalo.R;
import com.task.money.MoneyApp;
import com.task.money.databinding.BindCardDialogBinding;
import com.task.money.databinding.ConfirmDialogBinding;
import com.task.money.databinding.DialogSeleteCarrierBinding;
import com.task.money.databinding.PhoneConfirmDialogBinding;
import com.task.money.databinding.WithdrawAdDialogBinding;
import com.task.money.databinding.WithdrawAdGameBinding;
import com.task.money.databinding.FragWithdrawBinding;
import com.task.money.ui.dialog.BindCardDialog;
import com.task.money.ui.dialog.BindCardDialog2;
import com.task.money.ui.dialog.CarrierPickerDialog;
import com.task.money.StartHost;
import com.task.money.ui.SignedIn;
import com.task.money.ui.activity.GameListActivity;
import com.task.money.ui.activity.WebViewActivity;
import com.task.money.ui.dialog.PhoneCodeDialog;
import com.task.money.ui.dialog.WithdrawTaskDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import server.Users;

/**
 * The Withdraw tab (WithdrawFragment in its activity) against the stand-in server, for a user
 * signed in as Main leaves them: the page, orders, the phone bill, the account bind and the gates.
 * Its own sandbox (the instrumentedPackages name) keeps the app's statics apart from other classes'.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(instrumentedPackages = "withdraw.tab")
public class WithdrawFragmentTest {
    private MoneyApp app;
    private Users.User user;
    private AppCompatActivity activity;
    private WithdrawFragment fragment;
    private FragWithdrawBinding binding;

    @Before
    public void open() throws Exception {
        user = SignedIn.user();
        app = (MoneyApp) RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new WithdrawFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        binding = (FragWithdrawBinding) fragment.getBinding();
        SignedIn.await(() -> fragment.getViewModel().getPage().getValue() != null && fragment.getUserViewModel().getPanic().getValue() != null);
    }

    @Test
    public void pageShowsAmountsConditionsAndPanicSlot() {
        // A picked amount shows its conditions.
        pickAmount(0);
        shadowOf(Looper.getMainLooper()).idle();
        String screen = StartHost.screen(activity);
        for (String shown : new String[]{"₹1.00", "₹10.00", "₹50.00", "Check in 1 day", "₹5.00", "Withdrawal quantity 100"}) {
            assertTrue(shown + " in\n" + screen, screen.contains(shown));
        }
    }

    @Test
    public void orderWithBoundCardAndBalanceIsPlacedAndLowersBalance() {
        bindCardOnServer();
        user.coin = 15000;
        pickAmount(1);
        binding.tipText3.performClick();
        SignedIn.await(() -> orders().size() == 1);
        assertEquals("cash10", orders().get(0).get("ref_id"));
        assertEquals(5000, user.coin);
        SignedIn.await(() -> app.getString(R.string.withdraw_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderBeyondBalanceIsRefusedWithServersMessage() {
        bindCardOnServer();
        user.coin = 500;
        pickAmount(1);
        binding.tipText3.performClick();
        SignedIn.await(() -> "insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders().isEmpty());
        assertEquals(500, user.coin);
    }

    @Test
    public void panicCardOrderShowsTheTipAndASecondOnePastItsDailyLimitIsRefused() throws Exception {
        bindCardOnServer();
        user.coin = 5000;
        binding.emptyStateBinding.actionLayout.performClick();
        binding.tipText3.performClick();
        shown("WithdrawTipDialog");
        assertEquals("panic5", orders().get(0).get("ref_id"));
        assertEquals(3000, user.coin);

        // The views take one click each half second (lib.basic setOnClick, on the wall clock): the user taps again later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(500);
        binding.emptyStateBinding.actionLayout.performClick();
        binding.tipText3.performClick();
        // Code 400 is the amount's limit: the page is reloaded and the toast is the app's own.
        SignedIn.await(() -> app.getString(R.string.submission_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders().size());
        assertEquals(3000, user.coin);
    }

    @Test
    public void unboundOrderOpensBindDialogThatWantsItsFieldsAndBindsTheCard() {
        user.coin = 15000;
        pickAmount(1);
        binding.tipText3.performClick();
        BindCardDialog input = (BindCardDialog) shown("BindCardDialog");
        BindCardDialogBinding form = DataBindingUtil.getBinding(input.requireView());
        form.confirmButton.performClick();
        SignedIn.await(() -> app.getString(R.string.bind_card_required).equals(ShadowToast.getTextOfLatestToast()));

        form.holderNameInput.setText("Asha Rao");
        form.accountNumberInput.setText("123456789012");
        form.ifscCodeInput.setText("SBIN0001234");
        form.phoneInput.setText("9876543210");
        form.confirmButton.performClick();
        BindCardDialog2 check = (BindCardDialog2) shown("BindCardDialog2");
        ConfirmDialogBinding confirm = DataBindingUtil.getBinding(check.requireView());
        assertEquals("123456789012", confirm.bankAccountValue.getText().toString());
        confirm.dialogRight.performClick();
        SignedIn.await(() -> user.state.containsKey("card"));
        @SuppressWarnings("unchecked")
        Map<String, String> card = (Map<String, String>) user.state.get("card");
        assertEquals("Asha Rao", card.get("name"));
        assertEquals("payermax", card.get("card_type"));
        assertTrue(card.get("card_info"), card.get("card_info").contains("SBIN0001234"));
        SignedIn.await(() -> app.getString(R.string.bind_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneBillOrderGoesToThePickedCarrier() {
        bindCardOnServer();
        user.coin = 15000;
        binding.actionText2.performClick();
        binding.phoneBillItem.actionView.performClick();
        CarrierPickerDialog picker = (CarrierPickerDialog) shown("CarrierPickerDialog");
        DialogSeleteCarrierBinding carriers = DataBindingUtil.getBinding(picker.requireView());
        carriers.carrierList.getScrollable().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Airtel", binding.phoneBillItem.valueView.getText().toString());

        pickAmount(0);
        binding.phoneBillItem.input.setText("9876543210");
        binding.tipText3.performClick();
        PhoneCodeDialog number = (PhoneCodeDialog) shown("PhoneCodeDialog");
        PhoneConfirmDialogBinding confirm = DataBindingUtil.getBinding(number.requireView());
        confirm.confirmView.performClick();
        SignedIn.await(() -> orders().size() == 1);
        Map<String, Object> order = orders().get(0);
        assertEquals("phone10", order.get("ref_id"));
        assertEquals("9876543210", order.get("amount_ext"));
        assertEquals("airtel", order.get("carrier_id"));
        assertEquals("airtel10", order.get("product_id"));
        assertEquals(5000, user.coin);
        SignedIn.await(() -> app.getString(R.string.withdraw_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void gateOpensTheAdPageAndTheGameList() {
        bindCardOnServer();
        user.coin = 60000;
        user.diamond = 5;
        // The amount with an ad: its gate shows the ad, which opens the ad page instead of ordering.
        pickAmount(2);
        binding.tipText3.performClick();
        WithdrawTaskDialog gate = (WithdrawTaskDialog) shown("WithdrawTaskDialog");
        WithdrawAdDialogBinding ad = DataBindingUtil.getBinding(gate.requireView());
        assertEquals("Watch and withdraw", ad.titleView.getText().toString());
        WithdrawAdGameBinding adCard = DataBindingUtil.getBinding(ad.container.getChildAt(0));
        adCard.tvTitle.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ad.example.com/withdraw", page.getStringExtra("url"));
        assertTrue(orders().isEmpty());

        binding.tipText4.performClick();
        Intent games = shadowOf(app).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), games.getComponent().getClassName());
    }

    /** The dialog fragment the tab shows under the tag, once it is up. */
    private androidx.fragment.app.Fragment shown(String tag) {
        SignedIn.await(() -> fragment.getChildFragmentManager().findFragmentByTag(tag) != null
                && fragment.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    private void bindCardOnServer() {
        Map<String, String> card = new LinkedHashMap<>();
        card.put("card_id", "1234567890");
        user.state.put("card", card);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> orders() {
        Object orders = user.state.get("orders");
        return orders == null ? List.of() : (List<Map<String, Object>>) orders;
    }

    private void pickAmount(int position) {
        binding.amountRecycleView.getScrollable().getChildAt(position).performClick();
    }
}
