/*
 * Concrete binding for the loading dialog, holding its one ProgressBar and no binding variables,
 * so a rebind only clears a dirty flag. The constructor maps one view and registers the root, then
 * calls invalidateAll to schedule the first executeBindings.
 */
package lib.basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogLoadingBindingImpl extends DialogLoadingBinding {
   @Nullable
   private static final IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray viewIds = null;
   @NonNull
   private final ProgressBar progressBar;
   /**
    * Dirty bits are -1 until construction finishes, 1 after invalidateAll and 0 once
    * executeBindings has run; any nonzero value means a rebind is pending.
    */
   private long dirtyFlags;

   public DialogLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, because the binding was created with zero local observable fields.
      return false;
   }

   private DialogLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.dirtyFlags = -1L;
      ProgressBar bar = (ProgressBar)bindings[0];
      this.progressBar = bar;
      // Clears the view's tag once mapBindings has placed the view in the bindings array.
      this.progressBar.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
