/*
 * Forwards each instance call to one held u2be, adding only annotations that mark required
 * permissions, nullability and string size bounds. Instances come from the two static factories,
 * which build a u2be through u2be.ޚ and return the u58f that its ޗ yields. They can also come from
 * the public constructor wrapping a given u2be. The nested interfaces u780 and u620 narrow u7fa
 * and uf6a to a four-argument callback and are the listener types taken by ސ, ޘ and ޔ.
 */
package com.google.android.gms.measurement.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RequiresPermission;
import androidx.annotation.Size;
import androidx.annotation.u7a1;
import androidx.annotation.u7a2;
import androidx.annotation.ucf2;

import com.google.android.gms.common.internal.u796;
import com.google.android.gms.internal.measurement.u2be;
import com.google.android.gms.measurement.internal.u7fa;
import com.google.android.gms.measurement.internal.uf6a;

import java.util.List;
import java.util.Map;

@com.google.android.gms.common.annotation.u58f
@u796
public class u58f {

  /**
   * Passes null for all four optional values, so u2be.ޚ sees only the context; the u58f returned
   * comes from that u2be's ޗ.
   */
  @u7a1
  @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
  @com.google.android.gms.common.annotation.u58f
  @u796
  public static u58f ވ(@u7a1 Context context) { return u2be.ޚ(context, null, null, null, null).ޗ(); }
  
  /**
   * Same as ވ but forwards the three strings and the bundle unchanged; only str3 may be null per
   * its annotation.
   */
  @u7a1
  @RequiresPermission(allOf = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WAKE_LOCK"})
  @com.google.android.gms.common.annotation.u58f
  public static u58f މ(@u7a1 Context context, @u7a1 String str, @u7a1 String str2, @u7a2 String str3, @u7a1 Bundle bundle) { return u2be.ޚ(context, str, str2, str3, bundle).ޗ(); }

  @com.google.android.gms.common.annotation.u58f
  public void ֏(@u7a1 @Size(min = 1L) String str) { ֏.ࢢ(str); }
  
  /**
   * The Size bounds on str (1 to 24 characters) are lint hints; nothing here checks them at
   * runtime.
   */
  @com.google.android.gms.common.annotation.u58f
  public void ؠ(@u7a1 @Size(max = 24L, min = 1L) String str, @u7a2 String str2, @u7a2 Bundle bundle) { ֏.ࢣ(str, str2, bundle); }
  
  @com.google.android.gms.common.annotation.u58f
  public void ހ(@u7a1 @Size(min = 1L) String str) { ֏.ࢤ(str); }
  
  @com.google.android.gms.common.annotation.u58f
  public long ށ() { return ֏.ޕ(); }
  
  @u7a2
  @com.google.android.gms.common.annotation.u58f
  public String ނ() { return ֏.ޝ(); }
  
  /**
   * A null delegate is stored as is and surfaces as a NullPointerException at the first forwarded
   * call.
   */
  public u58f(u2be delegate) { this.֏ = delegate; }
  
  @u7a1
  @ucf2
  @com.google.android.gms.common.annotation.u58f
  public List<Bundle> ބ(@u7a2 String str, @u7a2 @Size(max = 23L, min = 1L) String str2) { return ֏.ޣ(str, str2); }
  
  @u7a2
  @com.google.android.gms.common.annotation.u58f
  public String ރ() { return ֏.ޟ(); }
  
  @u7a2
  @com.google.android.gms.common.annotation.u58f
  public String ޅ() { return ֏.ޠ(); }
  
  @u7a2
  @com.google.android.gms.common.annotation.u58f
  public String ކ() { return ֏.ޡ(); }
  
  @u7a2
  @com.google.android.gms.common.annotation.u58f
  public String އ() { return ֏.ޢ(); }
  
  @ucf2
  @com.google.android.gms.common.annotation.u58f
  public int ފ(@u7a1 @Size(min = 1L) String str) { return ֏.ޔ(str); }
  
  @u7a1
  @ucf2
  @com.google.android.gms.common.annotation.u58f
  public Map<String, Object> ދ(@u7a2 String str, @u7a2 @Size(max = 24L, min = 1L) String str2, boolean z) { return ֏.ޤ(str, str2, z); }
  
  @com.google.android.gms.common.annotation.u58f
  public void ތ(@u7a1 String str, @u7a1 String str2, @u7a1 Bundle bundle) { ֏.ࢦ(str, str2, bundle); }
  
  @com.google.android.gms.common.annotation.u58f
  public void ލ(@u7a1 String str, @u7a1 String str2, @u7a1 Bundle bundle, long j) { ֏.ࢧ(str, str2, bundle, j); }
  
  /**
   * Same delegate call as ޏ but with false, and the result is dropped.
   */
  @u7a2
  @com.google.android.gms.common.annotation.u58f
  public void ގ(@u7a1 Bundle bundle) { ֏.ޖ(bundle, false); }
  
  /**
   * Passes true where ގ passes false and returns the Bundle that ޖ yields.
   */
  @u7a2
  @com.google.android.gms.common.annotation.u58f
  public Bundle ޏ(@u7a1 Bundle bundle) { return ֏.ޖ(bundle, true); }
  
  /**
   * Takes the nested u58f.u780, not the cloudmessaging class of the same name.
   */
  @com.google.android.gms.common.annotation.u58f
  @u796
  public void ސ(@u7a1 u780 eventListener) { ֏.ؠ(eventListener); }
  
  @com.google.android.gms.common.annotation.u58f
  public void ޑ(@u7a1 Bundle bundle) { ֏.ށ(bundle); }
  
  @com.google.android.gms.common.annotation.u58f
  public void ޒ(@u7a1 Bundle bundle) { ֏.ނ(bundle); }
  
  @com.google.android.gms.common.annotation.u58f
  public void ޓ(@u7a1 Activity activity, @u7a2 @Size(max = 36L, min = 1L) String str, @u7a2 @Size(max = 36L, min = 1L) String str2) { ֏.ބ(activity, str, str2); }
  
  /**
   * Here u620 is the nested listener interface declared below, not the cloudmessaging u620.
   */
  @ucf2
  @com.google.android.gms.common.annotation.u58f
  @u796
  public void ޔ(@u7a1 u620 listener) { ֏.އ(listener); }
  
  /**
   * The boxed form may be null; ޖ below passes a primitive to the same delegate method ވ.
   */
  @com.google.android.gms.common.annotation.u58f
  public void ޕ(@u7a2 Boolean enabled) { ֏.ވ(enabled); }
  
  @com.google.android.gms.common.annotation.u58f
  public void ޖ(boolean enabled) { ֏.ވ(enabled); }
  
  /**
   * Forwards with a fixed true as the fourth argument.
   */
  @com.google.android.gms.common.annotation.u58f
  public void ޗ(@u7a1 String str, @u7a1 String str2, @u7a1 Object obj) { ֏.ދ(str, str2, obj, true); }
  
  /**
   * Counterpart of ސ: same nested listener type, forwarded to ތ instead of ؠ.
   */
  @com.google.android.gms.common.annotation.u58f
  @u796
  public void ޘ(@u7a1 u780 eventListener) { ֏.ތ(eventListener); }

  /**
   * Unlike the other forwarders it is final and carries no annotations.
   */
  public final void ޙ(boolean enabled) { ֏.ޅ(enabled); }


  /**
   * Target of every forwarding method; set once by the constructor.
   */
  private final u2be ֏;
  
  /**
   * Narrows u7fa by redeclaring its four-argument callback with nullness and API annotations.
   */
  @com.google.android.gms.common.annotation.u58f
  @u796
  public interface u780 extends u7fa {

    @Override
    @ucf2
    @com.google.android.gms.common.annotation.u58f
    @u796
    void ֏(@u7a1 String label, @u7a1 String event, @u7a1 Bundle parameters, long timestampMillis);
  }
  
  /**
   * Private constructor and no members, so it cannot be instantiated from outside.
   */
  @com.google.android.gms.common.annotation.u58f
  public static final class u58f_2 {

    private u58f_2() {}
  }

  /**
   * Same shape as u780 but extending uf6a; ޔ takes this type.
   */
  @com.google.android.gms.common.annotation.u58f
  @u796
  public interface u620 extends uf6a {

    @Override
    @ucf2
    @com.google.android.gms.common.annotation.u58f
    @u796
    void ֏(@u7a1 String label, @u7a1 String event, @u7a1 Bundle parameters, long timestampMillis);
  }
}
