// Stand-in for the axet android-library widgets (not served): only the members the app calls.
package com.github.axet.androidlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A plain LinearLayout (named as a view type by a binding class). */
public class EqualLinearLayout extends LinearLayout {
    public EqualLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
