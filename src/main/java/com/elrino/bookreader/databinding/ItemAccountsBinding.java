/*
 * Holds the seven views of the item_accounts layout as final fields and offers static ways to get
 * such a holder, either by inflating the layout or by wrapping a view that already shows it. Each
 * shorter overload adds DataBindingUtil's default component and forwards to its deprecated twin.
 * The twin hands the layout id to ViewDataBinding, which builds the concrete binding. That
 * subclass's constructor resolves the views and passes them up, so callers only ever receive a
 * fully populated instance.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class ItemAccountsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtEmailAccount;

  @NonNull
  public final View viewBottom;

  /**
   * Only stores the views; the subclass has already looked each one up. Since every field is
   * final, each one is set exactly once, here.
   */
  protected ItemAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView2, ImageView imgAvatar, ImageView imgDelete, LinearLayout linearLayout3,
      TextView txtDisplayName, TextView txtEmailAccount, View viewBottom) {
    // _localFieldCount is how many observable fields the base class tracks for change callbacks;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView2 = cardView2;
    this.imgAvatar = imgAvatar;
    this.imgDelete = imgDelete;
    this.linearLayout3 = linearLayout3;
    this.txtDisplayName = txtDisplayName;
    this.txtEmailAccount = txtEmailAccount;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static ItemAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflater also adds the new view to root. With false, root is
    // used only to build LayoutParams for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_accounts, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_accounts and returns the binding ViewDataBinding
    // creates for that layout id, built with the given component.
    return ViewDataBinding.<ItemAccountsBinding>inflateInternal(inflater, R.layout.item_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_accounts, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no LayoutParams from a container until
    // someone adds it to one.
    return ViewDataBinding.<ItemAccountsBinding>inflateInternal(inflater, R.layout.item_accounts, null, false, component);
  }

  public static ItemAccountsBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for this view; the result is cast
    // back to this type.
    return (ItemAccountsBinding)bind(component, view, R.layout.item_accounts);
  }
}
