// Stand-in for the axet android-library widgets (not served): only the members the app calls.
package com.github.axet.androidlibrary.widgets;

import android.content.Context;

public class ThemeUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
