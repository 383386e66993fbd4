/*
 * Lays faint 45-degree lines over the view's background and under its children; the lines are
 * drawn in onDraw, which runs after the background and before the children.
 */
package com.example.bookreader.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The generated cover's frame: a plain colour with thin diagonal lines behind its children. */
public class WallpaperLayout extends FrameLayout {
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WallpaperLayout(Context context) {
        this(context, null);
    }

    public WallpaperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, so without this the lines would never appear.
        setWillNotDraw(false);
        line.setColor(Color.argb(40, 255, 255, 255));
        line.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 240-pixel width gives step 20. Below 96 pixels the floor of 8 applies, which keeps the
        // loop finite when w/12 would be 0.
        int w = getWidth(), h = getHeight(), step = Math.max(8, w / 12);
        // Starting at -h lets lines that begin left of the view still cross its lower-left corner.
        for (int x = -h; x < w; x += step)
            canvas.drawLine(x, 0, x + h, h, line);
    }
}
