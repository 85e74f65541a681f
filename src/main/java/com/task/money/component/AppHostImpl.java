/*
 * Supplies the app environment through the AppJoint service-provider mechanism: the context comes
 * from the global app context holder, and no string resolver is provided.
 */
package com.task.money.component;

import android.content.Context;

import com.task.money.feature.base.host.AppEnvironment;
import com.task.money.feature.base.host.StringResolver;

import io.github.prototypez.appjoint.core.ServiceProvider;

import lib.basic.AppGlobal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ServiceProvider
public final class AppHostImpl implements AppEnvironment {
   @Override
   @NotNull
   public Context getContext() {
      return AppGlobal.getAppContext();
   }

   @Override
   @Nullable
   public StringResolver getStringResolver() {
      // Callers of getStringResolver always receive null from this implementation and must handle
      // that.
      return null;
   }
}
