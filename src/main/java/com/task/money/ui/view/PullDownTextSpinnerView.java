/*
 * A spinner-like label: when this view's onClick runs, it opens a LanguagePopup that lists
 * itemTexts with optional icons and highlights the entry equal to defaultText. A pick returns
 * through onItemSelected, which shows the chosen text, reports its index to the
 * ItemMenuClickListener and dismisses the popup. The popup's dismissal is forwarded to the
 * OnCloseListener. Item texts must be set before the popup opens or an index is selected.
 */
package com.task.money.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.moneychalo.chalo.R;

public class PullDownTextSpinnerView extends LinearLayout implements View.OnClickListener, LanguagePopup.OnItemSelectedListener, PopupWindow.OnDismissListener {
    private TextView textView;
    private View rootView;
    private LanguagePopup popupWindow;
    private String[] itemTexts;
    private Drawable[] itemDrawables;
    private int[] itemIds;
    private String defaultText;
    private Context context;
    private ItemMenuClickListener itemMenuClickListener;
    private OnCloseListener closeListener;

    /**
     * This constructor skips initView, so no layout is inflated and textView stays null.
     */
    public PullDownTextSpinnerView(Context context) {
        super(context);
    }

    public PullDownTextSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        context = getContext();
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.pull_down_text_spinner_layout, this);
        textView = rootView.findViewById(R.id.tv_setting_spinner_text);
    }

    private void dismissPopup() {
        // popupWindow is cleared only when it was showing; a popup that is already hidden keeps
        // its reference until the next showPopup replaces it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void selectItem(int pos) {
        // The listener hears the index before the popup is dismissed.
        if (itemMenuClickListener != null) {
            itemMenuClickListener.onItemMenuClick(pos);
        }
        dismissPopup();
    }

    private void showPopup(View anchor) {
        // A new popup and adapter are built on every open, so changed texts, icons or defaultText
        // appear the next time it opens.
        popupWindow = new LanguagePopup(context);
        LanguageAdapter adapter = new LanguageAdapter(context, itemTexts, itemDrawables, defaultText);
        popupWindow.setAdapter(adapter);
        // The dismiss registration routes closing to onDismiss and the close listener, and
        // setListener routes picks to onItemSelected.
        popupWindow.setOnDismissListener(this);
        popupWindow.setListener(this);
        popupWindow.showAt(anchor);
    }

    @Override
    public void onClick(View v) {
        showPopup(v);
    }

    @Override
    public void onDismiss() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    @Override
    public void onItemSelected(int pos) {
        setClickData(pos);
    }

    public void setClickData(int pos) {
        // pos must index itemTexts. Called from outside, this also notifies the item listener as
        // if the user had picked that entry.
        this.textView.setText(itemTexts[pos]);
        selectItem(pos);
    }

    public void setDefaultText(String defaultText) {
        // defaultText is both the label shown now and the entry the popup highlights; setClickData
        // changes only the label, so the highlight stays on defaultText.
        this.textView.setText(defaultText);
        this.defaultText = defaultText;
    }

    public void setText(String[] itemTexts) {
        // Only the array reference is kept; the adapter reads it when the popup opens.
        this.itemTexts = itemTexts;
    }

    public void setTextDrawable(Drawable[] itemDrawables) {
        // Icons pair with texts by index, and a shorter array leaves later rows without an icon.
        this.itemDrawables = itemDrawables;
    }

    public void setOnItemMenuClickListener(ItemMenuClickListener listener) {
        this.itemMenuClickListener = listener;
    }

    public interface ItemMenuClickListener {
        public void onItemMenuClick(int postion);
    }

    public void setCloseListener(PullDownTextSpinnerView.OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        public void onClose();
    }

    public static class LanguageViewHolder {
        public TextView textView;
        public ColorStateList defaultColors;

        public LanguageViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.language_text);
            // Colours are captured from the freshly inflated row before any highlight, so a
            // recycled row can be restored to them.
            defaultColors = textView.getTextColors();
        }
    }

    /**
     * Builds the popup's rows from the texts and icons and colours the row whose text equals
     * selectedText.
     */
    public static class LanguageAdapter extends BaseAdapter {
        private String[] texts;
        private Drawable[] drawables;
        private String selectedText;

        private int[] ids;
        private LayoutInflater inflater;
        public Context context;

        public LanguageAdapter(Context context, String[] texts, Drawable[] drawables, String selectedText) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.texts = texts;
            this.drawables = drawables;
            this.selectedText = selectedText;
        }

        @Override
        public int getCount() {
            // A null texts array gives an empty list.
            return (this.texts == null ? 0 : this.texts.length);
        }

        @Override
        public Object getItem(int position) {
            return this.texts[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LanguageViewHolder holder;
            // Icon bounds, the highlight colour and the text are applied on every call, so a
            // recycled row is rebound for its new position.
            if (convertView == null) {
                // No parent is passed, so the layout params of the row's XML root are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.language_item_layout, null);
                holder = new LanguageViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (LanguageViewHolder) convertView.getTag();
            }
            if (drawables != null && drawables.length > position) {
                Drawable drawable = drawables[position];
                // Bounds are in pixels, so each icon draws at 15 by 15 pixels;
                // setCompoundDrawables draws only drawables whose bounds are set.
                drawable.setBounds(0, 0, 15,15);
                holder.textView.setCompoundDrawables(drawable, null, null, null);
            } else {
                holder.textView.setCompoundDrawables(null, null, null, null);
            }
            // equals is called on texts[position], so a null selectedText leaves every row in
            // default colours.
            if (texts[position].equals(selectedText)) {
                holder.textView.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.record_success));
            } else {
                holder.textView.setTextColor(holder.defaultColors);
            }
            holder.textView.setText(texts[position]);
            return convertView;
        }
    }
}
