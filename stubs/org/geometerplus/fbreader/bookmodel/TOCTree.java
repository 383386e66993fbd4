// Stand-in for the FBReaderJ renderer (not served): only the members the reader module calls.
package org.geometerplus.fbreader.bookmodel;

import java.util.ArrayList;
import java.util.List;

/** One entry of the table of contents (the root has no text and no reference). */
public class TOCTree {
    /** Where an entry points: the first paragraph of its chapter. */
    public static class Reference {
        public final int ParagraphIndex;

        public Reference(int paragraphIndex) {
            ParagraphIndex = paragraphIndex;
        }
    }

    private final List<TOCTree> children = new ArrayList<>();
    private final String text;
    private final Reference reference;

    /** Adds the entry under parent (none for the root); paragraphIndex < 0 gives no reference. */
    public TOCTree(TOCTree parent, String text, int paragraphIndex) {
        this.text = text;
        this.reference = paragraphIndex >= 0 ? new Reference(paragraphIndex) : null;
        if (parent != null)
            parent.children.add(this);
    }

    public List<TOCTree> subtrees() {
        return children;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public String getText() {
        return text;
    }

    public Reference getReference() {
        return reference;
    }
}
