/*
 * Startup wiring for the application's feature modules. init first registers services and sets up
 * globals. It then hands each module its config: each init step builds a config object and passes
 * it to the implementation that ImplFinder returns for that module's interface. Each ImplFinder
 * lookup here comes after ServiceRegistry.register has run. Apart from init itself, each init
 * method is independent and only reads static hosts and paths.
 */
package com.task.money.component;

import android.app.Application;

import com.task.money.data.api.ApiHost;
import com.task.money.data.secure.SecureCipher;
import com.task.money.feature.activation.publish.ActivationListener;
import com.task.money.feature.activation.publish.config.ActivationConfig;
import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.network.okhttp.RequestHelper;
import com.task.money.feature.network.publish.NetworkSettings;
import com.task.money.feature.network.publish.config.RequestConfig;
import com.task.money.feature.statistics.publish.LogRequest;
import com.task.money.feature.statistics.publish.UploadListener;
import com.task.money.library.base.AppGlobals;
import com.task.money.net.LogApi;
import com.task.money.report.ForegroundTimeTracker;

import java.util.List;

import kotlin.collections.CollectionsKt;

import lib.basic.AppGlobal;

import org.jetbrains.annotations.NotNull;

public final class AppInitializer {
   private static final void initActivation() {
      // The activation host is read from ApiHost; the three device paths that follow are added to
      // the builder alongside it as separate values.
      String apiHost = ApiHost.Activation.getUrl();
      ActivationConfig.Builder builder = new ActivationConfig.Builder()
              .withContext(AppGlobal.getAppContext())
              .withApiHost(apiHost)
              .withDidPath("dev/device/get_did2")
              .withInstallPath("dev/device/install2")
              .withSigninPath("dev/device/signin2");
      // Auto start, sending the did, caching and verbose output are switched on, and the device
      // token is set to "DEFAULT".
      builder.withAutoStart(true)
              .withSendDid(true)
              .withCacheEnabled(true)
              .withVerbose(true)
              .withDeviceToken("DEFAULT");
      // The built config reaches the activation module only through its listener's onConfigured.
      ImplFinder.getImpl(ActivationListener.class).onConfigured(builder.build());
   }

   /**
    * The service registry and global setup run first, then network, activation and statistics
    * config. The lifecycle tracker is registered last, so it only sees activity events after this
    * point.
    */
   public static final void init(@NotNull Application app) {
      ServiceRegistry.register();
      AppGlobals.init(AppGlobal.getAppContext(), false);
      initNetwork();
      initActivation();
      initStatistics();
      app.registerActivityLifecycleCallbacks(new ForegroundTimeTracker());
   }

   public static final void initNetwork() {
      // These three key names are given to the request config as its data keys.
      List dataKeys = CollectionsKt.listOf(new String[]{"uuid", "sign", "network_type"});
      String statisticsUrl = ApiHost.Statistics.getUrl();
      // Log reporting is pointed at the statistics host and the add-logs path from LogApi.
      // NetworkConfigImpl supplies the per-request parameters, compression is off, and the host
      // comes from SecureCipher's key table.
      RequestConfig config = (new RequestConfig.Builder("moneychalo"))
              .logReport(30, 40, statisticsUrl, LogApi.INSTANCE.getAddLogsPath())
              .paramProvider(new NetworkConfigImpl())
              .enableCompression(false)
              .host(SecureCipher.INSTANCE.getKeyTable())
              .dataKeys(dataKeys)
              .build();
      ImplFinder.getImpl(NetworkSettings.class).setConfig(config);
      // The sign salt is set on RequestHelper statically and separately from the config object.
      RequestHelper.setSignSalt("YOUR_SIGN_SALT");
   }

   /**
    * The request carries the statistics host and log path; uploadEnabled(false) only keeps the
    * statistics' debug logging off, events upload either way.
    */
   public static final void initStatistics() {
      LogRequest request = (new LogRequest.Builder())
              .uploadEnabled(false)
              .url(ApiHost.Statistics.getUrl())
              .path(LogApi.INSTANCE.getAddLogsPath())
              .build();
      // The statistics request reaches its module only through UploadListener.init.
      ImplFinder.getImpl(UploadListener.class).init(request);
   }
}
