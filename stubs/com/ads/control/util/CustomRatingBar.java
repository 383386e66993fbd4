// Stand-in for the ad wrapper library com.ads.control (no registry serves it): the star view of
// the native ad layout, a plain view here.
package com.ads.control.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomRatingBar extends View {
  public CustomRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
