/*
 * Binds the level-up dialog's click handling to its PopupDialog. Two dirty bits drive
 * executeBindings: invalidateAll sets 2 and setData sets 1. The close button gets the fixed
 * callback only on a pass with bit 2, while the confirm button gets the dialog's ClickBinding on
 * any pass with either bit. A tap on the close button comes back through onItemClick, which
 * dismisses the current dialog.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.dialog.PopupDialog;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class LevelUpDialogBindingImpl extends LevelUpDialogBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts LEVEL_INCLUDES;
    @Nullable
    private static final SparseIntArray LEVEL_VIEW_IDS;

    static {
        LEVEL_INCLUDES = null;
        LEVEL_VIEW_IDS = new SparseIntArray();
        // Only the background is listed here; mapBindings fills slots 1 and 2 from views outside
        // this map, and slot 0 is the root.
        LEVEL_VIEW_IDS.put(R.id.level_bg, 3);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener callback;

    public LevelUpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, LEVEL_INCLUDES, LEVEL_VIEW_IDS));
    }

    private LevelUpDialogBindingImpl(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3]
        );

        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 is this dialog's only click callback; it must exist before invalidateAll() so the bit-2 pass in
        // ޏ can install it.
        this.callback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;

        // 5 is the binding variable id of the dialog
        if (5 == variableId) {

            setData((PopupDialog) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Sets bit 1 so the next pass re-reads the click handler. notifyPropertyChanged(5) informs
     * observers of variable 5 before the rebind is requested.
     */
    @Override
    public void setData(@Nullable PopupDialog data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, so a setData that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickBinding widgetHandler = null;
        PopupDialog data = this.data;
        // Worked case: construction followed by setData leaves flags at 3, so both listeners are
        // set. A later setData alone gives 1, so only the confirm button is rebound.
        long dataDirty = dirtyFlags & 3L;
        if (dataDirty != 0L) {
            // With no dialog bound, the handler stays null and the confirm button receives null.
            if (data != null) {
                widgetHandler = data.getClickHandler();
            }

        }
        // Bit 2 comes only from invalidateAll(); the callback is final, so later data changes leave it alone.
        if ((dirtyFlags & 2L) != 0L) {

            this.closeButton.setOnClickListener(this.callback);
        }
        if (dataDirty != 0L) {

            ViewBindingAdapter.setOnClick(this.confirmButton, widgetHandler);
        }
    }

    @Override
    public final void onItemClick(int position, View clickView) {
        // PopupDialog is used as a DialogFragment here. Reading the field once into a local means
        // the null check and the dismiss see the same object, and with no dialog bound the click
        // does nothing.
        androidx.fragment.app.DialogFragment data = this.data;
        boolean dataJavaLangObject = (data != null);
        if (dataJavaLangObject) {
            data.dismiss();
        }
    }

}
