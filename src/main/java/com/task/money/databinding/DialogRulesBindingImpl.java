/*
 * Concrete dialog_rules binding that shows the model's title in contentText and makes the close
 * button dismiss the model. setModel sets dirty bit 0x1, invalidateAll sets bit 0x2, and each then
 * requests a rebind. executeBindings takes the flags and clears them under the lock, reads the
 * title when either bit is set, attaches the click listener only on bit 0x2, and then sets the
 * text. Clicks come back through BindingClickListener into onItemClick.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.dialog.BlankDialog;

public class DialogRulesBindingImpl extends DialogRulesBinding implements BindingClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final View.OnClickListener mCallback;

  public DialogRulesBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // 3 slots: the root in slot 0, the close button in slot 1 and the content text in slot 2.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogRulesBindingImpl(DataBindingComponent component, View root, Object[] with) {
    super(component, root, 0
        , (android.widget.ImageView) with[1]
        , (android.widget.TextView) with[2]
        );
    this.closeButton.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) with[0];
    this.rootLayout.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only invalidateAll sets 0x2, so the click listener is attached only after a full
      // invalidation, such as the one in the constructor.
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
    // Id 5 is the only id this binding accepts for the model; any other id returns false and
    // nothing is changed.
    if (5 == variableId) {
      setModel((com.task.money.ui.dialog.BlankDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.task.money.ui.dialog.BlankDialog Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 5 are told about the change before the rebind is scheduled.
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
      // Taking and clearing the flags under the lock means any change made while binding sets
      // fresh bits and gets another pass.
      mDirtyFlags = 0;
    }
    BlankDialog model = mModel;
    java.lang.String modelTitle = null;

    // The mask 0x3 matches either bit; for example, setModel after construction leaves the flags
    // at 0x1, so the title is refreshed but the listener is not set again.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelTitle null, and that null is what setText receives.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
    }
    if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mCallback);
        }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, modelTitle);
        }
  }
  // callback impls
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    androidx.fragment.app.DialogFragment model = mModel;



    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {


      model.dismiss();
    }
  }
}
