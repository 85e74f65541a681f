/*
 * Shows a fixed-height drop-down list of strings below a TextView and writes the tapped string
 * back into that TextView. The constructor builds a RecyclerView through initList. Its adapter
 * reads the items array and the anchor held by the outer popup. Each row is a padded TextView, and
 * clicking it copies its text into the anchor and dismisses the popup. The popup's width is copied
 * from the anchor once, at construction.
 */
package com.task.money.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moneychalo.chalo.R;

public final class BankListPopup extends PopupWindow {
    private final TextView anchorView;
    /**
     * Must be non-null, because getItemCount reads its length directly.
     */
    private String[] items;

    public BankListPopup(@NonNull Context context, @NonNull TextView anchorView, String[] items) {
        super(context);
        this.anchorView = anchorView;
        this.items = items;
        initList(context);


        // The anchor's width is read only once, so the anchor should already be laid out. Later
        // size changes are not followed.
        setWidth(anchorView.getWidth());
        setHeight(dpToPx(context, 200));
        setFocusable(true);
        // A transparent drawable, so the rounded list background set in initList is what shows.
        setBackgroundDrawable(new ColorDrawable());
    }

    private int dpToPx(Context context, double dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5);
    }

    public class BankAdapter extends RecyclerView.Adapter<ViewHolder> {
        private BankAdapter() {}

        private void onItemClicked(ViewHolder viewHolder, View view) {
            // Reads the row's text at click time, so it matches whatever item the recycled holder
            // is bound to now.
            BankListPopup.this.anchorView.setText(viewHolder.textView.getText());
            if (BankListPopup.this.isShowing()) {
                BankListPopup.this.dismiss();
            }
        }

        @Override
        public int getItemCount() {
            return BankListPopup.this.items.length;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            viewHolder.textView.setText(BankListPopup.this.items[i]);
            // The listener is set again on every bind because holders are reused for different
            // positions.
            viewHolder.textView.setOnClickListener(view -> BankAdapter.this.onItemClicked(viewHolder, view));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            Context context = viewGroup.getContext();
            int padding = dpToPx(context, 10);

            TextView textView = new TextView(context);
            textView.setMaxLines(2);
            textView.setWidth(anchorView.getWidth());
            textView.setTextSize(12);
            textView.setTextColor(context.getResources().getColorStateList(R.color.color_white));

            textView.setPadding(padding, padding, padding, padding);

            return new ViewHolder(textView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ViewHolder(@NonNull TextView textView) {
            super(textView);
            this.textView = textView;
        }

        private final TextView textView;
    }

    public void initList(@NonNull Context context) {
        // Inflated without a parent, then installed as the whole popup content by setContentView
        // below.
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_bank_list));

        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(new BankAdapter());

        recyclerView.setBackgroundResource(R.drawable.bank_list_bg);

        setContentView(recyclerView);
    }
}
