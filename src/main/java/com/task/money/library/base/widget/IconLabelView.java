/*
 * Builds in code a vertical LinearLayout with an image on top and a bold caption below it, both
 * horizontally centered. The icon resource and text are read from fields only once, in buildLayout
 * during construction. Later changes to those fields do not update the views; use getImageView and
 * getTextView instead.
 */
package com.task.money.library.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.task.money.library.base.utils.DisplayUtils;

/*icon + label 的分层框架*/

public class IconLabelView extends LinearLayout {
    
    public ImageView icon;
    public TextView label;
    public int  iconResId;
    public String labelText;
    
    public IconLabelView(Context context, int iconResId, String labelText) {
        super(context);
        this.iconResId = iconResId;
        this.labelText = labelText;
        buildLayout(context);
    }

    private void buildLayout(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);

        icon = new ImageView(context);
        icon.setImageResource(iconResId);

        LinearLayout.LayoutParams layoutParamsIcon;
        layoutParamsIcon = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // 1 is the value of Gravity.CENTER_HORIZONTAL, which centers the icon across the vertical
        // layout.
        layoutParamsIcon.gravity=1;
        layoutParamsIcon.topMargin = DisplayUtils.dp2px(context, 48);

        addView(icon, layoutParamsIcon);

        label = new TextView(context);
        label.setText(labelText);
        // The single-argument setTextSize takes scaled pixels (sp).
        label.setTextSize(14);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextColor(Color.parseColor("#B6C0C7"));
        // Capping the width makes long captions wrap onto several centered lines, with extra
        // spacing from dp2px(2) and a multiplier of 1.0.
        label.setMaxWidth(DisplayUtils.dp2px(context,250));
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setLineSpacing(DisplayUtils.dp2px(getContext(), 2), 1.0f);

        LinearLayout.LayoutParams layoutParamsTextView = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParamsTextView.gravity = 1;
        layoutParamsTextView.topMargin = DisplayUtils.dp2px(context, 12);

        addView(label, layoutParamsTextView);
    }
    
    public ImageView getImageView() {
        return icon;
    }

    public TextView getTextView() {
        return label;
    }

}
