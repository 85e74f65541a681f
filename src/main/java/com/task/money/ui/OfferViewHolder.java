/*
 * Keeps one shared OfferWebView in a static field and reuses it across callers. getOrCreateView
 * builds it on first use, then points it at the given offer each time. destroy() releases it, so
 * the next getOrCreateView call builds a new one.
 */
package com.task.money.ui;

import android.content.Context;

import com.task.money.data.bean.offer.Offer;
import com.task.money.ui.view.OfferWebView;

import lib.basic.AppGlobals;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OfferViewHolder {
    @NotNull
    public static final OfferViewHolder INSTANCE = new OfferViewHolder();

    private OfferViewHolder() {
    }

    @Nullable
    private static OfferWebView offerView;

    /**
     * After this, offerView is null, so the next getOrCreateView creates a fresh view with
     * whatever context is passed then.
     */
    public final void destroy() {
        if (OfferViewHolder.offerView != null) {
            OfferViewHolder.offerView.destroy();
        }
        OfferViewHolder.offerView = null;
    }

    @Nullable
    public final OfferWebView getOrCreateView(@Nullable Offer offer, @Nullable Context context) {
        // The view keeps the context it was first created with until destroy(); later calls with a
        // different context reuse the existing view.
        if (OfferViewHolder.offerView == null) {
            if (context == null) {
                context = AppGlobals.getAppContext();
            }
            OfferViewHolder.offerView = new OfferWebView(context);
        }

        // Offer and type are set on every call, reused view or new, so the caller always gets a
        // view for the offer passed in, which may be null.
        OfferViewHolder.offerView.setOffer(offer);

        OfferViewHolder.offerView.setType("nodetail");

        return OfferViewHolder.offerView;
    }
}
