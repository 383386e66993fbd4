/*
 * Builds a popup row for editing one bookmark, with a back arrow, one swatch per entry in COLORS
 * and a trash icon, and shows it above the anchor view as a tooltip. Picking a swatch stores the
 * color and a timestamp in the bookmark, tints every view in the passed list, moves the checkmark,
 * then calls onSelect. The trash icon asks for confirmation before calling onDelete and dismissing
 * the window. Detaching the root layout from its window also stamps the bookmark and calls
 * onDismiss. onDelete, onDismiss and onSelect are empty here, for subclasses to override.
 */
package com.example.bookreader.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import com.example.bookreader.R;
import com.example.bookreader.app.Storage;
import com.github.axet.androidlibrary.widgets.PopupWindowCompat;
import com.github.axet.androidlibrary.widgets.ThemeUtils;

import java.util.ArrayList;

public class BookmarkPopup {
    /**
     * A swatch shows its checkmark only when the bookmark's color equals one of these values
     * exactly.
     */
    public static int[] COLORS = new int[] {
            -202118,
            -3478654,
            -4990981,
            -805943,
            -2968583
    };

    public Context context;
    public View anchorView;
    public PopupWindow popupWindow;

    public BookmarkPopup(View anchor, Storage.Bookmark bookmark, ArrayList<View> list) {
        this.context = anchor.getContext();
        this.anchorView = anchor;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Overriding the detach callback makes any removal of the popup, including dismiss after a
        // delete, update bookmark.last and call onDismiss.
        LinearLayout layout = new LinearLayout(getContext()) {
            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                bookmark.last = System.currentTimeMillis();
                onDismiss();
            }
        };
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout content = new LinearLayout(getContext());
        int pad = ThemeUtils.dp2px(getContext(), 8);
        content.setPadding(pad, pad, pad, pad);
        int sep = ThemeUtils.dp2px(getContext(), 12);

        {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.setMargins(pad, 0, 0, 0);
            ImageView close = new ImageView(getContext());
            close.setImageResource(R.drawable.ic_arrow_left_popup);
            content.addView(close, lp);
            // The arrow calls onDismiss but does not dismiss popupWindow itself.
            close.setOnClickListener(v -> {
                onDismiss();
            });
        }

        for (int color : COLORS) {
            View swatch = inflater.inflate(R.layout.bm_color, null);
            ((ImageView) swatch.findViewById(R.id.color)).setColorFilter(color);
            ImageView checkmark = swatch.findViewById(R.id.checkbox);
            checkmark.setVisibility(bookmark.color == color ? View.VISIBLE : View.GONE);
            // Checkmark contrasts with its swatch: white on dark colors (luminance below 0.5),
            // gray on light ones.
            checkmark.setColorFilter(ColorUtils.calculateLuminance(color) < 0.5 ? Color.WHITE : Color.GRAY);
            // The tag keeps the swatch color on the view so the click handler and the checkmark
            // refresh can read it back.
            swatch.setTag(color);
            swatch.setOnClickListener(v -> {
                bookmark.color = (int)swatch.getTag();
                bookmark.last = System.currentTimeMillis();
                // The mask keeps the color's RGB and replaces its alpha with 0x99; e.g. 0xFF123456
                // becomes 0x99123456.
                for (View view : list)
                    view.setBackgroundColor(bookmark.color & 0xffffff | 0x99000000);
                // Only swatches contain a checkbox view, so the arrow and trash icons are skipped
                // and their null tags are never unboxed.
                for (int i = 0; i < content.getChildCount(); i++) {
                    View child = content.getChildAt(i);
                    View checkbox = child.findViewById(R.id.checkbox);
                    if (checkbox != null) {
                        checkbox.setVisibility((int) child.getTag() == bookmark.color ? View.VISIBLE : View.GONE);
                    }
                }
                onSelect(bookmark.color);
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(sep, 0, 0, 0);
            content.addView(swatch, lp);
        }

        // After onDelete, the delete confirmation dismisses this window, which in turn fires the
        // detach hook above.
        popupWindow = new PopupWindow();

        ImageView trash = new ImageView(getContext());
        trash.setImageResource(R.drawable.ic_trash_black_20dp);
        trash.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Delete note");
            builder.setMessage("Are you sure want to delete?");
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                onDelete(bookmark);
                popupWindow.dismiss();
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                // close dialog
            });
            builder.show();
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(sep, 0, pad, 0);
        content.addView(trash, lp);

        layout.addView(content);

        popupWindow.setContentView(layout);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public Context getContext() {
        return context;
    }

    public void show() {
        // The library helper places the popup above anchorView.
        PopupWindowCompat.showAsTooltip(popupWindow, anchorView, Gravity.TOP);
    }

    /**
     * Called once deletion is confirmed, just before the window is dismissed.
     */
    public void onDelete(Storage.Bookmark bookmark) {
    }

    public void onDismiss() {
    }

    /**
     * Called after the bookmark and list views already carry the new color.
     */
    public void onSelect(int color) {
    }
}
