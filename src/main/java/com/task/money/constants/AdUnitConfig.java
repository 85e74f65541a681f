/*
 * Resolves, once when the class is first used, an ad unit id chosen by the stored user country and
 * a withdraw-service string, both read from app string resources. The ad unit id is fixed after
 * that, while the withdraw service can be replaced through its setter. getFlavor derives the build
 * flavor from a name string by substring checks.
 */
package com.task.money.constants;

import com.moneychalo.chalo.R;
import com.task.money.utils.AppPrefs;

import kotlin.text.StringsKt;

import lib.basic.AppGlobals;

import org.jetbrains.annotations.NotNull;

public final class AdUnitConfig {
    @NotNull
    private static final String adUnitId;
    @NotNull
    private static String withdrawService;

    @NotNull
    public static final String getAdUnitId() {
        return adUnitId;
    }

    @NotNull
    public static final Flavor getFlavor() {
        String flavorName = "chalo";
        // Checks run in order and the first substring found wins; with the name fixed as "chalo"
        // only the fourth test matches, so this always returns CHALO, and both the last branch and
        // the fallback give ONION.
        Flavor flavor = StringsKt.contains(flavorName, "coco", false) ? Flavor.COCO
                : (StringsKt.contains(flavorName, "cherry", false) ? Flavor.CHERRY
                : (StringsKt.contains(flavorName, "berry", false) ? Flavor.BERRY
                : (StringsKt.contains(flavorName, "chalo", false) ? Flavor.CHALO
                : (StringsKt.contains(flavorName, "onion", false) ? Flavor.ONION : Flavor.ONION))));
        return flavor;
    }

    @NotNull
    public static final String getWithdrawService() {
        return withdrawService;
    }

    /**
     * Overwrites the value loaded in the static block; later getWithdrawService calls see the new
     * string.
     */
    public static final void setWithdrawService(@NotNull String service) {
        withdrawService = service;
    }

    static {
        // Pick the ad unit id for the user's country; unknown countries get an empty id
        String unitId;
        // Runs during class initialization, so AppPrefs and AppGlobals.getAppContext() must be
        // usable before anything first touches AdUnitConfig; a country saved afterwards does not
        // change adUnitId.
        String countryCode = AppPrefs.INSTANCE.getUserCountry();
        // Each hash constant is only a prefilter; the equals test inside its branch confirms the
        // exact two-letter code, so a different string sharing a hash still falls to the empty id.
        int hashCode = countryCode.hashCode();
        if (hashCode != 3355) {
            if (hashCode != 3365) {
                if (hashCode != 3500) {
                    if (hashCode != 3576) {
                        if (hashCode != 3700) {
                            if (hashCode == 3768 && countryCode.equals("vn")) {
                                unitId = AppGlobals.getAppContext().getString(R.string.ad_unitid_vn);
                            } else {
                                unitId = "";
                            }
                        } else if (countryCode.equals("th")) {
                            unitId = AppGlobals.getAppContext().getString(R.string.ad_unitid_th);
                        } else {
                            unitId = "";
                        }
                    } else if (countryCode.equals("ph")) {
                        unitId = AppGlobals.getAppContext().getString(R.string.ad_unitid_ph);
                    } else {
                        unitId = "";
                    }
                } else if (countryCode.equals("my")) {
                    unitId = AppGlobals.getAppContext().getString(R.string.ad_unitid_my);
                } else {
                    unitId = "";
                }
            } else if (countryCode.equals("in")) {
                unitId = AppGlobals.getAppContext().getString(R.string.unitid);
            } else {
                unitId = "";
            }
        } else if (countryCode.equals("id")) {
            unitId = AppGlobals.getAppContext().getString(R.string.indonesia_unitid);
        } else {
            unitId = "";
        }

        adUnitId = unitId;
        withdrawService = AppGlobals.getAppContext().getString(R.string.withdraw_service);
    }
}
