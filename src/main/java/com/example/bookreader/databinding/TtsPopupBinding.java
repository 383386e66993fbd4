/*
 * Wraps the views of the tts_popup layout: inflate loads the layout and passes its root to bind,
 * which looks up the close, left, play and right image views by id and keeps them with the root
 * LinearLayout in final fields. bind throws a NullPointerException naming the first id it cannot
 * find, and the private constructor is only reached after all four lookups succeed. getRoot
 * returns the root so it can be placed in a window or parent.
 */
package com.example.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.bookreader.R;

public final class TtsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ttsClose;

  @NonNull
  public final ImageView ttsLeft;

  @NonNull
  public final ImageView ttsPlay;

  @NonNull
  public final ImageView ttsRight;

  private TtsPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ttsClose,
      @NonNull ImageView ttsLeft, @NonNull ImageView ttsPlay, @NonNull ImageView ttsRight) {
    this.rootView = rootView;
    this.ttsClose = ttsClose;
    this.ttsLeft = ttsLeft;
    this.ttsPlay = ttsPlay;
    this.ttsRight = ttsRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind gets the layout's own root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tts_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtsPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id set to the first
    // missing view; e.g. if tts_left is absent, tts_close is found and the message names tts_left.
    missingId: {
      id = R.id.tts_close;
      ImageView ttsClose = rootView.findViewById(id);
      if (ttsClose == null) {
        break missingId;
      }

      id = R.id.tts_left;
      ImageView ttsLeft = rootView.findViewById(id);
      if (ttsLeft == null) {
        break missingId;
      }

      id = R.id.tts_play;
      ImageView ttsPlay = rootView.findViewById(id);
      if (ttsPlay == null) {
        break missingId;
      }

      id = R.id.tts_right;
      ImageView ttsRight = rootView.findViewById(id);
      if (ttsRight == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new TtsPopupBinding((LinearLayout) rootView, ttsClose, ttsLeft, ttsPlay, ttsRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
