// Stand-in for the FBReaderJ renderer (not served): only the members the reader module calls.
package org.geometerplus.zlibrary.core.view;

public interface ZLViewEnums {
    /** Which page a move ended on, relative to the page shown before it. */
    enum PageIndex {
        previous, current, next
    }
}
