/*
 * Keeps the success dialog's views in step with its WithdrawTipDialog. setDialog and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a copy of those bits
 * and clears them, reads the dialog's action text and item-click binding, and pushes them to the
 * title and message views. The close button gets one listener, created in the constructor, and its
 * onItemClick dismisses whatever dialog is bound when the click happens. Every read and write of
 * mDirtyFlags takes the instance lock, so a bit set during a rebind is kept for the next one.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.generated.callback.BindingClickListener;

public class DialogSuccessBindingImpl extends DialogSuccessBinding implements BindingClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression go to slots 4 to 9 of the ten slots that
    // mapBindings fills; slots 0 to 3 are found through view tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bg, 4);
    sViewsWithIds.put(R.id.success_title, 5);
    sViewsWithIds.put(R.id.success_desc, 6);
    sViewsWithIds.put(R.id.bottom_bg, 7);
    sViewsWithIds.put(R.id.invite_desc, 8);
    sViewsWithIds.put(R.id.coin_bg, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
  @Nullable
  private final android.view.View.OnClickListener clickListener;

  public DialogSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot-to-field mapping: slot 1 becomes closeButton, slot 3 becomes messageText and slot 4,
    // the top_bg view, becomes rootLayout; reordering these casts would give views to the wrong
    // fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    // The tags used to find slots 0 to 3 are cleared once mapping is done.
    this.closeButton.setTag(null);
    this.titleText.setTag(null);
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the all-ones initial value is replaced by 0x2 during
        // construction; every check in executeBindings includes 0x2, so the first pass still runs
        // every step.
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
    // Only variable id 5 is accepted; any other id returns false, which tells the caller the
    // variable is not in this layout.
    if (5 == variableId) {
      setDialog((com.task.money.ui.dialog.WithdrawTipDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable com.task.money.ui.dialog.WithdrawTipDialog Dialog) {
    this.dialog = Dialog;
    synchronized(this) {
      // Right after construction, setDialog leaves 0x3 and every step runs; a later call leaves
      // only 0x1, which reruns the title and click updates but not the close-button listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set by a setter while this pass runs are
      // kept for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dialogActionGetAction = null;
    lib.basic.databinding.onbind.ClickBinding dialogItemClick = null;
    com.task.money.ui.dialog.WithdrawTipDialog dialog = this.dialog;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null dialog both values stay null, so the title is cleared and the message view's
        // click binding is set to null.
        if (dialog != null) {
          // read dialog.action
          dialogActionGetAction = dialog.getAction();
          // read dialog.itemClick
          dialogItemClick = dialog.getItemClick();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Runs only on a full invalidate, because the listener reads the dialog when clicked rather
      // than capturing it.
      this.closeButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogActionGetAction);
      lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.messageText, dialogItemClick);
    }
  }
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
          com.task.money.ui.dialog.WithdrawTipDialog dialog = this.dialog;
          boolean dialogDismiss = false;

          // The dialog is read when the click happens; if none is bound, the click does nothing.
          dialogDismiss = (dialog) != (null);
          if (dialogDismiss) {
            // dialog.dismiss()
            dialog.dismiss();
          }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dialog
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
