/*
 * Concrete dialog_sign_tip binding that wires the model's close handler to leftText and its
 * sign-out handler to rightText; titleText is mapped but gets no data. setModel sets dirty bit 0x1
 * and invalidateAll sets 0x2, each followed by a rebind request. executeBindings takes and clears
 * the flags under the lock. When either bit is set, it reads both handlers from the model and
 * passes them to ViewBindingAdapter.setOnClick.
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

public class DialogSignTipBindingImpl extends DialogSignTipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // sign_title fills slot 3, which the constructor casts to titleText.
    sViewsWithIds.put(R.id.sign_title, 3);
  }

  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogSignTipBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // 4 slots: root 0, right text 1, left text 2, title 3.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogSignTipBindingImpl(DataBindingComponent component, View root, Object[] with) {
    // The arguments are ordered left, right, title, so slot 2 becomes leftText and slot 1 becomes
    // rightText; swapping them would swap the two click actions.
    super(component, root, 0
        , (android.widget.TextView) with[2]
        , (android.widget.TextView) with[1]
        , (android.widget.TextView) with[3]
        );
    this.leftText.setTag(null);
    this.rightText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) with[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind and is rebound under the same 0x3 mask as a model change.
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
    // Id 5 is the model's id; any other id returns false and changes nothing.
    if (5 == variableId) {
      setModel((com.task.money.ui.dialog.AccountActionDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.task.money.ui.dialog.AccountActionDialog Model) {
    this.mModel = Model;
    synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      // Clearing the flags inside the lock means changes made during binding set new bits and are
      // bound on a later pass.
      mDirtyFlags = 0;
    }
    com.task.money.ui.dialog.AccountActionDialog model = mModel;
    lib.basic.databinding.onbind.ClickBinding modelSignOutClick = null;
    lib.basic.databinding.onbind.ClickBinding modelCloseClick = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both handlers stay null and are passed to setOnClick as null.
                if (model != null) {
                    // read model.signOutClick
                    modelSignOutClick = model.getSignOutClick();
                    // read model.closeClick
                    modelCloseClick = model.getCloseClick();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // leftText runs the model's close action and rightText runs its sign-out action.
      lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(
          this.leftText,  //view
          modelCloseClick  //clickHandler
      );
      lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(
          this.rightText,  //view
          modelSignOutClick  //clickHandler
      );
    }
  }
}
