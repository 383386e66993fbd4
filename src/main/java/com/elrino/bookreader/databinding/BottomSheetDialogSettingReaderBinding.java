/*
 * Exposes the reader-settings bottom sheet's controls as typed public fields and creates or
 * attaches that binding for the bottom_sheet_dialog_setting_reader layout. The protected
 * constructor takes the thirteen views in a fixed parameter order and copies each into its final
 * field; a subclass supplies them. The inflate overloads build a new tree and the bind overloads
 * wrap an existing one. The forms without a component pass DataBindingUtil's default component to
 * the deprecated forms that do the work.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrino.bookreader.R;

public abstract class BottomSheetDialogSettingReaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cslSelectFont;

  /**
   * Group fields act on several referenced views at once, so a single visibility change applies to
   * every view the group refers to inside its ConstraintLayout.
   */
  @NonNull
  public final Group groupFont;

  @NonNull
  public final Group groupFontName;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgThemeBlack;

  @NonNull
  public final ImageView imgThemeGray;

  @NonNull
  public final ImageView imgThemeWhite;

  @NonNull
  public final ImageView imgThemeYellow;

  @NonNull
  public final SeekBar seekbarFontSize;

  @NonNull
  public final SeekBar seekkBarBrightness;

  @NonNull
  public final SwitchCompat switchScrolling;

  @NonNull
  public final TextView txtFont;

  @NonNull
  public final TextView txtSizeFont;

  /**
   * Parameters follow the field names in alphabetical order rather than on-screen order, so
   * callers must pass views in exactly this sequence. The several ImageView, SeekBar and TextView
   * parameters can be swapped without a type error; for example, exchanging seekbarFontSize and
   * seekkBarBrightness would compile but attach each field to the other control.
   */
  protected BottomSheetDialogSettingReaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cslSelectFont, Group groupFont, Group groupFontName,
      ImageView imgArrowDown, ImageView imgThemeBlack, ImageView imgThemeGray,
      ImageView imgThemeWhite, ImageView imgThemeYellow, SeekBar seekbarFontSize,
      SeekBar seekkBarBrightness, SwitchCompat switchScrolling, TextView txtFont,
      TextView txtSizeFont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslSelectFont = cslSelectFont;
    this.groupFont = groupFont;
    this.groupFontName = groupFontName;
    this.imgArrowDown = imgArrowDown;
    this.imgThemeBlack = imgThemeBlack;
    this.imgThemeGray = imgThemeGray;
    this.imgThemeWhite = imgThemeWhite;
    this.imgThemeYellow = imgThemeYellow;
    this.seekbarFontSize = seekbarFontSize;
    this.seekkBarBrightness = seekkBarBrightness;
    this.switchScrolling = switchScrolling;
    this.txtFont = txtFont;
    this.txtSizeFont = txtSizeFont;
  }

  @NonNull
  public static BottomSheetDialogSettingReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogSettingReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDialogSettingReaderBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_setting_reader, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogSettingReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogSettingReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the tree stays detached until the caller adds
    // it.
    return ViewDataBinding.<BottomSheetDialogSettingReaderBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_setting_reader, null, false, component);
  }

  @NonNull
  public static BottomSheetDialogSettingReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogSettingReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a bottom_sheet_dialog_setting_reader tree yields a binding of this type.
    return (BottomSheetDialogSettingReaderBinding)bind(component, view, R.layout.bottom_sheet_dialog_setting_reader);
  }
}
