// Stand-in for the FBReaderJ renderer (not served): only the members the reader module calls.
// Pages the book's paragraphs by a character budget (characters per line from the font size and
// the width, lines per page from the height), draws a page's lines plainly and finds text.
package org.geometerplus.zlibrary.text.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ZLTextView {
    /** Current page (1-based) and page count. */
    public static class PagePosition {
        public final int Current;
        public final int Total;

        public PagePosition(int current, int total) {
            Current = current;
            Total = total;
        }
    }

    /** Where a run of a paragraph's characters was drawn: Xs[i] is the left edge of char Start+i. */
    public static class Area {
        public final int ParagraphIndex;
        public final int Start;
        public final float Top;
        public final float Bottom;
        public final float[] Xs;

        public Area(int paragraphIndex, int start, float top, float bottom, float[] xs) {
            ParagraphIndex = paragraphIndex;
            Start = start;
            Top = top;
            Bottom = bottom;
            Xs = xs;
        }
    }

    private final BookModel model;
    private final List<int[]> lines = new ArrayList<>(); // {paragraph, start, end}
    private final List<Integer> pageStarts = new ArrayList<>(); // index of each page's first line
    private int page;
    private int fontSize = 16;
    private Runnable onPageChanged;
    private final List<ZLTextPosition> matches = new ArrayList<>();
    private int matchLength;
    private int matchIndex = -1;

    public ZLTextView(BookModel model) {
        this.model = model;
        layout(fontSize, 320, 480);
    }

    /** Called after every move (page turns, jumps, search moves), not after a relayout. */
    public void setOnPageChanged(Runnable r) {
        onPageChanged = r;
    }

    /** Pages the text again for a font size and a text area, keeping the current position. */
    public void layout(int fontSize, int width, int height) {
        ZLTextPosition keep = lines.isEmpty() ? null : getStartCursor();
        this.fontSize = Math.max(1, fontSize);
        int perLine = Math.max(8, (int) (width / (this.fontSize * 0.55f)));
        int perPage = Math.max(2, (int) (height / (this.fontSize * 1.4f)));
        Set<Integer> chapters = new HashSet<>();
        collectChapters(model.TOCTree, chapters);
        lines.clear();
        pageStarts.clear();
        int onPage = 0;
        for (int p = 0; p < model.Paragraphs.size(); p++) {
            String text = model.Paragraphs.get(p);
            boolean newPage = model.FixedPages || (chapters.contains(p) && onPage > 0);
            int start = 0;
            do {
                int end = model.FixedPages ? text.length() : wrap(text, start, perLine);
                if (newPage || onPage == 0 || onPage >= perPage) {
                    pageStarts.add(lines.size());
                    onPage = 0;
                    newPage = false;
                }
                lines.add(new int[]{p, start, end});
                onPage++;
                start = end;
                while (start < text.length() && text.charAt(start) == ' ' && !model.FixedPages)
                    start++;
            } while (start < text.length());
        }
        if (pageStarts.isEmpty()) {
            pageStarts.add(0);
            lines.add(new int[]{0, 0, 0});
        }
        page = keep == null ? 0 : pageOf(keep);
    }

    private static void collectChapters(TOCTree tree, Set<Integer> out) {
        for (TOCTree t : tree.subtrees()) {
            if (t.getReference() != null)
                out.add(t.getReference().ParagraphIndex);
            collectChapters(t, out);
        }
    }

    /** End of the line starting at start: at most perLine chars, broken after a space if there is one. */
    private static int wrap(String text, int start, int perLine) {
        int end = Math.min(text.length(), start + perLine);
        int nl = text.indexOf('\n', start);
        if (nl >= 0 && nl < end)
            return nl + 1;
        if (end == text.length())
            return end;
        int space = text.lastIndexOf(' ', end);
        return space > start ? space + 1 : end;
    }

    public PagePosition pagePosition() {
        return new PagePosition(page + 1, pageStarts.size());
    }

    /** Goes to a page (1-based, clamped). */
    public void gotoPage(int page) {
        this.page = Math.max(0, Math.min(pageStarts.size() - 1, page - 1));
        changed();
    }

    public void gotoHome() {
        gotoPage(1);
    }

    /** Turns one page; false (and no move) at either end of the book. */
    public boolean turnPage(boolean forward) {
        int to = page + (forward ? 1 : -1);
        if (to < 0 || to >= pageStarts.size())
            return false;
        page = to;
        changed();
        return true;
    }

    /** Goes to the page holding a position. */
    public void gotoPosition(ZLTextPosition position) {
        page = pageOf(position);
        changed();
    }

    /** Shows the page holding a position without reporting a move (restoring a saved position). */
    public void setPosition(ZLTextPosition position) {
        page = pageOf(position);
    }

    private void changed() {
        if (onPageChanged != null)
            onPageChanged.run();
    }

    private int pageOf(ZLTextPosition pos) {
        int found = 0;
        for (int i = 0; i < pageStarts.size(); i++) {
            int[] l = lines.get(pageStarts.get(i));
            if (new ZLTextPosition(l[0], l[1]).compareTo(pos) <= 0)
                found = i;
            else
                break;
        }
        return found;
    }

    private int lastLine(int page) {
        return page + 1 < pageStarts.size() ? pageStarts.get(page + 1) - 1 : lines.size() - 1;
    }

    public ZLTextPosition getStartCursor() {
        int[] l = lines.get(pageStarts.get(page));
        return new ZLTextPosition(l[0], l[1]);
    }

    public ZLTextPosition getEndCursor() {
        int[] l = lines.get(lastLine(page));
        return new ZLTextPosition(l[0], l[2]);
    }

    /** The text between two positions, paragraphs joined by new lines. */
    public String getText(ZLTextPosition from, ZLTextPosition to) {
        StringBuilder sb = new StringBuilder();
        for (int p = from.ParagraphIndex; p <= to.ParagraphIndex && p < model.Paragraphs.size(); p++) {
            String text = model.Paragraphs.get(p);
            int s = p == from.ParagraphIndex ? Math.min(from.CharIndex, text.length()) : 0;
            int e = p == to.ParagraphIndex ? Math.min(to.CharIndex, text.length()) : text.length();
            if (sb.length() > 0)
                sb.append('\n');
            if (s < e)
                sb.append(text, s, e);
        }
        return sb.toString();
    }

    /** Draws the current page's lines from (left, top) and returns where each line went. */
    public List<Area> paint(Canvas canvas, Paint paint, float left, float top, float width) {
        List<Area> areas = new ArrayList<>();
        paint.setTextSize(fontSize);
        float lineHeight = fontSize * 1.4f;
        float y = top;
        for (int i = pageStarts.get(page); i <= lastLine(page); i++) {
            int[] l = lines.get(i);
            String text = model.Paragraphs.get(l[0]).substring(l[1], l[2]).replace('\n', ' ');
            float[] xs = new float[text.length() + 1];
            for (int c = 1; c <= text.length(); c++)
                xs[c] = measure(paint, text.substring(0, c));
            float scale = xs[text.length()] > width ? width / xs[text.length()] : 1f;
            for (int c = 0; c < xs.length; c++)
                xs[c] = left + xs[c] * scale;
            paint.setTextScaleX(scale);
            canvas.drawText(text, left, y + fontSize, paint);
            paint.setTextScaleX(1f);
            areas.add(new Area(l[0], l[1], y, y + lineHeight, xs));
            y += lineHeight;
        }
        return areas;
    }

    private float measure(Paint paint, String s) {
        float w = paint.measureText(s);
        return w > 0 || s.isEmpty() ? w : s.length() * fontSize * 0.55f;
    }

    /** Finds every place of a text (ignoring case); returns how many there are. */
    public int search(String text) {
        matches.clear();
        matchIndex = -1;
        String q = text.toLowerCase(Locale.ROOT);
        matchLength = q.length();
        if (q.isEmpty())
            return 0;
        for (int p = 0; p < model.Paragraphs.size(); p++) {
            String para = model.Paragraphs.get(p).toLowerCase(Locale.ROOT);
            for (int i = para.indexOf(q); i >= 0; i = para.indexOf(q, i + q.length()))
                matches.add(new ZLTextPosition(p, i));
        }
        return matches.size();
    }

    /** Goes to the first match on or after the current page; returns its index (-1: none). */
    public int findFirst() {
        if (matches.isEmpty())
            return -1;
        ZLTextPosition start = getStartCursor();
        int i = 0;
        while (i < matches.size() && matches.get(i).compareTo(start) < 0)
            i++;
        return gotoMatch(i % matches.size());
    }

    /** Goes to the next match (after the last: the first); returns its index (-1: none). */
    public int findNext() {
        return matches.isEmpty() ? -1 : gotoMatch((matchIndex + 1) % matches.size());
    }

    /** Goes to the previous match (before the first: the last); returns its index (-1: none). */
    public int findPrevious() {
        return matches.isEmpty() ? -1 : gotoMatch((matchIndex - 1 + matches.size()) % matches.size());
    }

    private int gotoMatch(int i) {
        matchIndex = i;
        gotoPosition(matches.get(i));
        return i;
    }

    public void clearFindResults() {
        matches.clear();
        matchIndex = -1;
    }

    public int getFindCount() {
        return matches.size();
    }

    /** The current match's start and end (null when there is none). */
    public ZLTextPosition[] getFindResult() {
        if (matchIndex < 0)
            return null;
        ZLTextPosition s = matches.get(matchIndex);
        return new ZLTextPosition[]{s, new ZLTextPosition(s.ParagraphIndex, s.CharIndex + matchLength)};
    }
}
