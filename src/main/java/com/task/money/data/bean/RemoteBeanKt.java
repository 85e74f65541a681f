/*
 * Localizes server-supplied texts by reading the language key from AppPrefs and choosing the
 * matching field of an OfferRejectInfo, OfferTip or DiamondRulesContent. All four functions share
 * one scheme: switch on the key's hashCode, confirm with equals, and fall back to the English
 * field for unknown keys and hash collisions. The three string functions turn a null field into
 * "", while getContent returns the chosen list as is, which may be null.
 */
package com.task.money.data.bean;

import com.task.money.utils.AppPrefs;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteBeanKt {
    @NotNull
    public static final String getData(@NotNull OfferRejectInfo offerRejectInfo) {
        String languagesKey = AppPrefs.INSTANCE.getLanguagesKey();
        String data;
        // Each case value is the String.hashCode of a two-letter key, for example "en" =
        // 101*31+110 = 3241 and "th" = 116*31+104 = 3700; a different string with the same hash
        // fails equals and gets the English text.
        switch (languagesKey.hashCode()) {
            case 3241:
                // Both branches return the English text, so this case gives the same result for
                // "en" as for any other string hashing to 3241.
                data = !languagesKey.equals("en") ? offerRejectInfo.getEn_data() : offerRejectInfo.getEn_data();
                break;
            case 3329:
                data = !languagesKey.equals("hi") ? offerRejectInfo.getEn_data() : offerRejectInfo.getHi_data();
                break;
            case 3365:
                data = !languagesKey.equals("in") ? offerRejectInfo.getEn_data() : offerRejectInfo.getIn_data();
                break;
            case 3494:
                data = !languagesKey.equals("ms") ? offerRejectInfo.getEn_data() : offerRejectInfo.getMy_data();
                break;
            case 3700:
                data = !languagesKey.equals("th") ? offerRejectInfo.getEn_data() : offerRejectInfo.getTh_data();
                break;
            case 3704:
                // Keys do not always match field prefixes: tl selects the ph field, vi the vn
                // field and ms the my field.
                data = !languagesKey.equals("tl") ? offerRejectInfo.getEn_data() : offerRejectInfo.getPh_data();
                break;
            case 3763:
                data = !languagesKey.equals("vi") ? offerRejectInfo.getEn_data() : offerRejectInfo.getVn_data();
                break;
            default:
                data = offerRejectInfo.getEn_data();
        }
        // A null translation becomes "", so callers get a non-null string even when the English
        // fallback is also missing.
        return data == null ? "" : data;
    }

    @NotNull
    public static final String getFail(@NotNull OfferTip offerTip) {
        String languagesKey = AppPrefs.INSTANCE.getLanguagesKey();
        String fail;
        switch (languagesKey.hashCode()) {
            case 3241:
                languagesKey.equals("en");
                fail = offerTip.getEn_offer_fail();
                break;
            case 3329:
                // A key that hashes to 3329 but is not "hi" gets the English text instead of the
                // Hindi one.
                fail = !languagesKey.equals("hi") ? offerTip.getEn_offer_fail() : offerTip.getHi_offer_fail();
                break;
            case 3365:
                fail = !languagesKey.equals("in") ? offerTip.getEn_offer_fail() : offerTip.getIn_offer_fail();
                break;
            case 3494:
                fail = !languagesKey.equals("ms") ? offerTip.getEn_offer_fail() : offerTip.getMy_offer_fail();
                break;
            case 3700:
                fail = !languagesKey.equals("th") ? offerTip.getEn_offer_fail() : offerTip.getTh_offer_fail();
                break;
            case 3704:
                fail = !languagesKey.equals("tl") ? offerTip.getEn_offer_fail() : offerTip.getPh_offer_fail();
                break;
            case 3763:
                fail = !languagesKey.equals("vi") ? offerTip.getEn_offer_fail() : offerTip.getVn_offer_fail();
                break;
            default:
                fail = offerTip.getEn_offer_fail();
        }
        return fail == null ? "" : fail;
    }

    @NotNull
    public static final String getWait(@NotNull OfferTip offerTip) {
        String languagesKey = AppPrefs.INSTANCE.getLanguagesKey();
        String wait;
        switch (languagesKey.hashCode()) {
            case 3241:
                languagesKey.equals("en");
                wait = offerTip.getEn_offer_wait();
                break;
            case 3329:
                wait = !languagesKey.equals("hi") ? offerTip.getEn_offer_wait() : offerTip.getHi_offer_wait();
                break;
            case 3365:
                wait = !languagesKey.equals("in") ? offerTip.getEn_offer_wait() : offerTip.getIn_offer_wait();
                break;
            case 3494:
                wait = !languagesKey.equals("ms") ? offerTip.getEn_offer_wait() : offerTip.getMy_offer_wait();
                break;
            case 3700:
                wait = !languagesKey.equals("th") ? offerTip.getEn_offer_wait() : offerTip.getTh_offer_wait();
                break;
            case 3704:
                wait = !languagesKey.equals("tl") ? offerTip.getEn_offer_wait() : offerTip.getPh_offer_wait();
                break;
            case 3763:
                wait = !languagesKey.equals("vi") ? offerTip.getEn_offer_wait() : offerTip.getVn_offer_wait();
                break;
            default:
                wait = offerTip.getEn_offer_wait();
        }
        return wait == null ? "" : wait;
    }

    @Nullable
    public static final ArrayList<String> getContent(@NotNull DiamondRulesContent diamondRulesContent) {
        String languagesKey = AppPrefs.INSTANCE.getLanguagesKey();
        // Unlike the string lookups, this returns the selected list unchanged, so a missing
        // localized or English list reaches the caller as null, and an unmatched key gets the
        // English list.
        switch (languagesKey.hashCode()) {
            case 3241:
                return !languagesKey.equals("en") ? diamondRulesContent.getEn_data() : diamondRulesContent.getEn_data();
            case 3329:
                return !languagesKey.equals("hi") ? diamondRulesContent.getEn_data() : diamondRulesContent.getHi_data();
            case 3365:
                return !languagesKey.equals("in") ? diamondRulesContent.getEn_data() : diamondRulesContent.getIn_data();
            case 3494:
                return !languagesKey.equals("ms") ? diamondRulesContent.getEn_data() : diamondRulesContent.getMy_data();
            case 3700:
                return !languagesKey.equals("th") ? diamondRulesContent.getEn_data() : diamondRulesContent.getTh_data();
            case 3704:
                return !languagesKey.equals("tl") ? diamondRulesContent.getEn_data() : diamondRulesContent.getPh_data();
            case 3763:
                return !languagesKey.equals("vi") ? diamondRulesContent.getEn_data() : diamondRulesContent.getVn_data();
            default:
                return diamondRulesContent.getEn_data();
        }
    }
}
