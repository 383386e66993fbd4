/*
 * Gives typed access to the seven views of the fragment_browser layout: a web view, a search field
 * with a clear button, a title and back and forward images. It creates instances by inflating that
 * layout or by binding a view already inflated from it. Each factory ends in a ViewDataBinding
 * helper given R.layout.fragment_browser, with the default component filled in when none is
 * supplied. The concrete subclass supplies the views through the protected constructor.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClearText;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView wvBook;

  /**
   * Parameters follow field-name order. btnBack and imgBack are separate views, and a subclass
   * must not swap them.
   */
  protected FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnForward, EditText edtSearch, ImageView imgBack,
      ImageView imgClearText, TextView txtTitle, WebView wvBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgClearText = imgClearText;
    this.txtTitle = txtTitle;
    this.wvBook = wvBook;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_browser under root and returns the binding registered for that layout id.
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, null, false, component);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_browser, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns the base type for this layout id, hence the cast.
    return (FragmentBrowserBinding)bind(component, view, R.layout.fragment_browser);
  }
}
