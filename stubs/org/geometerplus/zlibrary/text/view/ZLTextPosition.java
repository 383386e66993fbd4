// Stand-in for the FBReaderJ renderer (not served): only the members the reader module calls.
package org.geometerplus.zlibrary.text.view;

/** A place in the book's text: a paragraph and a character in it. */
public class ZLTextPosition implements Comparable<ZLTextPosition> {
    public final int ParagraphIndex;
    public final int CharIndex;

    public ZLTextPosition(int paragraphIndex, int charIndex) {
        ParagraphIndex = paragraphIndex;
        CharIndex = charIndex;
    }

    @Override
    public int compareTo(ZLTextPosition o) {
        return ParagraphIndex != o.ParagraphIndex ? Integer.compare(ParagraphIndex, o.ParagraphIndex)
                : Integer.compare(CharIndex, o.CharIndex);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZLTextPosition && compareTo((ZLTextPosition) o) == 0;
    }

    @Override
    public int hashCode() {
        return ParagraphIndex * 31 + CharIndex;
    }

    @Override
    public String toString() {
        return ParagraphIndex + ":" + CharIndex;
    }
}
