/*
 * Declares the home screen binding, which exposes 22 views from R.layout.fragment_home as public
 * final, non-null fields. A concrete subclass finds these views in the inflated hierarchy and
 * passes them to the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with fragment_home, and bind wraps an already-inflated view. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(), while the ones that take a component are
 * deprecated.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrino.bookreader.R;
import com.elrino.bookreader.widget.DoubleCircleProgressBar;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlReadingGoals;

  @NonNull
  public final DoubleCircleProgressBar doubleCircleProgressBar;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once. Hiding a
   * group therefore hides every view it references without touching each one.
   */
  @NonNull
  public final Group groupNothingToShow;

  @NonNull
  public final Group groupReadingNow;

  @NonNull
  public final Group groupWantToRead;

  @NonNull
  public final ImageView imgNothingToShow;

  @NonNull
  public final ImageView imgReadingActivitySettings;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rcvBookReading;

  @NonNull
  public final RecyclerView rcvBookWantToRead;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtNothingToShow;

  @NonNull
  public final TextView txtReadBook;

  @NonNull
  public final TextView txtReadBookTitle;

  @NonNull
  public final TextView txtReadingGoals;

  @NonNull
  public final TextView txtReadingTime;

  @NonNull
  public final TextView txtSeeAll;

  @NonNull
  public final TextView txtSeeAllWantToRead;

  @NonNull
  public final TextView txtTitleReading;

  @NonNull
  public final TextView txtTitleReadingTime;

  @NonNull
  public final TextView txtWantToRead;

  /**
   * All arguments are positional and many share a type, for example eleven TextViews. A swapped
   * argument in the subclass's super call still compiles but assigns the wrong view to a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlReadingGoals, DoubleCircleProgressBar doubleCircleProgressBar,
      FrameLayout flLoading, Group groupNothingToShow, Group groupReadingNow,
      Group groupWantToRead, ImageView imgNothingToShow, ImageView imgReadingActivitySettings,
      ImageView imgSearch, RecyclerView rcvBookReading, RecyclerView rcvBookWantToRead,
      TextView txtAppName, TextView txtNothingToShow, TextView txtReadBook,
      TextView txtReadBookTitle, TextView txtReadingGoals, TextView txtReadingTime,
      TextView txtSeeAll, TextView txtSeeAllWantToRead, TextView txtTitleReading,
      TextView txtTitleReadingTime, TextView txtWantToRead) {
    // _localFieldCount sizes the superclass's table of observed fields, and the home subclass
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlReadingGoals = ctlReadingGoals;
    this.doubleCircleProgressBar = doubleCircleProgressBar;
    this.flLoading = flLoading;
    this.groupNothingToShow = groupNothingToShow;
    this.groupReadingNow = groupReadingNow;
    this.groupWantToRead = groupWantToRead;
    this.imgNothingToShow = imgNothingToShow;
    this.imgReadingActivitySettings = imgReadingActivitySettings;
    this.imgSearch = imgSearch;
    this.rcvBookReading = rcvBookReading;
    this.rcvBookWantToRead = rcvBookWantToRead;
    this.txtAppName = txtAppName;
    this.txtNothingToShow = txtNothingToShow;
    this.txtReadBook = txtReadBook;
    this.txtReadBookTitle = txtReadBookTitle;
    this.txtReadingGoals = txtReadingGoals;
    this.txtReadingTime = txtReadingTime;
    this.txtSeeAll = txtSeeAll;
    this.txtSeeAllWantToRead = txtSeeAllWantToRead;
    this.txtTitleReading = txtTitleReading;
    this.txtTitleReadingTime = txtTitleReadingTime;
    this.txtWantToRead = txtWantToRead;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout params and, when attachToRoot is true, as the parent the
    // inflated view is attached to.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root view gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must add the returned root to a view hierarchy itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_home; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for the view. The cast assumes that id
    // resolves to a FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
