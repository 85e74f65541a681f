/*
 * Binds a ChestDialog to the dialog_chest_offer layout. The constructor resolves eight view slots.
 * Four come from the id map, while slots 0 to 3 are the root LinearLayout, the chest SImgView, the
 * SRecycleView and infoView, the views that receive bound values. setDialog raises bit 0x1 and
 * requests a rebind. executeBindings then takes the offer list, adapter and click binding from the
 * dialog and applies them to infoView and the list, and loads the chest image only when the
 * full-rebind bit 0x2 is set. The title, progress bar, finish text and SvgaView are mapped but not
 * written here.
 */
package com.task.money.databinding;

import android.view.View;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.ui.adapter.HomeTaskOfferAdapter;
import com.task.money.ui.dialog.ChestDialog;

import java.util.List;

import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.SImgViewBindingAdapter;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class DialogChestOfferBindingImpl extends DialogChestOfferBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 4 to 7, after the four bound views in 0 to 3, which gives the array
        // size of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.chest_progress_bar, 5);
        sViewsWithIds.put(R.id.tv_finish, 6);
        sViewsWithIds.put(R.id.svga, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final lib.basic.data.net.img.SImgView mboundView1;
    @androidx.annotation.NonNull
    private final lib.basic.ui.view.list.SRecycleView mboundView2;

    public DialogChestOfferBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogChestOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // progressBar comes from slot 5, infoView from 3, svgaView from 7, titleView from 4 and
        // finishView from 6. A slot number changed in the id map must be changed here too.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.task.money.ui.view.SvgaView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // infoView is the only superclass view that takes a bound value, so it alone gets its tag
        // cleared.
        this.infoView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (lib.basic.data.net.img.SImgView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (lib.basic.ui.view.list.SRecycleView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((ChestDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable ChestDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // OR keeps 0x2 if a full rebind is still pending, so the chest image still loads on
            // that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
        // These stay null when the dialog is null, and they are then passed on as null to the list
        // and to infoView.
        List<HomeTaskOfferBean> offerData = null;
        HomeTaskOfferAdapter dialogGetAdapter = null;
        ClickBinding goitClick = null;
        ChestDialog dialog = mDialog;

        // The mask 0x3 matches either bit. After only setDialog the flags are 0x1, so this block
        // runs but the 0x2 test below fails and the image is not reloaded.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dialog != null) {
                    offerData = dialog.getOffers();
                    dialogGetAdapter = dialog.getAdapter();
                    goitClick = dialog.getBindClick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setOnClick(this.infoView, goitClick);
            // Only the adapter and offer list are supplied. The other four options of
            // RecycleViewBinding.setAdapter are passed as null.
            RecycleViewBinding.setAdapter(this.mboundView2, dialogGetAdapter, null, offerData, null, null, null);
        }
        // the chest image is set only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // After the view, the mipmap resource is the only non-null argument, and every other
            // load option is left null.
            SImgViewBindingAdapter.load(this.mboundView1, null, null, R.mipmap.img_pop_chest, null, null, null, null, null, null, null, null, null, null);
        }
    }
    // dirty flag; 0x1L: dialog changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
