/*
 * Keeps process-wide session values as mutable statics: account and profile strings, login and
 * notification flags, offers, counters, update info and two LiveResult holders. The INSTANCE
 * getters and setters read and write those same statics, so every caller shares one copy, and
 * fields declared public can also be changed directly without the setters. Initial values come
 * from field initializers and the static block, which run in textual order when the class is first
 * used; nothing here resets them afterwards.
 */
package com.task.money.constants;

import com.task.money.data.bean.GameReward;
import com.task.money.data.bean.OnlineCelebrityBean;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.update.VersionRange;

import lib.basic.ext.live.LiveResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class SessionState {
    /**
     * Both offer slots start null and change only through the setters or direct field writes;
     * unlike the string fields they get no empty default.
     */
    @Nullable
    public static HomeTaskOfferBean lastOffer;
    @Nullable
    public static HomeTaskOfferBean currentOffer;
    /**
     * Starts at 0 as an unassigned int, whereas retryCount is given 5 in the static block.
     */
    public static int taskCount;
    @NotNull
    public static final SessionState INSTANCE = new SessionState();
    /**
     * These five strings start empty from their declarations, but the setters accept null, so
     * readers should still expect null.
     */
    @Nullable
    public static String accountId = "";
    @Nullable
    public static String secondaryId = "";
    @Nullable
    public static String region = "";
    @Nullable
    public static String offerWaitTip = "";
    @Nullable
    public static String offerFailTip = "";
    /**
     * Boxed Booleans, so they can hold null after a setter call; the static block starts them at
     * false, and unboxing a null would throw.
     */
    @Nullable
    public static Boolean loggedIn;
    @Nullable
    public static Boolean notificationsEnabled;
    @Nullable
    public static String deviceToken;
    @Nullable
    public static Long timestamp;
    @Nullable
    public static String nickname;
    @Nullable
    public static String avatarUrl;
    @Nullable
    public static String phone;
    @Nullable
    public static String email;
    @Nullable
    public static String referralCode;
    /**
     * Non-null at startup because the static block installs an empty VersionRange; setUpdateInfo
     * is annotated to take only non-null replacements.
     */
    @NotNull
    public static VersionRange updateInfo;
    /**
     * Final holder with no setter: the LiveResult object created in the static block is the one
     * every caller gets.
     */
    @NotNull
    public static final LiveResult<List<OnlineCelebrityBean>> celebrities;
    @Nullable
    public static String inviteCode;
    @Nullable
    public static String language;
    /**
     * The only private field, so getAdsDisabled and setAdsDisabled are its sole access path; it
     * starts false.
     */
    @Nullable
    private static Boolean adsDisabled;
    public static int retryCount;
    /**
     * Like celebrities, created once in the static block and never replaced.
     */
    @NotNull
    public static final LiveResult<GameReward> gameReward;

    private SessionState() {
    }

    @Nullable
    public final String getAccountId() {
        return accountId;
    }

    @Nullable
    public final String getSecondaryId() {
        return secondaryId;
    }

    @Nullable
    public final String getRegion() {
        return region;
    }

    @Nullable
    public final String getOfferWaitTip() {
        return offerWaitTip;
    }

    @Nullable
    public final String getOfferFailTip() {
        return offerFailTip;
    }

    @Nullable
    public final Boolean getLoggedIn() {
        return loggedIn;
    }

    @Nullable
    public final Boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    @Nullable
    public final String getDeviceToken() {
        return deviceToken;
    }

    @Nullable
    public final Long getTimestamp() {
        return timestamp;
    }

    @Nullable
    public final String getNickname() {
        return nickname;
    }

    @Nullable
    public final String getAvatarUrl() {
        return avatarUrl;
    }

    @Nullable
    public final String getPhone() {
        return phone;
    }

    @Nullable
    public final String getEmail() {
        return email;
    }

    @Nullable
    public final String getReferralCode() {
        return referralCode;
    }

    @NotNull
    public final VersionRange getUpdateInfo() {
        return updateInfo;
    }

    public final void setAccountId(@Nullable String value) {
        accountId = value;
    }

    public final void setSecondaryId(@Nullable String value) {
        secondaryId = value;
    }

    public final void setRegion(@Nullable String value) {
        region = value;
    }

    public final void setOfferWaitTip(@Nullable String value) {
        offerWaitTip = value;
    }

    public final void setOfferFailTip(@Nullable String value) {
        offerFailTip = value;
    }

    public final void setLoggedIn(@Nullable Boolean value) {
        loggedIn = value;
    }

    public final void setNotificationsEnabled(@Nullable Boolean value) {
        notificationsEnabled = value;
    }

    public final void setDeviceToken(@Nullable String value) {
        deviceToken = value;
    }

    public final void setTimestamp(@Nullable Long value) {
        timestamp = value;
    }

    public final void setNickname(@Nullable String value) {
        nickname = value;
    }

    public final void setAvatarUrl(@Nullable String value) {
        avatarUrl = value;
    }

    public final void setPhone(@Nullable String value) {
        phone = value;
    }

    public final void setEmail(@Nullable String value) {
        email = value;
    }

    public final void setReferralCode(@Nullable String value) {
        referralCode = value;
    }

    public final void setUpdateInfo(@NotNull VersionRange value) {
        updateInfo = value;
    }

    @NotNull
    public final LiveResult<List<OnlineCelebrityBean>> getCelebrities() {
        return celebrities;
    }

    @Nullable
    public final String getInviteCode() {
        return inviteCode;
    }

    public final void setInviteCode(@Nullable String value) {
        inviteCode = value;
    }

    @Nullable
    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(@Nullable String value) {
        language = value;
    }

    @Nullable
    public final Boolean getAdsDisabled() {
        return adsDisabled;
    }

    public final void setAdsDisabled(@Nullable Boolean value) {
        adsDisabled = value;
    }

    @Nullable
    public final HomeTaskOfferBean getCurrentOffer() {
        return currentOffer;
    }

    /**
     * Replaces the current offer without touching lastOffer; moving the old offer into lastOffer
     * is left to the caller through setLastOffer.
     */
    public final void setCurrentOffer(@Nullable HomeTaskOfferBean value) {
        currentOffer = value;
    }

    public final int getTaskCount() {
        return taskCount;
    }

    public final void setTaskCount(int value) {
        taskCount = value;
    }

    @NotNull
    public final LiveResult<GameReward> getGameReward() {
        return gameReward;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int value) {
        retryCount = value;
    }

    @Nullable
    public final HomeTaskOfferBean getLastOffer() {
        return lastOffer;
    }

    public final void setLastOffer(@Nullable HomeTaskOfferBean value) {
        lastOffer = value;
    }

    static {
        // Fields declared without an initializer are filled here, after INSTANCE and the inline
        // empty-string initializers above have already run.
        loggedIn = false;
        notificationsEnabled = false;
        deviceToken = "";
        timestamp = 0L;
        nickname = "";
        avatarUrl = "";
        phone = "";
        email = "";
        referralCode = "";
        updateInfo = new VersionRange();
        celebrities = new LiveResult<>();
        inviteCode = "";
        language = "";
        adsDisabled = false;
        // Starting retry budget of 5; this class only changes it through setRetryCount.
        retryCount = 5;
        gameReward = new LiveResult<>();
    }
}
