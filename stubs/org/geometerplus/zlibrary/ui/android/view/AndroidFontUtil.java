// Stand-in for the FBReaderJ renderer (not served): only the members the reader module calls.
package org.geometerplus.zlibrary.ui.android.view;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public final class AndroidFontUtil {
    /**
     * Font family name -> its files (regular, bold, italic, bold italic; null where missing).
     * Filled by the reader module's TTFManager.preloadFonts().
     */
    public static volatile Map<String, File[]> ourFontFileMap = new TreeMap<>();

    private AndroidFontUtil() {
    }
}
