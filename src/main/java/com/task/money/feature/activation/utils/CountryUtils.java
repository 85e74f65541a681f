/*
 * Works out an upper-cased country code from the SIM, the network or the locale, and caches it in
 * a static field for the life of the process. getCountry and getSimCountry are both synchronized
 * on the class because both write countrySource, which records where the last lookup found its
 * value. Any exception is printed, and the lookup then returns an empty string.
 */
package com.task.money.feature.activation.utils;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

public class CountryUtils {
    private static String country = "";
    // 0: none, 1: SIM, 2: network, 3: system locale
    private static int countrySource;

    public synchronized static String getCountry(Context context) {
        // Only a non-empty cached value is reused, so an empty detection result is tried again on
        // the next call.
        if (!TextUtils.isEmpty(country)) {
            return country;
        }
        String detectedCountry = detectCountry(context);
        country = detectedCountry;
        // A US or GB value taken only from the locale is not trusted
        if (countrySource == 3 && ("US".equalsIgnoreCase(detectedCountry) || "GB".equalsIgnoreCase(country))) {
            country = "OTHERS";
        }
        return country;
    }

    private static String detectCountry(Context context) {
        String country;
        countrySource = 0;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            country = telephonyManager.getSimCountryIso();
            if (!TextUtils.isEmpty(country)) {
                countrySource = 1;
                return country.toUpperCase(Locale.getDefault());
            }
            country = telephonyManager.getNetworkCountryIso();
            if (!TextUtils.isEmpty(country)) {
                countrySource = 2;
                return country.toUpperCase(Locale.getDefault());
            }
            country = Locale.getDefault().getCountry();
            if (TextUtils.isEmpty(country)) {
                // Reads the first system locale when the default locale has no country part.
                country = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();
            }

            if (!TextUtils.isEmpty(country)) {
                countrySource = 3;
                return country.toUpperCase(Locale.getDefault());
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public synchronized static String getSimCountry(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String country = telephonyManager.getSimCountryIso();
            if (!TextUtils.isEmpty(country)) {
                // Overwrites the shared countrySource but leaves the cached country as it is.
                countrySource = 1;
                return country.toUpperCase(Locale.getDefault());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
