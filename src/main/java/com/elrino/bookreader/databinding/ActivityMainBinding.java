/*
 * Gives typed access to the main screen's layout: two ad frames, the bottom navigation bar, the
 * fragment container, the included auto-upload binding, and the shimmer banner binding. The
 * inflate and bind overloads work as in the other binding classes: they either fill in the default
 * component or pass activity_main's id to ViewDataBinding.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elrino.bookreader.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerAds;

  @NonNull
  public final BottomNavigationView bottomAppBar;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LayoutAutoUploadFileBinding layoutAutoUploadFile;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerReload;

  /**
   * Fields are set only here, in parameter order, which follows case-sensitive name order. frAds
   * comes before fragmentContainerView because 'A' sorts before 'a'. A subclass passing the two
   * FrameLayouts, bannerAds and frAds, in swapped order would still compile.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerAds, BottomNavigationView bottomAppBar, FrameLayout frAds,
      FragmentContainerView fragmentContainerView, LayoutAutoUploadFileBinding layoutAutoUploadFile,
      LayoutShimmerBannerBinding shimmerReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAds = bannerAds;
    this.bottomAppBar = bottomAppBar;
    this.frAds = frAds;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutAutoUploadFile = layoutAutoUploadFile;
    this.shimmerReload = shimmerReload;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
