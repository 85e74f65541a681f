/*
 * Connects the game list screen's views to a GameListActivity and styles the screen as a coin or
 * diamond variant. It also connects the views to the game list LiveData reached through the
 * activity. Setters and the LiveData callback set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock and derives the variant
 * from activity.getGameType(). It touches only the views whose inputs changed. The LiveData is
 * observed as local field 0, so each new value leads back into executeBindings with bit 0x1 set.
 */
package com.task.money.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.GameCategory;
import com.task.money.data.bean.GameList;
import com.task.money.ui.activity.GameListActivity;
import com.task.money.ui.adapter.GameItemAdapter;
import com.task.money.ui.state.GameListViewModel;

import java.util.List;

import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.LiveResult;

public class ActivityGameListBindingImpl extends ActivityGameListBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 6 of the bindings array is where mapBindings puts the earn-coin title view, which
        // the constructor hands to the superclass as its last view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_earn_coin_title, 6);
    }
    // bit 0x1: game list live data, 0x2: activity, 0x8: full rebind
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @androidx.annotation.NonNull
    private final android.view.View navBackground;
    @androidx.annotation.NonNull
    private final lib.basic.ui.view.list.SRecycleView gameList;

    public ActivityGameListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a seven-slot array, and the private constructor reads it at indices 0
        // to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field 0, the game list LiveData, is
        // ever registered.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.headerView.setTag(null);
        this.contentView.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.navBackground = (android.view.View) bindings[2];
        this.navBackground.setTag(null);
        this.gameList = (lib.basic.ui.view.list.SRecycleView) bindings[5];
        this.gameList.setTag(null);
        this.tvTitle.setTag(null);
        // After the mapped views' tags are cleared, setRootTag attaches this binding to the root
        // view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, which falls in both the 0xa and 0xb
        // masks, so the first executeBindings runs every branch.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the observed LiveData reports a change. Field id 0 marks
     * bit 0x1 so the next pass re-reads the list, and any other id is ignored by returning false.
     */
    private boolean onChangeStateGameList(LiveResult<GameList> stateGameList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x8 alone already satisfies every mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the activity and 6 the view model. Other ids return false so the caller
        // knows this layout does not take them.
        if (5 == variableId) {
            setActivity((com.task.money.ui.activity.GameListActivity) variable);
        }
        else if (6 == variableId) {
            setState((com.task.money.ui.state.GameListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@androidx.annotation.Nullable com.task.money.ui.state.GameListViewModel State) {
        // Only stores mState: no dirty bit is set and no rebind is requested. The list shown comes
        // from activity.getState(), not from this field.
        this.mState = State;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable com.task.money.ui.activity.GameListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 lies in both the 0xa styling mask and the 0xb list mask, so a new activity
            // restyles the screen and rebinds the adapter and items.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared while holding the lock, so bits a setter adds during
        // this pass survive for the next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameListActivity activity = mActivity;
        Drawable earnBackground;
        int titleColor;
        Drawable titleIcon;
        Drawable containerBackground;
        Drawable navBackDrawable;
        Drawable topBackground;
        ClickBinding mActivityClickBinding;
        GameItemAdapter activityAdapter;
        boolean activityGameTypeEqualsDiamond;

        // 0xb covers live data, activity and full rebind. The adapter and game type are needed
        // both for styling and for picking which list to show.
        if ((dirtyFlags & 0xbL) != 0) {
            String activityGameType;
            if (activity != null) {
                // read activity.adapter
                activityAdapter = activity.getAdapter();
                // read activity.gameType
                activityGameType = activity.getGameType();
            } else {
                activityAdapter = null;
                activityGameType = null;
            }
            // Only the exact, case-sensitive string "diamond" selects the diamond variant. A null
            // activity, a null type, "Diamond" or any other value falls back to coin.
            if (activityGameType != null) {
                activityGameTypeEqualsDiamond = activityGameType.equals("diamond");
            } else {
                activityGameTypeEqualsDiamond = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                long typeFlags;
                long extraFlag;
                if (activityGameTypeEqualsDiamond) {
                    typeFlags = dirtyFlags | 0x20L | 0x80L | 0x200L | 0x2000L | 0x8000L;
                    extraFlag = 131072L;
                } else {
                    typeFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x1000L | 0x4000L;
                    extraFlag = 65536L;
                }
                dirtyFlags = typeFlags | extraFlag;
            }
            // 0x800: diamond list needed, 0x400: coin list needed
            if ((dirtyFlags & 0xbL) != 0) {
                if (activityGameTypeEqualsDiamond) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Resources are resolved only when the activity changed or on a full rebind. A
            // LiveData-only change (0x1) leaves them null, and the matching apply block below is
            // skipped as well.
            long activityDirty = dirtyFlags & 0xaL;
            if (activityDirty != 0) {
                earnBackground = AppCompatResources.getDrawable(headerView.getContext(),
                        activityGameTypeEqualsDiamond ? R.drawable.img_earn_diamond_bg : R.drawable.img_earn_coin_bg);
                titleColor = activityGameTypeEqualsDiamond ? ViewDataBinding.getColorFromResource(tvTitle, R.color.game_title_diamond)
                        : ViewDataBinding.getColorFromResource(tvTitle, R.color.game_title_coin);
                titleIcon = AppCompatResources.getDrawable(tvTitle.getContext(),
                        activityGameTypeEqualsDiamond ? R.drawable.ic_game_diamond : R.drawable.ic_game_coin);
                containerBackground = activityGameTypeEqualsDiamond
                        ? AppCompatResources.getDrawable(containerLayout.getContext(), R.drawable.img_game_diamond_bg)
                        : AppCompatResources.getDrawable(containerLayout.getContext(), R.drawable.img_game_coin_bg);
                navBackDrawable = AppCompatResources.getDrawable(navBackground.getContext(),
                        activityGameTypeEqualsDiamond ? R.drawable.img_nav_game_diamond_back : R.drawable.img_nav_game_coin_back);
                topBackground = activityGameTypeEqualsDiamond
                        ? AppCompatResources.getDrawable(contentView.getContext(), R.drawable.img_game_diamond_top_bg)
                        : AppCompatResources.getDrawable(contentView.getContext(), R.drawable.img_game_coin_top_bg);
            } else {
                titleColor = 0;
                titleIcon = null;
                containerBackground = null;
                navBackDrawable = null;
                topBackground = null;
                earnBackground = null;
            }
            // read activity.clickBinding
            mActivityClickBinding = activityDirty != 0 && activity != null ? activity.getClickBinding() : null;
        } else {
            // Reached only when none of bits 0x1, 0x2 and 0x8 is set. Every output is defaulted,
            // and the later blocks guarded by the same bits leave the views untouched.
            titleColor = 0;
            titleIcon = null;
            activityGameTypeEqualsDiamond = false;
            activityAdapter = null;
            containerBackground = null;
            navBackDrawable = null;
            topBackground = null;
            mActivityClickBinding = null;
            earnBackground = null;
        }
        List gameItems;
        List diamondItems;
        // After the block above, exactly one of 0x400 and 0x800 is set, so only one of the two
        // lists is read here.
        if ((dirtyFlags & 0xc00L) != 0) {
            GameListViewModel stateGameListView;
            // Each step of activity.getState().getGameList().getValue().getGames() is
            // null-checked, and a null at any step leaves both lists null.
            if (activity != null) {
                // read activity.state
                stateGameListView = activity.getState();
            } else {
                stateGameListView = null;
            }
            LiveData stateGameList;
            if (stateGameListView != null) {
                // read activity.state.gameList
                stateGameList = stateGameListView.getGameList();
            } else {
                stateGameList = null;
            }
            // Registers the LiveData as local field 0 on each pass that reaches here, so its later
            // updates come back through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, stateGameList);
            GameList stateGameListValue;
            if (stateGameList != null) {
                stateGameListValue = (GameList) stateGameList.getValue();
            } else {
                stateGameListValue = null;
            }
            GameCategory stateGameListValueGames;
            if (stateGameListValue != null) {
                // read activity.state.gameList.getValue().games
                stateGameListValueGames = stateGameListValue.getGames();
            } else {
                stateGameListValueGames = null;
            }
            gameItems = (0x400L & dirtyFlags) != 0 && stateGameListValueGames != null ? stateGameListValueGames.getCoinList() : null;
            diamondItems = (dirtyFlags & 0x800L) != 0 && stateGameListValueGames != null ? stateGameListValueGames.getDiamondList() : null;
        } else {
            diamondItems = null;
            gameItems = null;
        }
        // Example: for the diamond type, 0x800 is set, so gameItems is null and diamondItems holds
        // getDiamondList(). The assignment below hands the diamond list on. For coin, gameItems
        // already holds getCoinList().
        long listDirty = dirtyFlags & 0xbL;
        if (listDirty != 0) {
            if (activityGameTypeEqualsDiamond) {
                gameItems = diamondItems;
            }
        } else {
            gameItems = null;
        }
        // Backgrounds, title icon, colour and the back click are reapplied only for 0xa. A game
        // list update alone leaves them as they are.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(headerView, earnBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(contentView, topBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(containerLayout, containerBackground);
            ViewBindingAdapter.setOnClick(navBackground, mActivityClickBinding);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(navBackground, navBackDrawable);
            TextViewBindingAdapter.setDrawableStart(tvTitle, titleIcon);
            tvTitle.setTextColor(titleColor);
        }
        if (listDirty != 0) {
                // Runs for any 0xb bit, and the adapter is re-read from the activity each time, so
                // a LiveData-only update still pairs the new items with the current adapter.
                RecycleViewBinding.setAdapter(
                    gameList,
                    activityAdapter,
                    null,
                    gameItems,
                    null,
                    null,
                    null
                );
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared one local field, so any id other than 0 returns false. The cast
        // assumes field 0 holds a LiveResult.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStateGameList((LiveResult) object, fieldId);
    }
}
