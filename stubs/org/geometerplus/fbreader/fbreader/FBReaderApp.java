// Stand-in for the FBReaderJ renderer (not served): only the members the reader module calls.
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.view.ZLTextView;

import java.util.HashMap;
import java.util.Map;

/** The open book: its model, the text view paging it, the widget showing it and named actions. */
public class FBReaderApp {
    /** Something runAction can start, e.g. "search" with the text to find. */
    public interface Action {
        void run(Object... params);
    }

    public final BookModel Model;
    private final ZLTextView textView;
    private final ZLViewWidget viewWidget;
    private final Map<String, Action> actions = new HashMap<>();

    public FBReaderApp(BookModel model, ZLTextView textView, ZLViewWidget viewWidget) {
        Model = model;
        this.textView = textView;
        this.viewWidget = viewWidget;
    }

    public ZLTextView getTextView() {
        return textView;
    }

    public ZLViewWidget getViewWidget() {
        return viewWidget;
    }

    public void addAction(String id, Action action) {
        actions.put(id, action);
    }

    /** Runs a named action; an unknown name does nothing. */
    public void runAction(String id, Object... params) {
        Action a = actions.get(id);
        if (a != null)
            a.run(params);
    }

    /** The last table-of-contents entry (in reading order) that starts at or before the current page. */
    public TOCTree getCurrentTOCElement() {
        if (Model == null)
            return null;
        return last(Model.TOCTree, textView.getStartCursor().ParagraphIndex, null);
    }

    private static TOCTree last(TOCTree tree, int paragraph, TOCTree found) {
        for (TOCTree t : tree.subtrees()) {
            if (t.getReference() == null || t.getReference().ParagraphIndex > paragraph)
                return found;
            found = last(t, paragraph, t);
        }
        return found;
    }
}
