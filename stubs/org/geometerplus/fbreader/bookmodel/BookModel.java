// Stand-in for the FBReaderJ renderer (not served): only the members the reader module calls.
package org.geometerplus.fbreader.bookmodel;

import java.util.ArrayList;
import java.util.List;

/** A book's text as plain paragraphs, and its chapters as a table of contents. */
public class BookModel {
    public final TOCTree TOCTree = new TOCTree(null, null, -1);
    public final List<String> Paragraphs = new ArrayList<>();
    /** One paragraph per page, pages not reflowed (a PDF: each paragraph is a page's text). */
    public final boolean FixedPages;

    public BookModel(boolean fixedPages) {
        FixedPages = fixedPages;
    }

    /** Returns the new paragraph's index. */
    public int addParagraph(String text) {
        Paragraphs.add(text);
        return Paragraphs.size() - 1;
    }
}
