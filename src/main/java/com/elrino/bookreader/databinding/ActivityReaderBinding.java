/*
 * Gives typed access to the reader screen's layout, with twenty-two view fields and no included
 * bindings. The fields cover the FBReaderView, the toolbar and its back, contents, font and search
 * buttons, and the bookmark checkbox. They also cover the page seek bar with its page labels, the
 * next and previous images, the search view with its popup and cancel text, the ad and extra
 * frames, the upload label, the loading bar and a constraint group. The inflate and bind overloads
 * either fill in the default component or pass activity_reader's id to ViewDataBinding.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;
import com.example.bookreader.widgets.FBReaderView;

public abstract class ActivityReaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnContents;

  @NonNull
  public final ImageView btnFonts;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final CheckBox cbxBookmarks;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frameMore;

  /**
   * Setting a ConstraintLayout Group's visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupOptionReader;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrev;

  @NonNull
  public final LinearLayout lnPopUpSearch;

  @NonNull
  public final FBReaderView readerView;

  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final SeekBar sbPage;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvUploadSuccess;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDescriptionTotal;

  @NonNull
  public final TextView txtPage;

  @NonNull
  public final TextView txtPageLeft;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Every field is final and assigned only here, in parameter order, which follows case-sensitive
   * name order. Several parameters share a type: ImageView, TextView and FrameLayout. A subclass
   * that swaps imgNext and imgPrev, or txtPage and txtPageLeft, would compile but expose the wrong
   * view under each name.
   */
  protected ActivityReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnContents, ImageView btnFonts, ImageView btnSearch,
      CheckBox cbxBookmarks, FrameLayout frAds, FrameLayout frameMore, Group groupOptionReader,
      ImageView imgNext, ImageView imgPrev, LinearLayout lnPopUpSearch, FBReaderView readerView,
      RelativeLayout rlPage, SeekBar sbPage, SearchView svSearch, ConstraintLayout toolbar,
      TextView tvUploadSuccess, TextView txtCancel, TextView txtDescriptionTotal, TextView txtPage,
      TextView txtPageLeft, ProgressBar viewLoading) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContents = btnContents;
    this.btnFonts = btnFonts;
    this.btnSearch = btnSearch;
    this.cbxBookmarks = cbxBookmarks;
    this.frAds = frAds;
    this.frameMore = frameMore;
    this.groupOptionReader = groupOptionReader;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.lnPopUpSearch = lnPopUpSearch;
    this.readerView = readerView;
    this.rlPage = rlPage;
    this.sbPage = sbPage;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
    this.tvUploadSuccess = tvUploadSuccess;
    this.txtCancel = txtCancel;
    this.txtDescriptionTotal = txtDescriptionTotal;
    this.txtPage = txtPage;
    this.txtPageLeft = txtPageLeft;
    this.viewLoading = viewLoading;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityReaderBinding>inflateInternal(inflater, R.layout.activity_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityReaderBinding>inflateInternal(inflater, R.layout.activity_reader, null, false, component);
  }

  @NonNull
  public static ActivityReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_reader instead of inflating a new one.
    return (ActivityReaderBinding)bind(component, view, R.layout.activity_reader);
  }
}
