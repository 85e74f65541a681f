/*
 * Concrete dialog_reward binding with no data variables. The constructor maps the layout into a
 * three-slot array, hands slots 1 and 2 to the base class as closeButton and coinView, keeps slot
 * 0 as the root LinearLayout, and schedules one rebind. Because nothing is bound from data,
 * executeBindings only clears the dirty flag.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class DialogRewardBindingImpl extends DialogRewardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The close id fills slot 1, later cast to ImageView, and the coin id fills slot 2, later cast
    // to TextView; if these numbers change, the casts in the private constructor must change with
    // them.
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.coin, 2);
  }

  /**
   * Starting with every bit set makes hasPendingBindings report true until the first
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public DialogRewardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // The array has 3 slots: the root in slot 0 and the two views with ids in slots 1 and 2.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogRewardBindingImpl(DataBindingComponent component, View root, Object[] with) {
    super(component, root, 0
        , (android.widget.ImageView) with[1]
        , (android.widget.TextView) with[2]
        );
    this.rootLayout = (android.widget.LinearLayout) with[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later bind(view) on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses, and it stands for a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable exists here, so every id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
