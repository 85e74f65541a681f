package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

/**
 * Binds one game of the game list: its icon, name and today's play progress, with the adapter's
 * click handler on the action text.
 */
public class ItemGamelistBinding extends GameListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 5);
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
    }
    // dirty flags: 0x1 gameItem, 0x2 gameAdapter, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ItemGamelistBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGamelistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (lib.basic.data.net.img.SImgView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is BR.gameItem and 1 is BR.adapter, the ids GameItemAdapter binds.
        if (7 == variableId) {
            setGameItem((com.task.money.data.bean.GameItem) variable);
        }
        else if (1 == variableId) {
            setGameAdapter((com.task.money.ui.adapter.GameItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGameItem(@Nullable com.task.money.data.bean.GameItem GameItem) {
        this.mGameItem = GameItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setGameAdapter(@Nullable com.task.money.ui.adapter.GameItemAdapter GameAdapter) {
        this.mGameAdapter = GameAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.task.money.data.bean.GameItem gameItem = mGameItem;
        com.task.money.ui.adapter.GameItemAdapter gameAdapter = mGameAdapter;
        java.lang.String gameItemIconUrl = null;
        java.lang.String gameItemName = null;
        int gameItemProgress = 0;
        lib.basic.databinding.onbind.ClickBinding gameAdapterClickHandler = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (gameItem != null) {
                // read gameItem.iconUrl
                gameItemIconUrl = gameItem.getIconUrl();
                // read gameItem.name
                gameItemName = gameItem.getName();
                // read gameItem.progress
                gameItemProgress = gameItem.getProgress();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (gameAdapter != null) {
                // read gameAdapter.clickHandler
                gameAdapterClickHandler = gameAdapter.getClickHandler();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            lib.basic.databinding.binding.SImgViewBindingAdapter.load(this.iconImage, gameItemIconUrl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gameItemName);
            this.progressBar.setProgress(gameItemProgress);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.actionText, gameAdapterClickHandler);
        }
    }
}
