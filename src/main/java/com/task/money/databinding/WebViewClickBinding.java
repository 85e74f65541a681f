/*
 * Binds the activity_webview layout: the constructor locates the root, back button, header, title
 * and WebView, builds one BindingClickListener, then invalidates so the first executeBindings
 * attaches that listener to the back button. A click reaching onItemClick finishes whichever
 * activity is stored at that moment. Setting the activity only marks bit 1 and requests a rebind;
 * no view is updated from it, because the activity is read at click time.
 */
package com.task.money.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.activity.WebViewActivity;

public class WebViewClickBinding extends WebViewBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts SS_I = null;
    /**
     * Maps view ids to binding slots 2 to 4 of the five-slot array; slots 0 and 1 hold the root
     * layout and the back button.
     */
    @Nullable
    private static final SparseIntArray SS_IDS = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener OnClickListener;

    /**
     * Bit 1 marks an activity change and bit 2 a full invalidation; it starts with all bits set
     * until invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        SS_IDS.put(R.id.header, 2);
        SS_IDS.put(R.id.title, 3);
        SS_IDS.put(R.id.web_view, 4);
    }

    public WebViewClickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, SS_I, SS_IDS));
    }

    private WebViewClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2], (TextView) bindings[3], (WebView) bindings[4]);
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once with this binding as handler and id 1, so the same listener instance is
        // reused on every rebind.
        OnClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the activity variable, the same id setActivity passes to notifyPropertyChanged;
        // any other id returns false.
        if (5 == variableId) {
            setActivity((WebViewActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable WebViewActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full invalidation (bit 2) sets the listener; flags of 1 from setActivity skip
        // this, since the click path reads the activity field directly.
        if ((dirtyFlags & 2L) != 0) {
            this.backButton.setOnClickListener(OnClickListener);
        }
    }

    // the back button closes the page
    @Override
    public final void onItemClick(int position, View view) {
        // Copying the field to a local makes the null check and finish act on the same reference;
        // with no activity set, a click does nothing.
        Activity webActivity = activity;
        boolean hasActivity = webActivity != null;
        if (hasActivity) {
            webActivity.finish();
        }
    }

}
