/*
 * Supplies the values the network layer asks for when it builds API requests. Headers, parameters
 * and the API key all return null; only the sign key and base URL return values.
 */
package com.task.money.component;

import com.task.money.feature.network.publish.config.ApiConfig;
import com.task.money.utils.AppPrefs;

import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetworkConfigImpl implements ApiConfig {
   @Override
   @Nullable
   public Map<String, String> getHeaders() {
      return null;
   }

   @Override
   @Nullable
   public Map<String, String> getParams() {
      return null;
   }

   @Override
   @NotNull
   public String getSignKey() {
      // The value follows the device's default locale country, so it changes when that locale
      // changes.
      return Locale.getDefault().getCountry();
   }

   @Override
   @NotNull
   public String getBaseUrl() {
      // Read from AppPrefs on each call, so the result tracks whatever that preference holds at
      // request time.
      return AppPrefs.INSTANCE.getLanguagesKey();
   }

   @Override
   @Nullable
   public String getApiKey() {
      return null;
   }
}
