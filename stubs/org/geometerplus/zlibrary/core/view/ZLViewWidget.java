// Stand-in for the FBReaderJ renderer (not served): only the members the reader module calls.
package org.geometerplus.zlibrary.core.view;

/** The view that shows the text view's current page. */
public interface ZLViewWidget {
    /** Drops anything cached for the page shown (page image, layout). */
    void reset();

    /** Draws the current page again. */
    void repaint();
}
