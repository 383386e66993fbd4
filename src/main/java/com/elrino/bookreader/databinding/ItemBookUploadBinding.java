/*
 * Gives typed access to the five views of the item_book_upload layout: a card, two images and two
 * text views. Static factories either inflate that layout or adopt a view that already shows it.
 * The overloads without a component look up DataBindingUtil's default one and delegate to the
 * deprecated overloads, which pass R.layout.item_book_upload to ViewDataBinding. ViewDataBinding
 * then builds the subclass that fills these fields through the protected constructor.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class ItemBookUploadBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAvatarBook;

  @NonNull
  public final ImageView imgAvatarBook;

  @NonNull
  public final ImageView imgSelectBook;

  @NonNull
  public final TextView txtInformationFile;

  @NonNull
  public final TextView txtNameBook;

  /**
   * The subclass resolves the views and passes them in this parameter order. Swapping two
   * same-typed parameters, such as the two TextViews, would silently point the fields at the wrong
   * views.
   */
  protected ItemBookUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAvatarBook, ImageView imgAvatarBook, ImageView imgSelectBook,
      TextView txtInformationFile, TextView txtNameBook) {
    // The local field count is how many observable fields the base class watches. It is 0 for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatarBook = cvAvatarBook;
    this.imgAvatarBook = imgAvatarBook;
    this.imgSelectBook = imgSelectBook;
    this.txtInformationFile = txtInformationFile;
    this.txtNameBook = txtNameBook;
  }

  @NonNull
  public static ItemBookUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false still lets the inflater size the new view for root
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_book_upload, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBookUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns the binding ViewDataBinding maps to it, using the
    // supplied component.
    return ViewDataBinding.<ItemBookUploadBinding>inflateInternal(inflater, R.layout.item_book_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the new root has no container LayoutParams until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_book_upload, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBookUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same delegation with null root and attachToRoot false.
    return ViewDataBinding.<ItemBookUploadBinding>inflateInternal(inflater, R.layout.item_book_upload, null, false, component);
  }

  public static ItemBookUploadBinding bind(@NonNull View view) {
    // Uses the default component to wrap an already inflated item_book_upload view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBookUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind takes the component first and the layout id last; its result is cast to this
    // binding type.
    return (ItemBookUploadBinding)bind(component, view, R.layout.item_book_upload);
  }
}
