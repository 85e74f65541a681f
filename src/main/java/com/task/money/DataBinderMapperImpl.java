/*
 * Turns a value from R.layout into the binding object for a view inflated from that layout, and
 * maps tag strings and property ids back to layout values and names. A layout value first becomes
 * a small internal id (1 to 89) through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then requires the
 * root view to carry a tag and hands the id to one of two switch methods, which compare the tag
 * with the expected string and construct the matching binding class. getLayoutId goes the other
 * way, from a tag string to the R.layout value, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static and filled in static
 * initializers, so each layout's constant, lookup entry, switch case and tag key must stay in
 * step.
 */
package com.task.money;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.databinding.ActivityBonusBindingImpl;
import com.task.money.databinding.ActivityFunEarnBindingImpl;
import com.task.money.databinding.ActivityGameListBindingImpl;
import com.task.money.databinding.ActivityInvitationBindingImpl;
import com.task.money.databinding.ActivityLoginBindingImpl;
import com.task.money.databinding.ActivityMainBindingImpl;
import com.task.money.databinding.ActivityOngoingBindingImpl;
import com.task.money.databinding.AmountItemBindingImpl;
import com.task.money.databinding.AppUsagePermissionDialogBindingImpl;
import com.task.money.databinding.ApplyDialogBinding;
import com.task.money.databinding.BannerItemBinding2;
import com.task.money.databinding.BannerItemBindingImpl;
import com.task.money.databinding.DailyCheckBannerBinding;
import com.task.money.databinding.BannerViewBinding;
import com.task.money.databinding.BindCardDialogBindingImpl;
import com.task.money.databinding.ChestDialogBinding;
import com.task.money.databinding.ConfirmDialogBindingImpl;
import com.task.money.databinding.CountDownBindingImpl;
import com.task.money.databinding.DailyCheckBinding;
import com.task.money.databinding.DailyCheckItemBinding;
import com.task.money.databinding.DialogBindInviteSuccBindingImpl;
import com.task.money.databinding.DialogCheckInBindingImpl;
import com.task.money.databinding.DialogChestOfferBindingImpl;
import com.task.money.databinding.DialogDiamondRulesBindingImpl;
import com.task.money.databinding.DialogEncourgeBindingImpl;
import com.task.money.databinding.DialogErrorBindingImpl;
import com.task.money.databinding.DialogGetRichBindingImpl;
import com.task.money.databinding.DialogGuideSucInviteBindingImpl;
import com.task.money.databinding.DialogGuideTaskBindingImpl;
import com.task.money.databinding.DialogInviteBindingImpl;
import com.task.money.databinding.DialogInviteRulesBindingImpl;
import com.task.money.databinding.DialogOfferDetailBindingImpl;
import com.task.money.databinding.DialogProgressBinding;
import com.task.money.databinding.DialogRewardBindingImpl;
import com.task.money.databinding.DialogRulesBindingImpl;
import com.task.money.databinding.DialogSeleteCarrierBindingImpl;
import com.task.money.databinding.DialogSignTipBindingImpl;
import com.task.money.databinding.DialogSuccessBindingImpl;
import com.task.money.databinding.EntranceBindingImpl;
import com.task.money.databinding.ErrorDialogBinding;
import com.task.money.databinding.FriendItemBinding;
import com.task.money.databinding.FullScreenAnimDialogBindingImpl;
import com.task.money.databinding.GoalItemBinding;
import com.task.money.databinding.GoalItemBinding2;
import com.task.money.databinding.HomeBinding;
import com.task.money.databinding.HomeTaskOfferItemBinding;
import com.task.money.databinding.HomeTopBalanceBinding;
import com.task.money.databinding.InviteBinding;
import com.task.money.databinding.InviteMoneyDialogBinding;
import com.task.money.databinding.InviteRankItemBinding;
import com.task.money.databinding.ItemGamelistBinding;
import com.task.money.databinding.LayoutCarrierItemBindingImpl;
import com.task.money.databinding.LayoutChestItemOfferBindingImpl;
import com.task.money.databinding.LayoutEntranceBindingImpl;
import com.task.money.databinding.LayoutItemDailyCheckBinding2;
import com.task.money.databinding.LayoutItemHomeRewardBinding;
import com.task.money.databinding.LevelUpDialogBindingImpl;
import com.task.money.databinding.ListCountBinding;
import com.task.money.databinding.MineFragmentBinding;
import com.task.money.databinding.NoInviteDialogBindingImpl;
import com.task.money.databinding.OfferDialogBindingImpl;
import com.task.money.databinding.OnlineCelebrityItemBinding;
import com.task.money.databinding.OpenBoxDialogBindingImpl;
import com.task.money.databinding.PanicAmountBinding;
import com.task.money.databinding.PanicItemBinding;
import com.task.money.databinding.PartnerCertificationBindingImpl;
import com.task.money.databinding.PhoneConfirmDialogBindingImpl;
import com.task.money.databinding.PrivacyBindingImpl;
import com.task.money.databinding.ProfileItemBindingImpl;
import com.task.money.databinding.RecommendDialogBindingImpl;
import com.task.money.databinding.RecyclerViewBinding;
import com.task.money.databinding.RejectionDialogBindingImpl;
import com.task.money.databinding.ReceiveInviteDialogBindingImpl;
import com.task.money.databinding.RewardDialogBinding;
import com.task.money.databinding.SignInDialogBinding;
import com.task.money.databinding.SplashLogoBinding;
import com.task.money.databinding.TaskOfferBinding;
import com.task.money.databinding.TaskOfferItemBinding;
import com.task.money.databinding.WebViewClickBinding;
import com.task.money.databinding.WithDrawConditionBindingImpl;
import com.task.money.databinding.WithdrawAdBinding;
import com.task.money.databinding.WithdrawAdDialogBinding2;
import com.task.money.databinding.WithdrawAdDialogBinding3;
import com.task.money.databinding.WithdrawHistoryItemBinding;
import com.task.money.databinding.WithdrawPageBinding;
import com.task.money.databinding.WithdrawPhoneBinding;
import com.task.money.databinding.WithdrawProgressBinding;
import com.task.money.databinding.WithdrawProgressBindingImpl;
import com.task.money.databinding.WithdrawRecordBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 89 with no gaps and no repeats. Id 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as a layout this
   * mapper does not know. The ids follow the layout names in alphabetical order, and the number
   * decides which switch method serves a layout. A new layout slotted in by name moves every later
   * id and can push one across the 50 boundary. The constants are private, so renumbering them
   * touches only this class.
   */
  private static final int LAYOUT_ACTIVITYBONUSTEST = 1;

  private static final int LAYOUT_ACTIVITYFUNEARN = 2;

  private static final int LAYOUT_ACTIVITYGAMELIST = 3;

  private static final int LAYOUT_ACTIVITYINVITATION = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYONGOING = 7;

  private static final int LAYOUT_ACTIVITYPARTNER = 8;

  private static final int LAYOUT_ACTIVITYPRIVACY = 9;

  private static final int LAYOUT_ACTIVITYRECORD = 10;

  private static final int LAYOUT_ACTIVITYSPLASH = 11;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYWITHDRAWDETAIL = 13;

  /**
   * Ids 14 to 50 are the dialog_ layouts. Together with the activity_ ids 1 to 13 they fill the
   * first block of 50, so internalGetViewDataBinding0 serves all of them.
   */
  private static final int LAYOUT_DIALOGAPPUSAGEPERMISSION = 14;

  private static final int LAYOUT_DIALOGBINDCARD = 15;

  private static final int LAYOUT_DIALOGBINDINVITESUCC = 16;

  private static final int LAYOUT_DIALOGCHECKIN = 17;

  private static final int LAYOUT_DIALOGCHESTOFFER = 18;

  private static final int LAYOUT_DIALOGCHESTRECEIVE = 19;

  private static final int LAYOUT_DIALOGCONFIRM = 20;

  private static final int LAYOUT_DIALOGCOU = 21;

  private static final int LAYOUT_DIALOGDAILYOFFER = 22;

  private static final int LAYOUT_DIALOGDIAMONDRULES = 23;

  private static final int LAYOUT_DIALOGENCOURGE = 24;

  private static final int LAYOUT_DIALOGERROR = 25;

  private static final int LAYOUT_DIALOGGETRICH = 26;

  private static final int LAYOUT_DIALOGGPLOGIN = 27;

  private static final int LAYOUT_DIALOGGUIDESUCINVITE = 28;

  private static final int LAYOUT_DIALOGGUIDETASK = 29;

  private static final int LAYOUT_DIALOGINVITE = 30;

  private static final int LAYOUT_DIALOGINVITERULES = 31;

  private static final int LAYOUT_DIALOGINVITESUCCESS = 32;

  private static final int LAYOUT_DIALOGLEVELUP = 33;

  private static final int LAYOUT_DIALOGNOINVITE = 34;

  private static final int LAYOUT_DIALOGOFFERDETAIL = 35;

  private static final int LAYOUT_DIALOGOFFERRECEIVE = 36;

  private static final int LAYOUT_DIALOGOPENBOX = 37;

  private static final int LAYOUT_DIALOGPHONECONFIRM = 38;

  private static final int LAYOUT_DIALOGRECEIVECOINS = 39;

  private static final int LAYOUT_DIALOGRECEIVEINVITE = 40;

  private static final int LAYOUT_DIALOGRECOMMEND = 41;

  private static final int LAYOUT_DIALOGREJECTION = 42;

  private static final int LAYOUT_DIALOGREWARD = 43;

  private static final int LAYOUT_DIALOGRULES = 44;

  private static final int LAYOUT_DIALOGSELETECARRIER = 45;

  private static final int LAYOUT_DIALOGSIGNTIP = 46;

  private static final int LAYOUT_DIALOGSUCCESS = 47;

  private static final int LAYOUT_DIALOGUPDATE = 48;

  private static final int LAYOUT_DIALOGV3APPLY = 49;

  /**
   * 50 is the last id of the first block. (50 - 1) / 50 = 0, so dialog_withdraw_ad still goes to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGWITHDRAWAD = 50;

  /**
   * 51 opens the second block. (51 - 1) / 50 = 1, so frag_home_page and every id after it go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGHOMEPAGE = 51;

  private static final int LAYOUT_FRAGINVITE = 52;

  private static final int LAYOUT_FRAGPROFILE = 53;

  private static final int LAYOUT_FRAGWITHDRAW = 54;

  /**
   * The item_ layouts take ids 55 to 68 and the layout_ layouts ids 69 to 87, all in the second
   * block.
   */
  private static final int LAYOUT_ITEMAMOUNT = 55;

  private static final int LAYOUT_ITEMCONDITIONS = 56;

  private static final int LAYOUT_ITEMDIAMONDRULE = 57;

  private static final int LAYOUT_ITEMENTRANCE = 58;

  private static final int LAYOUT_ITEMGAMELIST = 59;

  private static final int LAYOUT_ITEMINVIATION = 60;

  private static final int LAYOUT_ITEMLIMITEDEXCLUESIVE = 61;

  private static final int LAYOUT_ITEMOFFERLIST = 62;

  private static final int LAYOUT_ITEMONLINE = 63;

  private static final int LAYOUT_ITEMPHONEBILL = 64;

  private static final int LAYOUT_ITEMPROFILE = 65;

  private static final int LAYOUT_ITEMRANK = 66;

  private static final int LAYOUT_ITEMRECORD = 67;

  private static final int LAYOUT_ITEMWITHDRAWPROGRESS = 68;

  private static final int LAYOUT_LAYOUTBANNER = 69;

  private static final int LAYOUT_LAYOUTBANNERBUY = 70;

  private static final int LAYOUT_LAYOUTBANNERNEWUSER = 71;

  private static final int LAYOUT_LAYOUTBTNDAILYCHECK = 72;

  private static final int LAYOUT_LAYOUTCHESTITEMOFFER = 73;

  private static final int LAYOUT_LAYOUTCOUNTDOWN = 74;

  private static final int LAYOUT_LAYOUTDAILYCHECK = 75;

  private static final int LAYOUT_LAYOUTHOMEBANNER = 76;

  private static final int LAYOUT_LAYOUTHOMELISTLAST = 77;

  private static final int LAYOUT_LAYOUTHOMEREWARD = 78;

  private static final int LAYOUT_LAYOUTITEMCARRIER = 79;

  private static final int LAYOUT_LAYOUTITEMDAILYCHECK = 80;

  private static final int LAYOUT_LAYOUTITEMHOMEREWARD = 81;

  private static final int LAYOUT_LAYOUTITEMOFFER = 82;

  private static final int LAYOUT_LAYOUTNEWBANNER = 83;

  private static final int LAYOUT_LAYOUTNEWITEMOFFER = 84;

  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 85;

  private static final int LAYOUT_LAYOUTWITHDRAWADGAME = 86;

  private static final int LAYOUT_LAYOUTWITHDRAWADOFFER = 87;

  /**
   * The two new_ layouts take the last ids, 88 and 89.
   */
  private static final int LAYOUT_NEWDIALOGOFFERDETAIL = 88;

  /**
   * 89 is the highest id, and (89 - 1) / 50 = 1. The second block has room up to id 100. Id 101
   * would give versionId 2, which getDataBinder has no case for, so that layout would get null
   * instead of a binding.
   */
  private static final int LAYOUT_NEWITEMOFFERLIST = 89;

  /**
   * Maps a value from R.layout to the internal id above. The initial capacity of 89 equals the
   * number of put calls in the static block below, so the array does not have to grow while it is
   * filled. A key that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Each put pairs one R.layout value with its internal id. The same layout also needs a case in
    // one of the switch methods and a tag key in InnerLayoutIdLookup; otherwise getDataBinder and
    // getLayoutId disagree about it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bonus_test, LAYOUT_ACTIVITYBONUSTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fun_earn, LAYOUT_ACTIVITYFUNEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_list, LAYOUT_ACTIVITYGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ongoing, LAYOUT_ACTIVITYONGOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner, LAYOUT_ACTIVITYPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_detail, LAYOUT_ACTIVITYWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_usage_permission, LAYOUT_DIALOGAPPUSAGEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_card, LAYOUT_DIALOGBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_invite_succ, LAYOUT_DIALOGBINDINVITESUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_in, LAYOUT_DIALOGCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chest_offer, LAYOUT_DIALOGCHESTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chest_receive, LAYOUT_DIALOGCHESTRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cou, LAYOUT_DIALOGCOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_offer, LAYOUT_DIALOGDAILYOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_diamond_rules, LAYOUT_DIALOGDIAMONDRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_encourge, LAYOUT_DIALOGENCOURGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_rich, LAYOUT_DIALOGGETRICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gp_login, LAYOUT_DIALOGGPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_suc_invite, LAYOUT_DIALOGGUIDESUCINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_task, LAYOUT_DIALOGGUIDETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite, LAYOUT_DIALOGINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_rules, LAYOUT_DIALOGINVITERULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_success, LAYOUT_DIALOGINVITESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_level_up, LAYOUT_DIALOGLEVELUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_invite, LAYOUT_DIALOGNOINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_detail, LAYOUT_DIALOGOFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offer_receive, LAYOUT_DIALOGOFFERRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_box, LAYOUT_DIALOGOPENBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_confirm, LAYOUT_DIALOGPHONECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_coins, LAYOUT_DIALOGRECEIVECOINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_invite, LAYOUT_DIALOGRECEIVEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend, LAYOUT_DIALOGRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rejection, LAYOUT_DIALOGREJECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rules, LAYOUT_DIALOGRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selete_carrier, LAYOUT_DIALOGSELETECARRIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_tip, LAYOUT_DIALOGSIGNTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_v3_apply, LAYOUT_DIALOGV3APPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_ad, LAYOUT_DIALOGWITHDRAWAD);
    // From this entry on, the ids are above 50 and are resolved by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_page, LAYOUT_FRAGHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_invite, LAYOUT_FRAGINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_profile, LAYOUT_FRAGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_withdraw, LAYOUT_FRAGWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount, LAYOUT_ITEMAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conditions, LAYOUT_ITEMCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diamond_rule, LAYOUT_ITEMDIAMONDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_entrance, LAYOUT_ITEMENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gamelist, LAYOUT_ITEMGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inviation, LAYOUT_ITEMINVIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_limited_excluesive, LAYOUT_ITEMLIMITEDEXCLUESIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_list, LAYOUT_ITEMOFFERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_online, LAYOUT_ITEMONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_bill, LAYOUT_ITEMPHONEBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record, LAYOUT_ITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_progress, LAYOUT_ITEMWITHDRAWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_buy, LAYOUT_LAYOUTBANNERBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_new_user, LAYOUT_LAYOUTBANNERNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_btn_daily_check, LAYOUT_LAYOUTBTNDAILYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chest_item_offer, LAYOUT_LAYOUTCHESTITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_count_down, LAYOUT_LAYOUTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_check, LAYOUT_LAYOUTDAILYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_banner, LAYOUT_LAYOUTHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_list_last, LAYOUT_LAYOUTHOMELISTLAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_reward, LAYOUT_LAYOUTHOMEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_carrier, LAYOUT_LAYOUTITEMCARRIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_daily_check, LAYOUT_LAYOUTITEMDAILYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_home_reward, LAYOUT_LAYOUTITEMHOMEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_offer, LAYOUT_LAYOUTITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_banner, LAYOUT_LAYOUTNEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_item_offer, LAYOUT_LAYOUTNEWITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recyclerview, LAYOUT_LAYOUTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_ad_game, LAYOUT_LAYOUTWITHDRAWADGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_withdraw_ad_offer, LAYOUT_LAYOUTWITHDRAWADOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_dialog_offer_detail, LAYOUT_NEWDIALOGOFFERDETAIL);
    // After this put the array holds 89 entries, one per internal id constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_item_offer_list, LAYOUT_NEWITEMOFFERLIST);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case works the same way: if the tag equals
   * the expected string, it constructs that layout's binding from the component and view;
   * otherwise it throws IllegalArgumentException naming the layout and the tag received. equals is
   * called on the string literal, so a tag of another type, such as an Integer, fails the test and
   * leads to the exception rather than a ClassCastException. An id outside 1 to 50 matches no case
   * and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is above 0 here, because getDataBinder filters out the 0 that a missing lookup
    // gives before it calls this method.
    switch(internalId) {
      // Example: a view from activity_bonus_test gives internal id 1. If its tag is
      // "layout/activity_bonus_test_0", this case returns a new ActivityBonusBindingImpl; any
      // other tag ends in the exception below, with that tag in the message.
      case  LAYOUT_ACTIVITYBONUSTEST: {
        // This literal must equal the key stored for the same layout in InnerLayoutIdLookup.sKeys.
        // That way getLayoutId on this tag leads back to the layout this case serves.
        if ("layout/activity_bonus_test_0".equals(tag)) {
          return new ActivityBonusBindingImpl(component, view);
        }
        // Thrown only when the layout matched but the tag did not. A null tag never gets here,
        // because getDataBinder throws first. The concatenation prints any other tag object
        // through its toString.
        throw new IllegalArgumentException("The tag for activity_bonus_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUNEARN: {
        if ("layout/activity_fun_earn_0".equals(tag)) {
          return new ActivityFunEarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fun_earn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMELIST: {
        if ("layout/activity_game_list_0".equals(tag)) {
          return new ActivityGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATION: {
        if ("layout/activity_invitation_0".equals(tag)) {
          return new ActivityInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONGOING: {
        if ("layout/activity_ongoing_0".equals(tag)) {
          return new ActivityOngoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ongoing is invalid. Received: " + tag);
      }
      // activity_partner is served by PartnerCertificationBindingImpl. The binding class name does
      // not follow the layout name here, so trace a layout by its constant rather than by the
      // class.
      case  LAYOUT_ACTIVITYPARTNER: {
        if ("layout/activity_partner_0".equals(tag)) {
          return new PartnerCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_partner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new PrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      // activity_record is served by WithdrawRecordBinding, a class whose name differs from the
      // layout name.
      case  LAYOUT_ACTIVITYRECORD: {
        if ("layout/activity_record_0".equals(tag)) {
          return new WithdrawRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      // activity_splash builds SplashLogoBinding, and activity_webview below builds
      // WebViewClickBinding.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new WebViewClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // WithdrawProgressBindingImpl serves activity_withdraw_detail. The similarly named
      // WithdrawProgressBinding belongs to item_withdraw_progress in internalGetViewDataBinding1,
      // and the two are separate imported classes.
      case  LAYOUT_ACTIVITYWITHDRAWDETAIL: {
        if ("layout/activity_withdraw_detail_0".equals(tag)) {
          return new WithdrawProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPUSAGEPERMISSION: {
        if ("layout/dialog_app_usage_permission_0".equals(tag)) {
          return new AppUsagePermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_usage_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDCARD: {
        if ("layout/dialog_bind_card_0".equals(tag)) {
          return new BindCardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBINDINVITESUCC: {
        if ("layout/dialog_bind_invite_succ_0".equals(tag)) {
          return new DialogBindInviteSuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_invite_succ is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKIN: {
        if ("layout/dialog_check_in_0".equals(tag)) {
          return new DialogCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHESTOFFER: {
        if ("layout/dialog_chest_offer_0".equals(tag)) {
          return new DialogChestOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chest_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHESTRECEIVE: {
        if ("layout/dialog_chest_receive_0".equals(tag)) {
          return new ChestDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chest_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      // dialog_cou builds ErrorDialogBinding. dialog_error, further down, builds the separate
      // class DialogErrorBindingImpl.
      case  LAYOUT_DIALOGCOU: {
        if ("layout/dialog_cou_0".equals(tag)) {
          return new ErrorDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cou is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDAILYOFFER: {
        if ("layout/dialog_daily_offer_0".equals(tag)) {
          return new OfferDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDIAMONDRULES: {
        if ("layout/dialog_diamond_rules_0".equals(tag)) {
          return new DialogDiamondRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_diamond_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENCOURGE: {
        if ("layout/dialog_encourge_0".equals(tag)) {
          return new DialogEncourgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_encourge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGERROR: {
        if ("layout/dialog_error_0".equals(tag)) {
          return new DialogErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETRICH: {
        if ("layout/dialog_get_rich_0".equals(tag)) {
          return new DialogGetRichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_rich is invalid. Received: " + tag);
      }
      // dialog_gp_login is served by SignInDialogBinding.
      case  LAYOUT_DIALOGGPLOGIN: {
        if ("layout/dialog_gp_login_0".equals(tag)) {
          return new SignInDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gp_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUIDESUCINVITE: {
        if ("layout/dialog_guide_suc_invite_0".equals(tag)) {
          return new DialogGuideSucInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide_suc_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUIDETASK: {
        if ("layout/dialog_guide_task_0".equals(tag)) {
          return new DialogGuideTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide_task is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITE: {
        if ("layout/dialog_invite_0".equals(tag)) {
          return new DialogInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITERULES: {
        if ("layout/dialog_invite_rules_0".equals(tag)) {
          return new DialogInviteRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_rules is invalid. Received: " + tag);
      }
      // dialog_invite_success builds InviteMoneyDialogBinding, not a class named after the layout.
      case  LAYOUT_DIALOGINVITESUCCESS: {
        if ("layout/dialog_invite_success_0".equals(tag)) {
          return new InviteMoneyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLEVELUP: {
        if ("layout/dialog_level_up_0".equals(tag)) {
          return new LevelUpDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOINVITE: {
        if ("layout/dialog_no_invite_0".equals(tag)) {
          return new NoInviteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOFFERDETAIL: {
        if ("layout/dialog_offer_detail_0".equals(tag)) {
          return new DialogOfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offer_detail is invalid. Received: " + tag);
      }
      // dialog_offer_receive builds RewardDialogBinding. dialog_reward, below, builds the separate
      // class DialogRewardBindingImpl.
      case  LAYOUT_DIALOGOFFERRECEIVE: {
        if ("layout/dialog_offer_receive_0".equals(tag)) {
          return new RewardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offer_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENBOX: {
        if ("layout/dialog_open_box_0".equals(tag)) {
          return new OpenBoxDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_box is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHONECONFIRM: {
        if ("layout/dialog_phone_confirm_0".equals(tag)) {
          return new PhoneConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_confirm is invalid. Received: " + tag);
      }
      // dialog_receive_coins is served by FullScreenAnimDialogBindingImpl.
      case  LAYOUT_DIALOGRECEIVECOINS: {
        if ("layout/dialog_receive_coins_0".equals(tag)) {
          return new FullScreenAnimDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receive_coins is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECEIVEINVITE: {
        if ("layout/dialog_receive_invite_0".equals(tag)) {
          return new ReceiveInviteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receive_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMMEND: {
        if ("layout/dialog_recommend_0".equals(tag)) {
          return new RecommendDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREJECTION: {
        if ("layout/dialog_rejection_0".equals(tag)) {
          return new RejectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rejection is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARD: {
        if ("layout/dialog_reward_0".equals(tag)) {
          return new DialogRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRULES: {
        if ("layout/dialog_rules_0".equals(tag)) {
          return new DialogRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELETECARRIER: {
        if ("layout/dialog_selete_carrier_0".equals(tag)) {
          return new DialogSeleteCarrierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selete_carrier is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNTIP: {
        if ("layout/dialog_sign_tip_0".equals(tag)) {
          return new DialogSignTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUCCESS: {
        if ("layout/dialog_success_0".equals(tag)) {
          return new DialogSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
      }
      // dialog_update builds DialogProgressBinding, and dialog_v3_apply next builds
      // ApplyDialogBinding.
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGV3APPLY: {
        if ("layout/dialog_v3_apply_0".equals(tag)) {
          return new ApplyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_v3_apply is invalid. Received: " + tag);
      }
      // dialog_withdraw_ad builds WithdrawAdDialogBinding2. WithdrawAdDialogBinding3 is a
      // different class, used for layout_withdraw_ad_offer in the second method.
      case  LAYOUT_DIALOGWITHDRAWAD: {
        if ("layout/dialog_withdraw_ad_0".equals(tag)) {
          return new WithdrawAdDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_ad is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. getDataBinder passes only ids 1 to 50 here, so
    // this return is hit only if the constants and the cases fall out of step.
    return null;
  }

  /**
   * Works the same way as internalGetViewDataBinding0, for internal ids 51 to 89. An id of 50 or
   * below finds no case and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: id 51 arrives because (51 - 1) / 50 = 1 in getDataBinder. With tag
      // "layout/frag_home_page_0" it yields a HomeTopBalanceBinding.
      case  LAYOUT_FRAGHOMEPAGE: {
        if ("layout/frag_home_page_0".equals(tag)) {
          return new HomeTopBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGINVITE: {
        if ("layout/frag_invite_0".equals(tag)) {
          return new InviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_invite is invalid. Received: " + tag);
      }
      // frag_profile is served by MineFragmentBinding, and frag_withdraw next by
      // WithdrawPageBinding.
      case  LAYOUT_FRAGPROFILE: {
        if ("layout/frag_profile_0".equals(tag)) {
          return new MineFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGWITHDRAW: {
        if ("layout/frag_withdraw_0".equals(tag)) {
          return new WithdrawPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMOUNT: {
        if ("layout/item_amount_0".equals(tag)) {
          return new AmountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONDITIONS: {
        if ("layout/item_conditions_0".equals(tag)) {
          return new WithDrawConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conditions is invalid. Received: " + tag);
      }
      // item_diamond_rule builds ListCountBinding, a class whose name differs from the layout
      // name.
      case  LAYOUT_ITEMDIAMONDRULE: {
        if ("layout/item_diamond_rule_0".equals(tag)) {
          return new ListCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENTRANCE: {
        if ("layout/item_entrance_0".equals(tag)) {
          return new EntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMELIST: {
        if ("layout/item_gamelist_0".equals(tag)) {
          return new ItemGamelistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gamelist is invalid. Received: " + tag);
      }
      // item_inviation builds FriendItemBinding.
      case  LAYOUT_ITEMINVIATION: {
        if ("layout/item_inviation_0".equals(tag)) {
          return new FriendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inviation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIMITEDEXCLUESIVE: {
        if ("layout/item_limited_excluesive_0".equals(tag)) {
          return new PanicItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_limited_excluesive is invalid. Received: " + tag);
      }
      // item_offer_list builds GoalItemBinding2. new_item_offer_list, at the end of this method,
      // builds GoalItemBinding; the two classes are not interchangeable.
      case  LAYOUT_ITEMOFFERLIST: {
        if ("layout/item_offer_list_0".equals(tag)) {
          return new GoalItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONLINE: {
        if ("layout/item_online_0".equals(tag)) {
          return new OnlineCelebrityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHONEBILL: {
        if ("layout/item_phone_bill_0".equals(tag)) {
          return new WithdrawPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILE: {
        if ("layout/item_profile_0".equals(tag)) {
          return new ProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANK: {
        if ("layout/item_rank_0".equals(tag)) {
          return new InviteRankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORD: {
        if ("layout/item_record_0".equals(tag)) {
          return new WithdrawHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
      }
      // item_withdraw_progress builds WithdrawProgressBinding, a different class from the
      // WithdrawProgressBindingImpl used for activity_withdraw_detail.
      case  LAYOUT_ITEMWITHDRAWPROGRESS: {
        if ("layout/item_withdraw_progress_0".equals(tag)) {
          return new WithdrawProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_progress is invalid. Received: " + tag);
      }
      // layout_banner builds BannerItemBindingImpl. layout_new_banner builds BannerItemBinding2,
      // and layout_home_banner builds BannerViewBinding.
      case  LAYOUT_LAYOUTBANNER: {
        if ("layout/layout_banner_0".equals(tag)) {
          return new BannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERBUY: {
        if ("layout/layout_banner_buy_0".equals(tag)) {
          return new PanicAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_buy is invalid. Received: " + tag);
      }
      // Four similar names meet here: layout_banner_new_user builds DailyCheckBannerBinding,
      // layout_btn_daily_check builds DailyCheckItemBinding, layout_daily_check builds
      // DailyCheckBinding, and layout_item_daily_check builds LayoutItemDailyCheckBinding2.
      case  LAYOUT_LAYOUTBANNERNEWUSER: {
        if ("layout/layout_banner_new_user_0".equals(tag)) {
          return new DailyCheckBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_new_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBTNDAILYCHECK: {
        if ("layout/layout_btn_daily_check_0".equals(tag)) {
          return new DailyCheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_btn_daily_check is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHESTITEMOFFER: {
        if ("layout/layout_chest_item_offer_0".equals(tag)) {
          return new LayoutChestItemOfferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chest_item_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOUNTDOWN: {
        if ("layout/layout_count_down_0".equals(tag)) {
          return new CountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_count_down is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAILYCHECK: {
        if ("layout/layout_daily_check_0".equals(tag)) {
          return new DailyCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_check is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEBANNER: {
        if ("layout/layout_home_banner_0".equals(tag)) {
          return new BannerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_banner is invalid. Received: " + tag);
      }
      // layout_home_list_last builds LayoutEntranceBindingImpl. item_entrance builds the separate
      // class EntranceBindingImpl.
      case  LAYOUT_LAYOUTHOMELISTLAST: {
        if ("layout/layout_home_list_last_0".equals(tag)) {
          return new LayoutEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_list_last is invalid. Received: " + tag);
      }
      // layout_home_reward builds HomeBinding, while layout_item_home_reward builds
      // LayoutItemHomeRewardBinding.
      case  LAYOUT_LAYOUTHOMEREWARD: {
        if ("layout/layout_home_reward_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCARRIER: {
        if ("layout/layout_item_carrier_0".equals(tag)) {
          return new LayoutCarrierItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_carrier is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMDAILYCHECK: {
        if ("layout/layout_item_daily_check_0".equals(tag)) {
          return new LayoutItemDailyCheckBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_daily_check is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMHOMEREWARD: {
        if ("layout/layout_item_home_reward_0".equals(tag)) {
          return new LayoutItemHomeRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_home_reward is invalid. Received: " + tag);
      }
      // layout_item_offer builds HomeTaskOfferItemBinding, while layout_new_item_offer builds
      // TaskOfferItemBinding.
      case  LAYOUT_LAYOUTITEMOFFER: {
        if ("layout/layout_item_offer_0".equals(tag)) {
          return new HomeTaskOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWBANNER: {
        if ("layout/layout_new_banner_0".equals(tag)) {
          return new BannerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWITEMOFFER: {
        if ("layout/layout_new_item_offer_0".equals(tag)) {
          return new TaskOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_item_offer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECYCLERVIEW: {
        if ("layout/layout_recyclerview_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
      }
      // layout_withdraw_ad_game builds WithdrawAdBinding, and layout_withdraw_ad_offer next builds
      // WithdrawAdDialogBinding3.
      case  LAYOUT_LAYOUTWITHDRAWADGAME: {
        if ("layout/layout_withdraw_ad_game_0".equals(tag)) {
          return new WithdrawAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_ad_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWITHDRAWADOFFER: {
        if ("layout/layout_withdraw_ad_offer_0".equals(tag)) {
          return new WithdrawAdDialogBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_withdraw_ad_offer is invalid. Received: " + tag);
      }
      // new_dialog_offer_detail builds TaskOfferBinding. dialog_offer_detail, in the first method,
      // builds DialogOfferDetailBindingImpl.
      case  LAYOUT_NEWDIALOGOFFERDETAIL: {
        if ("layout/new_dialog_offer_detail_0".equals(tag)) {
          return new TaskOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_dialog_offer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWITEMOFFERLIST: {
        if ("layout/new_item_offer_list_0".equals(tag)) {
          return new GoalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_offer_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an id below 51 or above 89. getDataBinder never passes such an id here
    // while the constants and the cases agree.
    return null;
  }

  /**
   * Entry point for a single root view. It turns layoutId into an internal id, requires the view
   * to carry a tag, then dispatches by block. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException for an untagged view of a known layout,
   * and the switch methods throw IllegalArgumentException for a tag that does not match the
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No layout is given id 0, so the 0 that SparseIntArray.get returns for an unknown key means
    // this mapper does not know the layout.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // The tag is read only after the layout is known, so views of layouts this mapper does not
      // know never need a tag.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in groups of 50 per lookup method
      int versionId = (internalId - 1) / 50;
      // Worked numbers: id 13 gives 12 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1,
      // and id 89 gives 88 / 50 = 1. Integer division drops the remainder, which keeps 50 in the
      // first block.
      switch(versionId) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unknown layout or for a versionId with no case. Ids up to 89 always give 0 or
    // 1, so the second path needs an id above 100.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty
   * array. For a layout this mapper knows, it checks that the first view carries a tag and throws
   * RuntimeException if not. It has no dispatch step, so every path that does not throw ends in
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // The same rule as the single-view method applies: 0 means the layout is unknown here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only views[0] is checked. The other views in the array are not read.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout value. For example, "layout/activity_login_0"
   * gives R.layout.activity_login. A null tag, or any string that is not a key in
   * InnerLayoutIdLookup.sKeys, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps null out of the HashMap lookup. HashMap would accept a null key and
    // return null, because none was put, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer throws NullPointerException, so the null test has to come before
    // tmpVal is returned as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: the one in
   * androidx.databinding.library.baseAdapters and the one in lib.basic. Each call creates new
   * instances and a new list, sized 2 for the two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new lib.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a numeric binding property id to its name through InnerBrLookup. Ids 0 to 8 give a name;
   * for example, 6 gives "viewModel" and 8 gives "vm". SparseArray.get returns null for any other
   * id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds tag strings and their R.layout values, the inverse of the tag checks in the two switch
   * methods. It is public and static so it can be read without an instance of the mapper.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized 89 for the 89 puts. HashMap rounds that up to a table of 128, whose resize threshold
     * at the default load factor of 0.75 is 96, so every entry fits without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each key is the same string the matching switch case compares against. A typo in either
      // place makes getLayoutId and getDataBinder disagree for that layout.
      sKeys.put("layout/activity_bonus_test_0", R.layout.activity_bonus_test);
      sKeys.put("layout/activity_fun_earn_0", R.layout.activity_fun_earn);
      sKeys.put("layout/activity_game_list_0", R.layout.activity_game_list);
      sKeys.put("layout/activity_invitation_0", R.layout.activity_invitation);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_ongoing_0", R.layout.activity_ongoing);
      sKeys.put("layout/activity_partner_0", R.layout.activity_partner);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_withdraw_detail_0", R.layout.activity_withdraw_detail);
      sKeys.put("layout/dialog_app_usage_permission_0", R.layout.dialog_app_usage_permission);
      sKeys.put("layout/dialog_bind_card_0", R.layout.dialog_bind_card);
      sKeys.put("layout/dialog_bind_invite_succ_0", R.layout.dialog_bind_invite_succ);
      sKeys.put("layout/dialog_check_in_0", R.layout.dialog_check_in);
      sKeys.put("layout/dialog_chest_offer_0", R.layout.dialog_chest_offer);
      sKeys.put("layout/dialog_chest_receive_0", R.layout.dialog_chest_receive);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_cou_0", R.layout.dialog_cou);
      sKeys.put("layout/dialog_daily_offer_0", R.layout.dialog_daily_offer);
      sKeys.put("layout/dialog_diamond_rules_0", R.layout.dialog_diamond_rules);
      sKeys.put("layout/dialog_encourge_0", R.layout.dialog_encourge);
      sKeys.put("layout/dialog_error_0", R.layout.dialog_error);
      sKeys.put("layout/dialog_get_rich_0", R.layout.dialog_get_rich);
      sKeys.put("layout/dialog_gp_login_0", R.layout.dialog_gp_login);
      sKeys.put("layout/dialog_guide_suc_invite_0", R.layout.dialog_guide_suc_invite);
      sKeys.put("layout/dialog_guide_task_0", R.layout.dialog_guide_task);
      sKeys.put("layout/dialog_invite_0", R.layout.dialog_invite);
      sKeys.put("layout/dialog_invite_rules_0", R.layout.dialog_invite_rules);
      sKeys.put("layout/dialog_invite_success_0", R.layout.dialog_invite_success);
      sKeys.put("layout/dialog_level_up_0", R.layout.dialog_level_up);
      sKeys.put("layout/dialog_no_invite_0", R.layout.dialog_no_invite);
      sKeys.put("layout/dialog_offer_detail_0", R.layout.dialog_offer_detail);
      sKeys.put("layout/dialog_offer_receive_0", R.layout.dialog_offer_receive);
      sKeys.put("layout/dialog_open_box_0", R.layout.dialog_open_box);
      sKeys.put("layout/dialog_phone_confirm_0", R.layout.dialog_phone_confirm);
      sKeys.put("layout/dialog_receive_coins_0", R.layout.dialog_receive_coins);
      sKeys.put("layout/dialog_receive_invite_0", R.layout.dialog_receive_invite);
      sKeys.put("layout/dialog_recommend_0", R.layout.dialog_recommend);
      sKeys.put("layout/dialog_rejection_0", R.layout.dialog_rejection);
      sKeys.put("layout/dialog_reward_0", R.layout.dialog_reward);
      sKeys.put("layout/dialog_rules_0", R.layout.dialog_rules);
      sKeys.put("layout/dialog_selete_carrier_0", R.layout.dialog_selete_carrier);
      sKeys.put("layout/dialog_sign_tip_0", R.layout.dialog_sign_tip);
      sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_v3_apply_0", R.layout.dialog_v3_apply);
      sKeys.put("layout/dialog_withdraw_ad_0", R.layout.dialog_withdraw_ad);
      // Keys from here on belong to ids 51 to 89. The map is not split into blocks, because a
      // lookup by string does not depend on the internal ids.
      sKeys.put("layout/frag_home_page_0", R.layout.frag_home_page);
      sKeys.put("layout/frag_invite_0", R.layout.frag_invite);
      sKeys.put("layout/frag_profile_0", R.layout.frag_profile);
      sKeys.put("layout/frag_withdraw_0", R.layout.frag_withdraw);
      sKeys.put("layout/item_amount_0", R.layout.item_amount);
      sKeys.put("layout/item_conditions_0", R.layout.item_conditions);
      sKeys.put("layout/item_diamond_rule_0", R.layout.item_diamond_rule);
      sKeys.put("layout/item_entrance_0", R.layout.item_entrance);
      sKeys.put("layout/item_gamelist_0", R.layout.item_gamelist);
      sKeys.put("layout/item_inviation_0", R.layout.item_inviation);
      sKeys.put("layout/item_limited_excluesive_0", R.layout.item_limited_excluesive);
      sKeys.put("layout/item_offer_list_0", R.layout.item_offer_list);
      sKeys.put("layout/item_online_0", R.layout.item_online);
      sKeys.put("layout/item_phone_bill_0", R.layout.item_phone_bill);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_rank_0", R.layout.item_rank);
      sKeys.put("layout/item_record_0", R.layout.item_record);
      sKeys.put("layout/item_withdraw_progress_0", R.layout.item_withdraw_progress);
      sKeys.put("layout/layout_banner_0", R.layout.layout_banner);
      sKeys.put("layout/layout_banner_buy_0", R.layout.layout_banner_buy);
      sKeys.put("layout/layout_banner_new_user_0", R.layout.layout_banner_new_user);
      sKeys.put("layout/layout_btn_daily_check_0", R.layout.layout_btn_daily_check);
      sKeys.put("layout/layout_chest_item_offer_0", R.layout.layout_chest_item_offer);
      sKeys.put("layout/layout_count_down_0", R.layout.layout_count_down);
      sKeys.put("layout/layout_daily_check_0", R.layout.layout_daily_check);
      sKeys.put("layout/layout_home_banner_0", R.layout.layout_home_banner);
      sKeys.put("layout/layout_home_list_last_0", R.layout.layout_home_list_last);
      sKeys.put("layout/layout_home_reward_0", R.layout.layout_home_reward);
      sKeys.put("layout/layout_item_carrier_0", R.layout.layout_item_carrier);
      sKeys.put("layout/layout_item_daily_check_0", R.layout.layout_item_daily_check);
      sKeys.put("layout/layout_item_home_reward_0", R.layout.layout_item_home_reward);
      sKeys.put("layout/layout_item_offer_0", R.layout.layout_item_offer);
      sKeys.put("layout/layout_new_banner_0", R.layout.layout_new_banner);
      sKeys.put("layout/layout_new_item_offer_0", R.layout.layout_new_item_offer);
      sKeys.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
      sKeys.put("layout/layout_withdraw_ad_game_0", R.layout.layout_withdraw_ad_game);
      sKeys.put("layout/layout_withdraw_ad_offer_0", R.layout.layout_withdraw_ad_offer);
      sKeys.put("layout/new_dialog_offer_detail_0", R.layout.new_dialog_offer_detail);
      sKeys.put("layout/new_item_offer_list_0", R.layout.new_item_offer_list);
    }

    /**
     * The private constructor stops instances being made; the class only holds the static table.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Holds property ids and their names, read by convertBrIdToString and never written outside its
   * static block within this class.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 9 matches the ids 0 to 8 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is "_all", the data binding id that stands for every property at once. The named
      // properties follow as 1 to 8.
      sKeys.put(0, "_all");
      // The number is what callers pass to convertBrIdToString. Changing a number here changes
      // which name that id reports, and a number left out makes that id return null.
      sKeys.put(1, "adapter");
      sKeys.put(2, "bean");
      sKeys.put(3, "dialog");
      sKeys.put(4, "item");
      sKeys.put(5, "owner");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "gameItem");
      sKeys.put(8, "vm");
    }

    /**
     * Private constructor, as in InnerLayoutIdLookup, since the class only carries the static
     * table.
     */
    private InnerBrLookup() {}
  }
}
