/*
 * Binds the item_gamelist layout, keeping final references to its eight views and two bindable
 * variables: the GameItemAdapter and the GameItem shown in the row. A concrete subclass implements
 * the setters for both variables, and the getters read the fields back unchanged. All inflate
 * overloads end in inflateInternal with this layout id, and the bind overloads end in
 * ViewDataBinding.bind. Callers can choose between inflating a new row and wrapping an existing
 * view.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.GameItem;
import com.task.money.ui.adapter.GameItemAdapter;

import lib.basic.data.net.img.SImgView;

public abstract class GameListItemBinding extends ViewDataBinding {
  /**
   * Both bindable fields start null and remain so until assigned; their getters apply no default.
   */
  @Bindable
  public GameItemAdapter mGameAdapter;

  @Bindable
  public GameItem mGameItem;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SImgView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * Each view reference is stored once in a final field, so it stays fixed for the life of the
   * binding while the two variables may change.
   */
  public GameListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LinearLayout topLayout, LinearLayout bottomLayout,
      ProgressBar progressBar, SImgView iconImage, TextView titleText, TextView subtitleText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  public abstract void setGameAdapter(@Nullable GameItemAdapter gameAdapter);

  @Nullable
  public GameItemAdapter getGameAdapter() {
    return mGameAdapter;
  }

  public abstract void setGameItem(@Nullable GameItem gameItem);

  @Nullable
  public GameItem getGameItem() {
    return mGameItem;
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, giving an unparented,
    // unattached row view.
    return GameListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; in a list, attachToRoot is usually false so that
    // the list itself attaches the row.
    return GameListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root only supplies layout parameters unless attachToRoot is true, in which case the new view
    // is also added to it.
    return ViewDataBinding.<GameListItemBinding>inflateInternal(inflater, R.layout.item_gamelist, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with false: no parent layout parameters apply to the returned view.
    return ViewDataBinding.<GameListItemBinding>inflateInternal(inflater, R.layout.item_gamelist, null, false, component);
  }

  public static GameListItemBinding bind(@NonNull View view) {
    return GameListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from item_gamelist.
    return (GameListItemBinding)bind(component, view, R.layout.item_gamelist);
  }
}
