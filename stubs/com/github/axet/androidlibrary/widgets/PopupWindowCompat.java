// Stand-in for the axet android-library widgets (not served): only the members the app calls.
package com.github.axet.androidlibrary.widgets;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowCompat {
    /** Shows the popup next to the anchor like a tooltip: above it for Gravity.TOP (below if no room). */
    public static void showAsTooltip(PopupWindow w, View anchor, int gravity) {
        if (w.getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(ThemeUtils.dp2px(anchor.getContext(), 4));
            w.setBackgroundDrawable(bg);
        }
        w.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        w.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View c = w.getContentView();
        c.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x = Math.max(0, loc[0] + anchor.getWidth() / 2 - c.getMeasuredWidth() / 2);
        int above = loc[1] - c.getMeasuredHeight();
        int y = gravity == Gravity.TOP && above >= 0 ? above : loc[1] + anchor.getHeight();
        w.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
