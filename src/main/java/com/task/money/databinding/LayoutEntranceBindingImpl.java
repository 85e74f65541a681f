/*
 * Shows or hides the home screen's entrance list and feeds it to the recycler view. setFragment
 * stores a HomeFragment, and executeBindings reads its HomeViewModel's entrance LiveData, its
 * banner adapter and its home listener. The LiveData is registered in observer slot 0, so a new
 * value reaches onEntranceChanged, which sets bit 0x1 and lets the next pass rebind from the fresh
 * value. Bit 0x2 marks a new fragment and bit 0x4 a full invalidate. The recycler view is visible
 * only when the entrance list is non-empty and the bean's entrance position equals 3; otherwise it
 * is GONE.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.task.money.data.bean.Entrance;
import com.task.money.data.bean.EntranceBean;

import java.util.List;

public class LayoutEntranceBindingImpl extends HomeListLastBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view lacks an expression; the single mapped slot is the recycler view, which is also the
    // root.
    sViewsWithIds = null;
  }

  public LayoutEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 reserves the one observer slot that the entrance LiveData uses.
    super(bindingComponent, root, 1
        , (com.task.money.ui.view.EntranceSRecycleView) bindings[0]
        );
    this.recyclerView.setTag(null);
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
    // Id 5 selects the fragment; any other id returns false.
    if (5 == variableId) {
      setFragment((com.task.money.ui.frag.HomeFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.task.money.ui.frag.HomeFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; a change in any other slot is ignored.
        return onEntranceChanged((lib.basic.ext.live.LiveResult<com.task.money.data.bean.EntranceBean>) object, fieldId);
    }
    return false;
  }

  private boolean onEntranceChanged(lib.basic.ext.live.LiveResult<com.task.money.data.bean.EntranceBean> Entrance, int fieldId) {
    // Only fieldId 0 sets the bit and returns true, which makes the framework request a rebind;
    // any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.task.money.ui.frag.HomeFragment fragment = this.mFragment;
    int entranceVisibility = 0;
    EntranceBean fragmentAppSessionEntranceValue = null;
    boolean hasEntrances = false;
    lib.basic.databinding.onbind.BindingListener homeListener = null;
    List<Entrance> fragmentAppSessionEntranceEntranceList = null;
    com.task.money.ui.adapter.EntranceAdapter fragmentBannerAdapter = null;

    // Mask 0x7 covers every bit, so the fragment chain is read again on any change, including a
    // LiveData update alone.
    if ((dirtyFlags & 0x7L) != 0) {
        com.task.money.ui.state.HomeViewModel fragmentAppSession = null;
        if (fragment != null) {
            // read fragment.appSession
            fragmentAppSession = fragment.getAppSession();
            // read fragment.bannerAdapter
            fragmentBannerAdapter = fragment.getBannerAdapter();
        }

        LiveData fragmentAppSessionEntrance = null;
        if (fragmentAppSession != null) {
            // read appSession.entrance
            fragmentAppSessionEntrance = fragmentAppSession.getEntranceLiveData();
        }
        // Called even with null, so switching fragment or view model moves the observer to the new
        // LiveData or removes it.
        updateLiveDataRegistration(0, fragmentAppSessionEntrance);


        if (fragmentAppSessionEntrance != null) {
            // read appSession.entrance.value
            fragmentAppSessionEntranceValue = (EntranceBean) fragmentAppSessionEntrance.getValue();
        }


        if (fragmentAppSessionEntranceValue != null) {
            // read appSession.entrance.value.entranceList
            fragmentAppSessionEntranceEntranceList = fragmentAppSessionEntranceValue.getEntranceList();
        }


        // A null or empty list gives false; for example, a list of two entries gives true.
        hasEntrances = (fragmentAppSessionEntranceEntranceList != null ? fragmentAppSessionEntranceEntranceList.size() : 0) > 0;
        if((dirtyFlags & 0x7L) != 0) {
          if(hasEntrances) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        // The listener depends only on the fragment, so a change of the LiveData alone (0x1) keeps
        // the listener already set.
        if ((dirtyFlags & 0x6L) != 0 && fragment != null) {
            // read fragment.homeListener
            homeListener = fragment.getHomeListener();
        }
    }
    // the list is shown only when it has entries and the entrance position is 3
    boolean showEntrances = (dirtyFlags & 0x10L) != 0
        && (fragmentAppSessionEntranceValue != null ? fragmentAppSessionEntranceValue.getEntrancePos() : 0) == 3;
    if ((dirtyFlags & 0x7L) != 0) {
        if (!hasEntrances) {
            showEntrances = false;
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(showEntrances) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        // Trace: two entries with position 3 set bit 0x10 and leave visibility 0 (VISIBLE);
        // position 2, or an empty list, ends here with GONE.
        if (!showEntrances) {
            entranceVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.recyclerView.setVisibility(entranceVisibility);
      // Adapter and list are passed together; the list is null whenever the fragment, view model
      // or LiveData value is missing.
      lib.basic.databinding.binding.RecycleViewBinding.setAdapter(this.recyclerView, fragmentBannerAdapter, null, fragmentAppSessionEntranceEntranceList, null, null, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      lib.basic.databinding.binding.RecycleViewBinding.setOnClick(this.recyclerView, homeListener, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appSession.entrance
      flag 1 (0x2L): fragment
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
