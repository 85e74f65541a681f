/*
 * Pager adapter for the home banner. It pages circularly through BannerData items, all using one
 * layout. The forceRefresh flag of PagerAdapterEx is kept in the autoPlay field. Clicks reach a
 * settable listener through notifyClick. Each bound page gets its item and this adapter as binding
 * variables, so the layout can call notifyClick on the adapter itself.
 */
package com.task.money.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.BannerData;
import com.task.money.databinding.BannerItemBinding;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.basic.ui.adapter.PagerAdapterEx;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerAdapter extends PagerAdapterEx<BannerData> {
    @NotNull
    private final HomeFragment fragment;
    @NotNull
    private final HomeViewModel bannerState;
    private boolean autoPlay;
    @Nullable
    private Function1<? super BannerData, Unit> clickListener;
    
    public BannerAdapter(@NotNull HomeFragment fragment, @NotNull HomeViewModel bannerState) {
        this.fragment = fragment;
        this.bannerState = bannerState;
    }
    
    /**
     * Always true, so PagerAdapterEx treats the banner as a loop.
     */
    @Override
    public boolean isCircular() {
        return true;
    }
    
    @Override
    public int getPageCount() {
        // Reports the number of banner items as the page count.
        return this.getCount();
    }
    
    @Override
    public boolean getForceRefresh() {
        // The inherited forceRefresh property reads and writes the autoPlay field, so
        // setForceRefresh(true) and a true getForceRefresh() are the same state.
        return this.autoPlay;
    }
    
    @Override
    public void setForceRefresh(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
    
    /**
     * Does nothing when no listener is set, so a click before setClickListener is dropped.
     */
    public final void notifyClick(@NotNull BannerData data) {
        Function1<? super BannerData, Unit> listener = this.clickListener;
        if (listener != null) {
            listener.invoke(data);
        }
    }
    
    @Nullable
    public final Function1<BannerData, Unit> getClickListener() {
        // The cast narrows the stored wildcard type; it returns null when no listener has been
        // set.
        return (Function1<BannerData, Unit>) this.clickListener;
    }
    
    public final void setClickListener(@Nullable Function1<? super BannerData, Unit> listener) {
        this.clickListener = listener;
    }

    @NotNull
    public final HomeFragment getFragment() {
        return this.fragment;
    }

    @NotNull
    public final HomeViewModel getBannerState() {
        return this.bannerState;
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same banner layout, whatever its index.
        return R.layout.layout_banner;
    }

    @Override
    public void bindItem(int position, @NotNull BannerData item, @NotNull ViewDataBinding binding) {
        BannerItemBinding itemBinding = (BannerItemBinding) binding;
        binding.setVariable(4, item);
        binding.setVariable(1, this);
    }
}
