/*
 * Lazily inflated placeholder whose subclasses name the layout, the text view and the click target
 * by resource id. getView, setText and setOnClickListener each inflate the layout on first use and
 * then share that one view. onViewInflated is called once, right after inflation.
 */
package com.task.money.feature.base.publish.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * <p>空布局类</p>
 */
public abstract class PlaceholderView {

    private Context context;
    private View contentView;

    public PlaceholderView(Context context) {
        this.context = context;
    }

    private void ensureInflated() {
        if (contentView == null) {
            // Only a zero layout id is checked, and it throws on every call, since contentView
            // stays null.
            if (getLayoutId() != 0) {
                // No parent is given, so the root's layout parameters from XML are not kept.
                contentView = LayoutInflater.from(context)
                        .inflate(getLayoutId(), null, false);
                onViewInflated(contentView);
            } else {
                throw new IllegalArgumentException("Context be "
                        + "null or LayoutId == 0 !");
            }
        }
    }

    public View getView() {
        ensureInflated();
        return contentView;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public void onViewInflated(View inflatedView) {
    }

    @IdRes
    public abstract int getTextViewId();

    public void setText(String text) {
        ensureInflated();
        TextView textView = contentView.findViewById(getTextViewId());
        // A missing id is ignored silently; the click view below is handled the same way.
        if (textView != null) {
            textView.setText(text);
        }
    }

    @IdRes
    public abstract int getClickViewId();

    public void setOnClickListener(View.OnClickListener listener) {
        ensureInflated();
        View clickView = contentView.findViewById(getClickViewId());
        if (clickView != null) {
            clickView.setOnClickListener(listener);
        }
    }
}
