// Stand-in for the BlurView library (not served): a plain frame that draws no blur; the set-up
// calls are taken and ignored.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
  public BlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BlurView setupWith(ViewGroup rootView, RenderScriptBlur algorithm) {
    return this;
  }

  public BlurView setFrameClearDrawable(Drawable frameClearDrawable) {
    return this;
  }

  public BlurView setBlurRadius(float radius) {
    return this;
  }
}
