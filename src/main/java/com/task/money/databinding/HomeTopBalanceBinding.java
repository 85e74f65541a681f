/*
 * Binds a task list, a banner logo and click targets to a HomeFragment and a HomeViewModel,
 * observing four LiveData values and redrawing only the parts whose inputs changed. Each input
 * owns a bit in mDirtyFlags: 0x1 the user view model's enabled value, 0x2 the task offer list, 0x4
 * the home loading state, 0x8 the banner, 0x10 the fragment, 0x20 the state and 0x40 a full
 * invalidation. Setters and LiveData callbacks OR in their bit; executeBindings snapshots and
 * clears the flags under the lock, then tests masks to pick which getters run and which views
 * update.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.constants.AdPlacement;
import com.task.money.data.bean.BannerData;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.adapter.HomeTaskOfferAdapter2;
import com.task.money.ui.adapter.HomeTaskOfferAdapter3;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;
import com.task.money.ui.state.UserViewModel;

import java.util.List;

import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.SImgViewBindingAdapter;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.databinding.onbind.OnLoadMoreBinding;
import lib.basic.databinding.onbind.OnSwipeBinding;
import lib.basic.ext.live.BooleanLiveData;
import lib.basic.ext.live.ListLiveData;
import lib.basic.ext.live.LiveResult;
import lib.basic.ui.adapter.ItemAdapter;
import lib.basic.ui.view.list.SRecycleView;

public class HomeTopBalanceBinding extends FragHomePageBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout lineRoot;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 15 hold views with ids but no bound expression; slots 0 to 5 are the root and
        // the views bound in executeBindings, giving 16 slots in all.
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.ll_coin, 7);
        sViewsWithIds.put(R.id.tv_coin, 8);
        sViewsWithIds.put(R.id.coin_up_value, 9);
        sViewsWithIds.put(R.id.ll_diamond, 10);
        sViewsWithIds.put(R.id.tv_diamond, 11);
        sViewsWithIds.put(R.id.diamond_up_value, 12);
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(R.id.tv_balance_value, 14);
        sViewsWithIds.put(R.id.tv_balance_value_change, 15);
    }

    public HomeTopBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, HomeTopBalanceBinding.sIncludes, HomeTopBalanceBinding.sViewsWithIds));
    }

    private HomeTopBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable field slots in ViewDataBinding, matching the four
        // updateLiveDataRegistration slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4, (TextView)bindings[9], (TextView)bindings[12], (SRecycleView)bindings[4], (SImgView)bindings[5], (LinearLayout)bindings[2], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[10], (ConstraintLayout)bindings[6], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[15], (TextView)bindings[8], (TextView)bindings[11], (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.listRecycleView.setTag(null);
        this.logoImage.setTag(null);
        this.actionLayout.setTag(null);
        this.lineRoot = (LinearLayout)bindings[0];
        this.lineRoot.setTag(null);
        this.imageView = (ImageView)bindings[1];
        this.imageView.setTag(null);
        this.labelText6.setTag(null);
        this.setRootTag(root);
        // Each listener calls onItemClick with its id, so ids 1 and 2 select the branches there;
        // they are attached to views only on a pass where bit 0x40 is set.
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback1 = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Field 3 is the banner LiveData; property id 0 means the whole value changed, so bit 0x8 is
     * marked and true tells the base class to schedule a rebind, while any other id is ignored.
     */
    private boolean onChangeStateBanner(LiveResult<BannerData> liveResult, int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    /**
     * Field 0 is the LiveData registered from the user view model's enabled value; its change
     * marks bit 0x1, which lies inside the 0x73 mask and so forces the adapter choice and list to
     * be recomputed.
     */
    private boolean onChangeStateLoading(BooleanLiveData booleanLiveData, int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    /**
     * Field 1 is the task offer list; bit 0x2 makes executeBindings re-read the list and call
     * setAdapter again.
     */
    private boolean onChangeTaskList(ListLiveData<HomeTaskOfferBean> listLiveData, int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    /**
     * Field 2 is the home loading state from HomeViewModel; bit 0x4 reaches only the 0x64 mask,
     * which sets the recycler view's refresh enabled flag.
     */
    private boolean onChangeRefreshEnabled(BooleanLiveData booleanLiveData, int n) {
        switch (n) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    @Override
    public void setState(@Nullable final HomeViewModel state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                this.setFragment((HomeFragment)o);
                return true;
            }
            case 6: {
                this.setState((HomeViewModel)o);
                return true;
            }
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            default: {
                return;
            }
            case 2: {
                final HomeFragment frag = this.fragment;
                if (frag != null) {
                    final AdPlacement homeTopRightDump = AdPlacement.HomeTopRightDump;
                    if (homeTopRightDump != null) {
                        frag.onDumpClick(homeTopRightDump.getValue(), true);
                        return;
                    }
                }
                return;
            }
            case 1: {
                final HomeFragment frag2 = this.fragment;
                if (frag2 != null) {
                    final AdPlacement homeTopLeftDump = AdPlacement.HomeTopLeftDump;
                    if (homeTopLeftDump != null) {
                        frag2.onDumpClick(homeTopLeftDump.getValue(), true);
                    }
                }
            }
        }
    }

    @Override
    public void setFragment(@Nullable final HomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeFragment fragment = this.fragment;
        final HomeViewModel state = this.state;
        // 0x73 combines the invalidate, state, fragment, task list and enabled bits; any of them
        // means the adapter, its content view and the enabled value must be worked out again.
        final long adapterFlags = mDirtyFlags & 0x73L;
        OnSwipeBinding taskListBinder;
        OnLoadMoreBinding loadMoreBinder;
        boolean enabledValue;
        ClickBinding topLeftDumpBinder;
        ClickBinding headerBinding;
        View contentView;
        if (adapterFlags != 0L) {
            // 0x50 is the invalidate or fragment bit; the four binders depend only on the
            // fragment, so a LiveData change alone leaves them null here and they are not
            // reapplied below.
            if ((mDirtyFlags & 0x50L) != 0L && fragment != null) {
                taskListBinder = fragment.getTaskListBinder();
                loadMoreBinder = fragment.getLoadMoreBinder();
                topLeftDumpBinder = fragment.getTopLeftDumpBinder();
                headerBinding = fragment.getHeaderBinding();
            } else {
                taskListBinder = null;
                loadMoreBinder = null;
                topLeftDumpBinder = null;
                headerBinding = null;
            }
            UserViewModel userViewModel;
            if (fragment != null) {
                contentView = fragment.getContentView();
                userViewModel = fragment.getUserViewModel();
            } else {
                contentView = null;
                userViewModel = null;
            }
            LiveData enabled;
            if (userViewModel != null) {
                enabled = userViewModel.getEnabled();
            } else {
                enabled = null;
            }
            // Registering slot 0 on every such pass moves the observer to the current enabled
            // LiveData, or drops it when there is no user view model.
            this.updateLiveDataRegistration(0, enabled);
            // safeUnbox turns a missing or null value into false, so with no fragment or no value
            // the HomeTaskOfferAdapter2 path is taken.
            enabledValue = ViewDataBinding.safeUnbox(enabled != null ? (Boolean) enabled.getValue() : null);
            // The flag decides which adapter is fetched below
            if (adapterFlags != 0L) {
                if (enabledValue) {
                    // These bits are set only on the local copy, so they last for this pass alone
                    // and never make hasPendingBindings report work.
                    mDirtyFlags |= 0x100L;
                } else {
                    mDirtyFlags |= 0x80L;
                }
            }
        } else {
            topLeftDumpBinder = null;
            enabledValue = false;
            taskListBinder = null;
            loadMoreBinder = null;
            headerBinding = null;
            contentView = null;
        }
        List list;
        String image;
        boolean refreshEnabled;
        // 0x7f covers every stored input bit; when none is set, list, refresh and image keep their
        // defaults and no LiveData registration changes.
        if ((mDirtyFlags & 0x7fL) != 0L) {
            if ((mDirtyFlags & 0x73L) != 0L) {
                LiveData liveData;
                if (state != null) {
                    liveData = state.getTaskOfferLiveData();
                } else {
                    liveData = null;
                }
                // Example: after the task list posts a value only bit 0x2 is set, so 0x73 matches
                // and the list is re-read here, the 0x64 and 0x68 branches are skipped, and of the
                // view updates only setAdapter runs.
                this.updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    list = (List) liveData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((mDirtyFlags & 0x64L) != 0L) {
                LiveData refreshData;
                if (state != null) {
                    refreshData = state.getHomeLoadingState();
                } else {
                    refreshData = null;
                }
                this.updateLiveDataRegistration(2, refreshData);
                refreshEnabled = ViewDataBinding.safeUnbox(refreshData != null ? (Boolean) refreshData.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            if ((mDirtyFlags & 0x68L) != 0L) {
                LiveData bannerLiveData;
                if (state != null) {
                    bannerLiveData = state.getBannerLiveData();
                } else {
                    bannerLiveData = null;
                }
                // Example: a banner update sets only 0x8, which misses 0x73 but hits 0x68, so only
                // this lookup runs and the logo is reloaded while the adapter and listeners stay
                // as they were.
                this.updateLiveDataRegistration(3, bannerLiveData);
                BannerData bannerData;
                if (bannerLiveData != null) {
                    bannerData = (BannerData) bannerLiveData.getValue();
                } else {
                    bannerData = null;
                }
                if (bannerData != null) {
                    image = bannerData.getImage();
                } else {
                    image = null;
                }
            } else {
                image = null;
            }
        } else {
            refreshEnabled = false;
            list = null;
            image = null;
        }
        // At most one of these two getters runs per pass, since a pass sets either 0x100 or 0x80
        // and does so only when the 0x73 mask matched.
        HomeTaskOfferAdapter3 taskAdapter = (mDirtyFlags & 0x100L) != 0L && fragment != null ? fragment.getTaskAdapter() : null;
        HomeTaskOfferAdapter2 tasklistAdapter = (0x80L & mDirtyFlags) != 0L && fragment != null ? fragment.getTasklistAdapter() : null;
        final long listFlags = 0x73L & mDirtyFlags;
        // An enabled value of true selects the HomeTaskOfferAdapter3 instance and false the
        // HomeTaskOfferAdapter2 one; the list, content view and empty-view layout are passed
        // alongside it.
        ItemAdapter itemAdapter = listFlags != 0L ? enabledValue ? taskAdapter : tasklistAdapter : null;
        if ((mDirtyFlags & 0x64L) != 0L) {
            RecycleViewBinding.setEnabledRefresh(this.listRecycleView, refreshEnabled);
        }
        if ((0x50L & mDirtyFlags) != 0L) {
            RecycleViewBinding.setOnLoadMore(this.listRecycleView, loadMoreBinder);
            RecycleViewBinding.setOnSwipe(this.listRecycleView, taskListBinder);
            ViewBindingAdapter.setOnClick(this.logoImage, topLeftDumpBinder);
            ViewBindingAdapter.setOnClick(this.imageView, headerBinding);
        }
        if (listFlags != 0L) {
            RecycleViewBinding.setAdapter(this.listRecycleView, itemAdapter, null, list, contentView, null, R.layout.layout_empty_view);
        }
        if ((mDirtyFlags & 0x68L) != 0L) {
            SImgView logo = this.logoImage;
            // The banner image string, which may be null, is loaded into logoImage with the
            // img_default drawable from that view's context as one argument and the other options
            // left null.
            SImgViewBindingAdapter.load(logo, image, null, null, null, null,
                    AppCompatResources.getDrawable(logo.getContext(), R.drawable.img_default), null, null,
                    null, null, null, null, null);
        }
        // Bit 0x40 is set only by invalidateAll, so these two listeners, which never change, are
        // attached once per full invalidation.
        if ((mDirtyFlags & 0x40L) != 0L) {
            this.actionLayout.setOnClickListener(this.mCallback1);
            this.labelText6.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, which every mask in executeBindings contains, so the next pass
            // recomputes and applies everything, including all four LiveData registrations.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeStateBanner((LiveResult<BannerData>)o, n2);
            }
            case 2: {
                return this.onChangeRefreshEnabled((BooleanLiveData)o, n2);
            }
            case 1: {
                return this.onChangeTaskList((ListLiveData<HomeTaskOfferBean>)o, n2);
            }
            case 0: {
                return this.onChangeStateLoading((BooleanLiveData)o, n2);
            }
        }
    }
}
