/*
 * Binds the text-selection popup layout. Its LinearLayout root holds five colour swatches, two
 * ConstraintLayout sides, back, left, right and trash images, a colour panel, and five text
 * actions for copy, highlight, note, share and translate. inflate builds the tree from
 * R.layout.popup_selection and hands it to bind, which looks up seventeen IDs in a fixed order and
 * throws a NullPointerException naming the first one missing. The root is held twice: privately
 * for getRoot and publicly as lnSelection.
 */
package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

public final class PopupSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five color fields are separate ImageView references; nothing in this binding groups them
   * or ties any of them to a colour value.
   */
  @NonNull
  public final ImageView colorBlue;

  @NonNull
  public final ImageView colorGreen;

  @NonNull
  public final ImageView colorPurple;

  @NonNull
  public final ImageView colorRed;

  @NonNull
  public final ImageView colorYellow;

  /**
   * bind checks only that each view exists, not whether it is visible, so a container set to gone
   * still satisfies bind.
   */
  @NonNull
  public final ConstraintLayout csLeft;

  @NonNull
  public final ConstraintLayout csRight;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvLeft;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final ImageView imvTrash;

  @NonNull
  public final ConstraintLayout layoutColor;

  /**
   * Refers to the same object as rootView and getRoot(), not to a child view.
   */
  @NonNull
  public final LinearLayout lnSelection;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtHighlight;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtTranslate;

  private PopupSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorBlue,
      @NonNull ImageView colorGreen, @NonNull ImageView colorPurple, @NonNull ImageView colorRed,
      @NonNull ImageView colorYellow, @NonNull ConstraintLayout csLeft,
      @NonNull ConstraintLayout csRight, @NonNull ImageView imvBack, @NonNull ImageView imvLeft,
      @NonNull ImageView imvRight, @NonNull ImageView imvTrash,
      @NonNull ConstraintLayout layoutColor, @NonNull LinearLayout lnSelection,
      @NonNull TextView txtCopy, @NonNull TextView txtHighlight, @NonNull TextView txtNote,
      @NonNull TextView txtShare, @NonNull TextView txtTranslate) {
    this.rootView = rootView;
    this.colorBlue = colorBlue;
    this.colorGreen = colorGreen;
    this.colorPurple = colorPurple;
    this.colorRed = colorRed;
    this.colorYellow = colorYellow;
    this.csLeft = csLeft;
    this.csRight = csRight;
    this.imvBack = imvBack;
    this.imvLeft = imvLeft;
    this.imvRight = imvRight;
    this.imvTrash = imvTrash;
    this.layoutColor = layoutColor;
    this.lnSelection = lnSelection;
    this.txtCopy = txtCopy;
    this.txtHighlight = txtHighlight;
    this.txtNote = txtNote;
    this.txtShare = txtShare;
    this.txtTranslate = txtTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating; it receives the root only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: swatches, side containers, images, colour panel, then text
      // actions. The first null breaks out, so if both colorRed and txtNote are missing, only
      // colorRed is reported.
      id = R.id.colorBlue;
      ImageView colorBlue = rootView.findViewById(id);
      if (colorBlue == null) {
        break missingId;
      }

      id = R.id.colorGreen;
      ImageView colorGreen = rootView.findViewById(id);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.colorPurple;
      ImageView colorPurple = rootView.findViewById(id);
      if (colorPurple == null) {
        break missingId;
      }

      id = R.id.colorRed;
      ImageView colorRed = rootView.findViewById(id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.colorYellow;
      ImageView colorYellow = rootView.findViewById(id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.csLeft;
      ConstraintLayout csLeft = rootView.findViewById(id);
      if (csLeft == null) {
        break missingId;
      }

      id = R.id.csRight;
      ConstraintLayout csRight = rootView.findViewById(id);
      if (csRight == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvLeft;
      ImageView imvLeft = rootView.findViewById(id);
      if (imvLeft == null) {
        break missingId;
      }

      id = R.id.imvRight;
      ImageView imvRight = rootView.findViewById(id);
      if (imvRight == null) {
        break missingId;
      }

      id = R.id.imvTrash;
      ImageView imvTrash = rootView.findViewById(id);
      if (imvTrash == null) {
        break missingId;
      }

      id = R.id.layoutColor;
      ConstraintLayout layoutColor = rootView.findViewById(id);
      if (layoutColor == null) {
        break missingId;
      }

      // lnSelection is the root's own ID, so it is taken by cast instead of a lookup. This cast
      // runs after twelve lookups, so a layout whose root is not a LinearLayout and which also
      // lacks a swatch reports the missing ID rather than throwing ClassCastException.
      LinearLayout lnSelection = (LinearLayout) rootView;

      id = R.id.txtCopy;
      TextView txtCopy = rootView.findViewById(id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtHighlight;
      TextView txtHighlight = rootView.findViewById(id);
      if (txtHighlight == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = rootView.findViewById(id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtShare;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = rootView.findViewById(id);
      if (txtTranslate == null) {
        break missingId;
      }

      // The root is cast again here and is the same object as lnSelection.
      return new PopupSelectionBinding((LinearLayout) rootView, colorBlue, colorGreen, colorPurple,
          colorRed, colorYellow, csLeft, csRight, imvBack, imvLeft, imvRight, imvTrash, layoutColor,
          lnSelection, txtCopy, txtHighlight, txtNote, txtShare, txtTranslate);
    }
    // The lnSelection step assigns no ID, so at this point id always holds the ID of a failed
    // findViewById, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
