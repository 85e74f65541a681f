/*
 * Concrete dialog_selete_carrier binding that feeds the model's adapter, carrier list and item
 * click listener into the SRecycleView. setModel sets dirty bit 0x1 and invalidateAll sets 0x2,
 * each followed by a rebind request. executeBindings takes and clears the flags under the lock. If
 * either bit is set, it reads all three values from the model and passes them to
 * RecycleViewBinding's setAdapter and setOnClick.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class DialogSeleteCarrierBindingImpl extends DialogSeleteCarrierBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the background is mapped by id, to slot 2; the constructor takes slot 1 as the list and
    // slot 0 as the root layout.
    sViewsWithIds.put(R.id.dialog_background, 2);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogSeleteCarrierBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // 3 slots: root 0, list 1, background 2.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogSeleteCarrierBindingImpl(DataBindingComponent component, View root, Object[] with) {
    // Slot 2 becomes dialogBackground and slot 1 becomes carrierList, matching the base
    // constructor's parameter order, not the slot order.
    super(component, root, 0
        , (android.view.View) with[2]
        , (lib.basic.ui.view.list.SRecycleView) with[1]
        );
    this.carrierList.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) with[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind; executeBindings treats it the same as a new model because both
      // fall under mask 0x3.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 5 is the model's id; any other id returns false and leaves the binding unchanged.
    if (5 == variableId) {
      setModel((com.task.money.ui.dialog.CarrierPickerDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.task.money.ui.dialog.CarrierPickerDialog Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 marks a changed model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets changes made during this pass schedule a
      // new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.task.money.ui.dialog.CarrierPickerDialog model = mModel;
    com.task.money.ui.adapter.CarrierItemAdapter modelAdapter = null;
    lib.basic.databinding.onbind.BindingListener modelItemClick = null;
    java.util.List<com.task.money.data.bean.withdraw.WithDrawPage.Carrier> modelCarriers = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the adapter, carrier list and click listener all stay null and
                // are passed on as null.
                if (model != null) {
                    // read model.adapter
                    modelAdapter = model.getAdapter();
                    // read model.carrierItems
                    modelCarriers = model.getCarrierItems();
                    // read model.itemClick
                    modelItemClick = model.getItemClick();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The adapter goes in the second argument and the carrier list in the fourth; the remaining
      // arguments are passed as null.
      lib.basic.databinding.binding.RecycleViewBinding.setAdapter(this.carrierList, modelAdapter, null, modelCarriers, null, null, null);
      // Wires item clicks on the list to the model's listener.
      lib.basic.databinding.binding.RecycleViewBinding.setOnClick(this.carrierList, modelItemClick, null, null);
    }
  }
}
