/*
 * Gives typed access to the views of the fragment_goal_settings layout, whose root must be a
 * NestedScrollView. inflate builds the view tree and hands its root to bind. bind looks up every
 * listed view by id, then either builds the holder through the private constructor or throws,
 * naming the first id it could not find. The holder keeps only final references and does no
 * binding work, so later updates go straight through the exposed views.
 */
package com.elrino.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elrino.bookreader.R;
import com.elrino.bookreader.widget.CustomNumberPicker;

public final class FragmentGoalSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Group grHours;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final CustomNumberPicker npHours;

  @NonNull
  public final CustomNumberPicker npMinutes;

  @NonNull
  public final CustomNumberPicker npSeconds;

  @NonNull
  public final TextView textSetTotalNumber;

  @NonNull
  public final TextView txtActivitySettingTitle;

  @NonNull
  public final TextView txtAdjustGoal;

  @NonNull
  public final TextView txtBookYear;

  @NonNull
  public final TextView txtHours;

  @NonNull
  public final TextView txtMinutes;

  @NonNull
  public final TextView txtNumberBookYear;

  @NonNull
  public final TextView txtReadingTimeDays;

  @NonNull
  public final TextView txtSeconds;

  @NonNull
  public final TextView txtSetDailyReadingGoals;

  @NonNull
  public final View vHorizontal;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentGoalSettingsBinding(@NonNull NestedScrollView rootView, @NonNull Group grHours,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull CustomNumberPicker npHours,
      @NonNull CustomNumberPicker npMinutes, @NonNull CustomNumberPicker npSeconds,
      @NonNull TextView textSetTotalNumber, @NonNull TextView txtActivitySettingTitle,
      @NonNull TextView txtAdjustGoal, @NonNull TextView txtBookYear, @NonNull TextView txtHours,
      @NonNull TextView txtMinutes, @NonNull TextView txtNumberBookYear,
      @NonNull TextView txtReadingTimeDays, @NonNull TextView txtSeconds,
      @NonNull TextView txtSetDailyReadingGoals, @NonNull View vHorizontal) {
    this.rootView = rootView;
    this.grHours = grHours;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.npHours = npHours;
    this.npMinutes = npMinutes;
    this.npSeconds = npSeconds;
    this.textSetTotalNumber = textSetTotalNumber;
    this.txtActivitySettingTitle = txtActivitySettingTitle;
    this.txtAdjustGoal = txtAdjustGoal;
    this.txtBookYear = txtBookYear;
    this.txtHours = txtHours;
    this.txtMinutes = txtMinutes;
    this.txtNumberBookYear = txtNumberBookYear;
    this.txtReadingTimeDays = txtReadingTimeDays;
    this.txtSeconds = txtSeconds;
    this.txtSetDailyReadingGoals = txtSetDailyReadingGoals;
    this.vHorizontal = vHorizontal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The parent still
    // supplies layout parameters, and bind receives the layout's own root instead of the parent
    // that an attached inflate would return.
    View root = inflater.inflate(R.layout.fragment_goal_settings, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block sends every failed lookup to the single error path below, while id still
    // holds the id being searched.
    missingId: {
      // id is set before each lookup so that, on failure, it names the missing view. Lookups run
      // in this fixed order, so if several views are absent only the first is reported.
      id = R.id.grHours;
      // findViewById checks rootView itself and its descendants and returns null when none has the
      // id.
      Group grHours = rootView.findViewById(id);
      if (grHours == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.npHours;
      CustomNumberPicker npHours = rootView.findViewById(id);
      if (npHours == null) {
        break missingId;
      }

      // Example: if npMinutes were absent, id is still R.id.npMinutes at the break, and the
      // exception message ends with that id's full resource name.
      id = R.id.npMinutes;
      CustomNumberPicker npMinutes = rootView.findViewById(id);
      if (npMinutes == null) {
        break missingId;
      }

      id = R.id.npSeconds;
      CustomNumberPicker npSeconds = rootView.findViewById(id);
      if (npSeconds == null) {
        break missingId;
      }

      id = R.id.textSetTotalNumber;
      TextView textSetTotalNumber = rootView.findViewById(id);
      if (textSetTotalNumber == null) {
        break missingId;
      }

      id = R.id.txtActivitySettingTitle;
      TextView txtActivitySettingTitle = rootView.findViewById(id);
      if (txtActivitySettingTitle == null) {
        break missingId;
      }

      id = R.id.txtAdjustGoal;
      TextView txtAdjustGoal = rootView.findViewById(id);
      if (txtAdjustGoal == null) {
        break missingId;
      }

      id = R.id.txtBookYear;
      TextView txtBookYear = rootView.findViewById(id);
      if (txtBookYear == null) {
        break missingId;
      }

      id = R.id.txtHours;
      TextView txtHours = rootView.findViewById(id);
      if (txtHours == null) {
        break missingId;
      }

      id = R.id.txtMinutes;
      TextView txtMinutes = rootView.findViewById(id);
      if (txtMinutes == null) {
        break missingId;
      }

      id = R.id.txtNumberBookYear;
      TextView txtNumberBookYear = rootView.findViewById(id);
      if (txtNumberBookYear == null) {
        break missingId;
      }

      id = R.id.txtReadingTimeDays;
      TextView txtReadingTimeDays = rootView.findViewById(id);
      if (txtReadingTimeDays == null) {
        break missingId;
      }

      id = R.id.txtSeconds;
      TextView txtSeconds = rootView.findViewById(id);
      if (txtSeconds == null) {
        break missingId;
      }

      id = R.id.txtSetDailyReadingGoals;
      TextView txtSetDailyReadingGoals = rootView.findViewById(id);
      if (txtSetDailyReadingGoals == null) {
        break missingId;
      }

      id = R.id.vHorizontal;
      View vHorizontal = rootView.findViewById(id);
      if (vHorizontal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child view was found.
      return new FragmentGoalSettingsBinding((NestedScrollView) rootView, grHours, imgAdd, imgMinus,
          npHours, npMinutes, npSeconds, textSetTotalNumber, txtActivitySettingTitle, txtAdjustGoal,
          txtBookYear, txtHours, txtMinutes, txtNumberBookYear, txtReadingTimeDays, txtSeconds,
          txtSetDailyReadingGoals, vHorizontal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a holder with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
