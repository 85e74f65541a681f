/*
 * Fills one carrier row. setCarrier and setCarrierAdapter store their argument, set a dirty bit
 * and request a rebind. executeBindings then loads the carrier's icon and name into the image and
 * title and hides the divider on the adapter's last row. Bit 0x1 (carrier) and bit 0x2 (adapter)
 * are kept apart, so a new carrier does not recompute the divider and a new adapter does not
 * reload the image. Bit 0x4, set by invalidateAll, reruns both. The row observes no fields, so
 * only these setters cause updates.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class LayoutCarrierItemBindingImpl extends CarrierItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_check has no binding expression and goes to slot 4 of the five slots that mapBindings
    // fills.
    sViewsWithIds.put(R.id.iv_check, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
  @NonNull
  private final android.view.View divider;

  public LayoutCarrierItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutCarrierItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 become carrierImage and carrierTitle; the container (slot 0) and the divider
    // (slot 3) are kept only in this class.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (lib.basic.data.net.img.SImgView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.carrierImage.setTag(null);
    this.carrierTitle.setTag(null);
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.divider = (android.view.View) bindings[3];
    this.divider.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 0x4, which both masks 0x5 and 0x6
    // include, so the first pass runs every step.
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
    // Id 4 selects the carrier and id 1 the adapter; any other id returns false.
    if (4 == variableId) {
      setCarrier((com.task.money.data.bean.withdraw.WithDrawPage.Carrier) variable);
    }
    else if (1 == variableId) {
      setCarrierAdapter((com.task.money.ui.adapter.CarrierItemAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCarrier(@Nullable com.task.money.data.bean.withdraw.WithDrawPage.Carrier Carrier) {
    this.mCarrier = Carrier;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setCarrierAdapter(@Nullable com.task.money.ui.adapter.CarrierItemAdapter CarrierAdapter) {
    this.mCarrierAdapter = CarrierAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.task.money.data.bean.withdraw.WithDrawPage.Carrier carrier = this.mCarrier;
    lib.basic.ui.adapter.ItemAdapter carrierAdapter = this.mCarrierAdapter;

    java.lang.String carrierIconUrl = null;
    java.lang.String carrierCarrierName = null;
    lib.basic.data.net.img.Shaper carrierAdapterImageShaper = null;
    int dividerVisibility = 0;

    // Mask 0x5 means the carrier changed or a full invalidate happened.
    if ((dirtyFlags & 0x5L) != 0) {
        // read ImageShapers.getShaper()
        carrierAdapterImageShaper = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();
        if (carrier != null) {
          // read carrier.iconUrl
          carrierIconUrl = carrier.getIconUrl();
          // read carrier.carrierName
          carrierCarrierName = carrier.getCarrierName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Without an adapter, position and count both stay 0, so the last-item check compares 0
        // with -1 and the divider stays visible.
        int carrierAdapterPosition = 0;
        int carrierAdapterCount = 0;
        if (carrierAdapter != null) {
          carrierAdapterPosition = carrierAdapter.getPosition();
          carrierAdapterCount = carrierAdapter.getCount();
        }
        // the last item hides its divider
        boolean isLastItem = carrierAdapterPosition == carrierAdapterCount - 1;
        if ((dirtyFlags & 0x6L) != 0) {
          if (isLastItem) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        // Example: position 4 with count 5 gives 4 == 4, so the divider becomes GONE; position 2
        // keeps the default 0, which is View.VISIBLE.
        if (isLastItem) {
            dividerVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The placeholder drawable is resolved from the image view's own context on each carrier
        // change; every other load option is passed as null.
        lib.basic.databinding.binding.SImgViewBindingAdapter.load(this.carrierImage, carrierIconUrl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.carrierImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, carrierAdapterImageShaper, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carrierTitle, carrierCarrierName);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Applied in both cases, so a row that moves off the last position gets its divider back.
        this.divider.setVisibility(dividerVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): carrier
      flag 1 (0x2L): carrierAdapter
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
