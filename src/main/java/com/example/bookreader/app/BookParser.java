/*
 * Reads a book file into a title, authors and a cover, and on request also a BookModel of
 * plain-text paragraphs with a TOCTree of chapters. parse picks a reader by extension; each reader
 * fills the public fields, and parse then trims the title and turns blank authors into null. epub
 * and mobi text goes through one HTML-stripping step that also records h1-h3 headings as a chapter
 * fallback. Each TOC entry holds a paragraph index, and since every PDF page is one paragraph, for
 * PDF that index is also the page index. PdfPage pulls one PDF page's text along with a box per
 * character.
 */
package com.example.bookreader.app;

import android.graphics.RectF;
import android.net.Uri;
import android.util.Base64;
import android.util.Xml;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the four book formats: title, authors and cover image, and (for reading) the text as
 * paragraphs with chapters as a table of contents. epub: OPF metadata, spine order, markup
 * dropped, chapters from the NCX or nav TOC. fb2: title-info, sections/titles/paragraphs.
 * mobi: PalmDB/EXTH names, PalmDOC text, chapters from headings. pdf: document info, one
 * paragraph of text per page, chapters from the outline.
 */
public class BookParser {
    public String title;
    public String authors;
    /**
     * Set only when text is requested. epub and mobi return before reading it on the metadata-only
     * path, fb2 stops at the end of description when text is off, and pdf never sets it.
     */
    public byte[] cover;
    /**
     * Null unless text was requested; every reader creates it only on the text path.
     */
    public BookModel model;
    /**
     * Set only for a PDF parsed with text. The document then stays open for the caller; in every
     * other case pdf closes it before returning.
     */
    public PDDocument pdf;

    /** Reads metadata (and with text, the text model; a PDF is left open in pdf). */
    public static BookParser parse(File f, String ext, boolean text) throws Exception {
        BookParser p = new BookParser();
        switch (ext) {
            case "epub":
                p.epub(f, text);
                break;
            case "fb2":
                p.fb2(f, text);
                break;
            case "mobi":
            case "azw":
            case "prc":
                p.mobi(f, text);
                break;
            case "pdf":
                p.pdf(f, text);
                break;
            default:
                // The match is exact and case-sensitive, so "EPUB" or any unlisted extension ends
                // up here.
                throw new IOException("unknown format: " + ext);
        }
        if (p.title != null)
            p.title = p.title.trim();
        // An epub or fb2 with no authors joins an empty list into "", which becomes null here.
        if (p.authors != null && p.authors.trim().isEmpty())
            p.authors = null;
        return p;
    }

    // epub

    private void epub(File f, boolean text) throws Exception {
        try (ZipFile zip = new ZipFile(f)) {
            // The first rootfile in META-INF/container.xml gives the OPF's zip path, and manifest
            // hrefs are resolved against that path.
            Element root = first(xml(zip, "META-INF/container.xml"), "rootfile");
            String opfPath = root.getAttribute("full-path");
            Document opf = xml(zip, opfPath);
            // all and first match by local name in any namespace, so dc:title is found with no
            // prefix handling.
            Element t = first(opf, "title");
            title = t == null ? null : t.getTextContent();
            List<String> names = new ArrayList<>();
            for (Element e : all(opf, "creator"))
                names.add(e.getTextContent().trim());
            authors = String.join(", ", names);
            Map<String, String> hrefs = new HashMap<>();
            String coverId = null, coverHref = null, navHref = null;
            // The cover is found in two ways: a meta named cover gives a manifest id, and a
            // manifest item with the cover-image property gives an href directly.
            for (Element m : all(opf, "meta"))
                if ("cover".equals(m.getAttribute("name")))
                    coverId = m.getAttribute("content");
            for (Element item : all(opf, "item")) {
                String href = resolve(opfPath, item.getAttribute("href"));
                hrefs.put(item.getAttribute("id"), href);
                // An absent properties attribute splits into one empty string and matches neither
                // property.
                List<String> props = Arrays.asList(item.getAttribute("properties").split("\\s+"));
                if (props.contains("cover-image"))
                    coverHref = href;
                if (props.contains("nav"))
                    navHref = href;
            }
            // The cover-image property wins; the meta id is used only when no item carries that
            // property.
            if (coverHref == null && coverId != null)
                coverHref = hrefs.get(coverId);
            if (!text)
                return;
            if (coverHref != null && zip.getEntry(coverHref) != null)
                cover = bytes(zip, coverHref);
            model = new BookModel(false);
            Map<String, Integer> starts = new HashMap<>();
            List<Object[]> headings = new ArrayList<>();
            // Chapters are read in spine order. starts maps each chapter file's zip path to the
            // index of its first paragraph, and itemrefs with no manifest entry or zip entry are
            // skipped.
            for (Element ref : all(opf, "itemref")) {
                String href = hrefs.get(ref.getAttribute("idref"));
                if (href == null || zip.getEntry(href) == null)
                    continue;
                starts.put(href, model.Paragraphs.size());
                html(new String(bytes(zip, href), StandardCharsets.UTF_8), headings);
            }
            Element spine = first(opf, "spine");
            // The spine's toc attribute names the NCX by manifest id.
            String ncx = spine == null ? null : hrefs.get(spine.getAttribute("toc"));
            try {
                // An NCX is preferred to an EPUB3 nav document. Entries added before an exception
                // stay in the tree, and that keeps the heading fallback from running.
                if (ncx != null && zip.getEntry(ncx) != null)
                    ncx(first(xml(zip, ncx), "navMap"), ncx, starts, model.TOCTree);
                else if (navHref != null && zip.getEntry(navHref) != null)
                    nav(xml(zip, navHref), navHref, starts);
            } catch (Exception e) {
                // a broken TOC leaves the chapters to the headings
            }
            // Heading chapters are used only when neither table of contents produced an entry.
            if (!model.TOCTree.hasChildren())
                headingToc(headings);
        }
    }

    private void ncx(Element parent, String path, Map<String, Integer> starts, TOCTree tree) {
        // Only direct navPoint children become siblings at this level; the recursive call nests
        // deeper navPoints under the new entry.
        for (Element point : children(parent, "navPoint")) {
            // first searches descendants, so a navPoint with no label of its own takes the first
            // label found inside it.
            Element label = first(point, "text");
            Element content = first(point, "content");
            // The fragment is dropped on resolve, so "ch1.xhtml#s2" points at the start of ch1. A
            // target that is not a spine file falls back to paragraph 0.
            Integer at = content == null ? null : starts.get(resolve(path, content.getAttribute("src")));
            TOCTree t = new TOCTree(tree, label == null ? "" : label.getTextContent().trim(), at == null ? 0 : at);
            ncx(point, path, starts, t);
        }
    }

    private void nav(Document doc, String path, Map<String, Integer> starts) {
        Element toc = null;
        // Starts with the first nav and replaces it only with a nav typed toc. The result is the
        // last nav typed toc, or the first nav when none is typed.
        for (Element n : all(doc, "nav")) {
            if (toc == null || n.getAttribute("epub:type").equals("toc")
                    || n.getAttributeNS("http://www.idpf.org/2007/ops", "type").equals("toc"))
                toc = n;
        }
        Element ol = toc == null ? null : first(toc, "ol");
        if (ol != null)
            navList(ol, path, starts, model.TOCTree);
    }

    private void navList(Element ol, String path, Map<String, Integer> starts, TOCTree tree) {
        for (Element li : children(ol, "li")) {
            Element a = first(li, "a");
            // A list item with no link is skipped together with its nested list.
            if (a == null)
                continue;
            Integer at = starts.get(resolve(path, a.getAttribute("href")));
            TOCTree t = new TOCTree(tree, a.getTextContent().trim(), at == null ? 0 : at);
            Element sub = first(li, "ol");
            if (sub != null)
                navList(sub, path, starts, t);
        }
    }

    private static Document xml(ZipFile zip, String path) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets the "*" lookups in all and first match elements by local name.
        f.setNamespaceAware(true);
        DocumentBuilder b = f.newDocumentBuilder();
        b.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader(""))); // no DTD fetching
        try (InputStream is = zip.getInputStream(zip.getEntry(path))) {
            return b.parse(is);
        }
    }

    private static byte[] bytes(ZipFile zip, String path) throws IOException {
        ZipEntry e = zip.getEntry(path);
        try (InputStream is = zip.getInputStream(e)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads until read returns no more bytes, growing the output as needed.
            for (int n; (n = is.read(buf)) > 0; )
                out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static String local(String name) {
        // Strips a namespace prefix: "fb:section" becomes "section". A name with no colon gives
        // indexOf -1, so the whole name is kept.
        return name.substring(name.indexOf(':') + 1);
    }

    private static List<Element> all(Node n, String name) {
        // Collects every descendant element with the given local name, in document order, in any
        // namespace.
        NodeList l = n instanceof Document ? ((Document) n).getElementsByTagNameNS("*", name)
                : ((Element) n).getElementsByTagNameNS("*", name);
        List<Element> r = new ArrayList<>();
        for (int i = 0; i < l.getLength(); i++)
            r.add((Element) l.item(i));
        return r;
    }

    private static Element first(Node n, String name) {
        // A null node yields null, which lets callers chain first on a missing element.
        List<Element> l = n == null ? new ArrayList<>() : all(n, name);
        return l.isEmpty() ? null : l.get(0);
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> r = new ArrayList<>();
        // Looks only at direct element children, compared by local name; a null parent gives an
        // empty list.
        for (Node c = parent == null ? null : parent.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element && name.equals(local(c.getNodeName())))
                r.add((Element) c);
        return r;
    }

    /** A zip path for href as seen from the file at path (no fragment, %-escapes decoded). */
    static String resolve(String path, String href) {
        // Example: path "OEBPS/content.opf" and href "../Images/c%20v.jpg#x" lose the fragment and
        // decode to "../Images/c v.jpg". Dropping the file name leaves ["OEBPS"], ".." removes
        // that, and the result is "Images/c v.jpg".
        int hash = href.indexOf('#');
        href = Uri.decode(hash >= 0 ? href.substring(0, hash) : href);
        // A bare "#id" link refers to the file it sits in, so it resolves to that file's own path.
        if (href.isEmpty())
            return path;
        List<String> parts = new ArrayList<>(Arrays.asList(path.split("/")));
        parts.remove(parts.size() - 1);
        for (String s : href.split("/")) {
            if (s.equals(".."))
                parts.remove(parts.size() - 1);
            else if (!s.isEmpty() && !s.equals("."))
                parts.add(s);
        }
        return String.join("/", parts);
    }

    // html (epub chapters, mobi text)

    private static final Pattern TAG = Pattern.compile("<!--.*?-->|<[?!][^>]*>|<(/?)([a-zA-Z][\\w:.-]*)([^>]*)>", Pattern.DOTALL);
    /**
     * Opening or closing any of these tags ends the current paragraph. All other tags are removed
     * without a break, so "<p>a <b>b</b></p>" gives one paragraph "a b".
     */
    private static final Set<String> BLOCK = new HashSet<>(Arrays.asList("p", "div", "h1", "h2", "h3", "h4",
            "h5", "h6", "li", "br", "tr", "blockquote", "section", "pre", "dd", "dt", "hr", "table", "body",
            "mbp:pagebreak"));
    /**
     * Named entities replaced in text. &amp; is handled last so that "&amp;lt;" ends as "&lt;" and
     * is not turned into "<".
     */
    private static final String[][] ENTITIES = {{"&nbsp;", " "}, {"&lt;", "<"}, {"&gt;", ">"},
            {"&quot;", "\""}, {"&apos;", "'"}, {"&mdash;", "\u2014"}, {"&ndash;", "\u2013"},
            {"&hellip;", "\u2026"}, {"&lsquo;", "\u2018"}, {"&rsquo;", "\u2019"}, {"&ldquo;", "\u201c"},
            {"&rdquo;", "\u201d"}, {"&laquo;", "\u00ab"}, {"&raquo;", "\u00bb"}, {"&copy;", "\u00a9"}};
    /**
     * Numeric character references: decimal, or hexadecimal when x follows the #.
     */
    private static final Pattern NUMERIC = Pattern.compile("&#(x?)([0-9a-fA-F]+);");

    /** Adds the paragraphs of an HTML text; h1-h3 paragraphs go to headings as {index, text, level}. */
    private void html(String s, List<Object[]> headings) {
        // Removes head, script and style blocks together with their content. The backreference
        // makes each opening tag pair with its own closing name, ignoring case.
        s = s.replaceAll("(?is)<(head|script|style)\\b[^>]*>.*?</\\1\\s*>", " ");
        StringBuilder cur = new StringBuilder();
        int heading = 0;
        // TAG matches comments, <!...> and <?...> declarations, and elements. For elements, group
        // 1 is "/" on a closing tag and group 2 holds the name.
        Matcher m = TAG.matcher(s);
        int at = 0;
        // Text between tags keeps building up in cur; comments and declarations add nothing and
        // break nothing.
        while (m.find()) {
            cur.append(s, at, m.start());
            at = m.end();
            if (m.group(2) == null)
                continue;
            String name = m.group(2).toLowerCase(Locale.ROOT);
            if (!BLOCK.contains(name))
                continue;
            // At each block tag, the collected text is cleaned and, if anything is left, added as
            // a paragraph.
            String text = text(cur);
            if (!text.isEmpty()) {
                int index = model.addParagraph(text);
                if (heading > 0)
                    headings.add(new Object[]{index, text, heading});
                // The pending heading level is cleared only after a paragraph is actually emitted.
                // For "<h2><span>Ch</span></h2>", the opening h2 sets level 2 and the closing h2
                // emits "Ch" as a level-2 heading.
                heading = 0;
            }
            // An opening h1-h3 sets the level and a closing one clears it. h4-h6 still split
            // paragraphs but are never headings.
            if (name.matches("h[1-3]"))
                heading = m.group(1).isEmpty() ? name.charAt(1) - '0' : 0;
        }
        // Text after the last tag becomes a final paragraph, never recorded as a heading.
        cur.append(s.substring(at));
        String text = text(cur);
        if (!text.isEmpty())
            model.addParagraph(text);
    }

    private static String text(StringBuilder raw) {
        String s = raw.toString();
        // Clears the caller's builder so it can collect the next paragraph.
        raw.setLength(0);
        for (String[] e : ENTITIES)
            s = s.replace(e[0], e[1]);
        Matcher m = NUMERIC.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // Example: "&#x41;&#66;" gives 65 and 66, which become "AB".
            int c = Integer.parseInt(m.group(2), m.group(1).isEmpty() ? 10 : 16);
            m.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(c))));
        }
        m.appendTail(sb);
        // Non-breaking spaces become plain spaces, and whitespace runs collapse to one space, so
        // line breaks in the source never survive.
        return sb.toString().replace("&amp;", "&").replace('\u00a0', ' ').replaceAll("\\s+", " ").trim();
    }

    /** Chapters from the headings of the highest level found. */
    private void headingToc(List<Object[]> headings) {
        // 9 sits above every recorded level (1-3), so the first heading always lowers it. With no
        // headings, nothing is added.
        int top = 9;
        for (Object[] h : headings)
            top = Math.min(top, (Integer) h[2]);
        // Example: levels [2, 3, 2] give top 2, so the two level-2 headings become chapters and
        // the level-3 one is left out.
        for (Object[] h : headings)
            if ((Integer) h[2] == top)
                new TOCTree(model.TOCTree, (String) h[1], (Integer) h[0]);
    }

    // fb2

    private void fb2(File f, boolean text) throws Exception {
        XmlPullParser x = Xml.newPullParser();
        try (InputStream is = new FileInputStream(f)) {
            x.setInput(is, null);
            List<String> names = new ArrayList<>();
            // Stack of open element local names; contains checks whether an element is inside
            // coverpage, body, title-info or author.
            List<String> path = new ArrayList<>();
            // leaf holds the text since the most recent start tag. para and titleText collect a
            // paragraph and a section title, and bin collects base64 binary data; each is non-null
            // only while it is open.
            StringBuilder leaf = new StringBuilder(), para = null, titleText = null, bin = null;
            List<String> author = new ArrayList<>();
            String coverId = null, binaryId = null;
            // sections and starts act as one stack per open section: the section's TOC entry, null
            // until its title closes, and the paragraph index where the section began.
            List<TOCTree> sections = new ArrayList<>();
            List<Integer> starts = new ArrayList<>();
            if (text)
                model = new BookModel(false);
            for (int ev = x.next(); ev != XmlPullParser.END_DOCUMENT; ev = x.next()) {
                if (ev == XmlPullParser.START_TAG) {
                    String n = local(x.getName());
                    path.add(n);
                    // Any start tag resets leaf, so a name field read at its end tag holds only
                    // text after the field's last child start tag.
                    leaf.setLength(0);
                    // The coverpage image link is found by local name whatever its prefix, and the
                    // leading "#" is dropped to get the binary's id.
                    if (n.equals("image") && path.contains("coverpage")) {
                        for (int i = 0; i < x.getAttributeCount(); i++)
                            if (local(x.getAttributeName(i)).equals("href"))
                                coverId = x.getAttributeValue(i).replaceFirst("^#", "");
                    } else if (n.equals("binary")) {
                        binaryId = x.getAttributeValue(null, "id");
                        bin = new StringBuilder();
                    } else if (model != null && path.contains("body")) {
                        if (n.equals("section")) {
                            sections.add(null);
                            starts.add(model.Paragraphs.size());
                        } else if (n.equals("title")) {
                            titleText = new StringBuilder();
                        } else if (n.matches("p|v|subtitle|text-author")) {
                            para = new StringBuilder();
                        } else if (n.equals("empty-line")) {
                            // An empty-line still takes one paragraph slot, so the indexes stay in
                            // step.
                            model.addParagraph("");
                        }
                    }
                } else if (ev == XmlPullParser.TEXT) {
                    // While a paragraph is open, it takes all text, including the text of inline
                    // children such as emphasis.
                    if (para != null)
                        para.append(x.getText());
                    else if (bin != null)
                        bin.append(x.getText());
                    else
                        leaf.append(x.getText());
                } else if (ev == XmlPullParser.END_TAG) {
                    String n = path.remove(path.size() - 1);
                    // Checked after popping, so it asks whether the element that just closed sat
                    // inside title-info.
                    boolean info = path.contains("title-info");
                    if (info && n.equals("book-title")) {
                        title = leaf.toString();
                    } else if (info && path.contains("author") && n.matches("first-name|middle-name|last-name|nickname")) {
                        if (!leaf.toString().trim().isEmpty())
                            author.add(leaf.toString().trim());
                    } else if (info && n.equals("author")) {
                        // An author element with no non-blank name parts adds nothing.
                        if (!author.isEmpty())
                            names.add(String.join(" ", author));
                        author.clear();
                    } else if (n.equals("description") && !text) {
                        // With text off, parsing stops once description ends, so nothing from the
                        // body or binaries is read.
                        break;
                    } else if (n.equals("binary")) {
                        if (binaryId != null && binaryId.equals(coverId))
                            cover = Base64.decode(bin.toString(), Base64.DEFAULT);
                        bin = null;
                    } else if (para != null && n.matches("p|v|subtitle|text-author")) {
                        // Each body paragraph is added to the model. Inside a title it is also
                        // appended to the title text, so "Chapter 1" and "The Start" give the
                        // entry "Chapter 1 The Start".
                        String p = para.toString().replaceAll("\\s+", " ").trim();
                        model.addParagraph(p);
                        if (titleText != null)
                            titleText.append(titleText.length() > 0 ? " " : "").append(p);
                        para = null;
                    } else if (model != null && n.equals("title") && titleText != null) {
                        int s = sections.size() - 1;
                        // A section gets its entry when its first title closes. Later titles in
                        // the same section, and titles outside any section, add no entry.
                        if (s >= 0 && sections.get(s) == null) {
                            TOCTree parent = model.TOCTree;
                            // The parent is the nearest enclosing section that has an entry, or
                            // the root. An untitled section's subsections therefore attach one
                            // level higher.
                            for (int i = s - 1; i >= 0 && parent == model.TOCTree; i--)
                                if (sections.get(i) != null)
                                    parent = sections.get(i);
                            // The entry points at the section's first paragraph, which is the
                            // title paragraph itself.
                            sections.set(s, new TOCTree(parent, titleText.toString(), starts.get(s)));
                        }
                        titleText = null;
                    } else if (model != null && n.equals("section") && !sections.isEmpty()) {
                        sections.remove(sections.size() - 1);
                        starts.remove(starts.size() - 1);
                    }
                }
            }
            authors = String.join(", ", names);
        }
    }

    // mobi

    private void mobi(File f, boolean text) throws IOException {
        // The whole file is read into memory, and the u16 and u32 helpers read big-endian fields
        // from it by absolute offset.
        byte[] d = Files.readAllBytes(f.toPath());
        int n = u16(d, 76);
        // Record start offsets come from 8-byte entries from offset 78 on, with the file length
        // added as a last entry. Record i then spans off[i] to off[i+1], including the last
        // record.
        int[] off = new int[n + 1];
        for (int i = 0; i < n; i++)
            off[i] = u32(d, 78 + 8 * i);
        off[n] = d.length;
        int r0 = off[0];
        String charset = "windows-1252";
        int extra = 0, firstImage = -1, coverOffset = -1;
        String exthTitle = null, fullName = null;
        List<String> names = new ArrayList<>();
        // Without the MOBI marker, the title comes from the database name, the text is read as
        // windows-1252, and no trailing-entry flags apply.
        if (new String(d, r0 + 16, 4, StandardCharsets.ISO_8859_1).equals("MOBI")) {
            int hl = u32(d, r0 + 20);
            // When this field equals 65001, the text and name strings are decoded as UTF-8.
            if (u32(d, r0 + 28) == 65001)
                charset = "UTF-8";
            int nameOff = u32(d, r0 + 84), nameLen = u32(d, r0 + 88);
            // The full name is used only if it lies entirely inside record 0.
            if (nameLen > 0 && r0 + nameOff + nameLen <= off[1])
                fullName = new String(d, r0 + nameOff, nameLen, charset);
            firstImage = u32(d, r0 + 108);
            // The trailing-entry flags are read only from a header long enough to hold them.
            if (hl >= 0xE4)
                extra = u16(d, r0 + 0xF2);
            int e = r0 + 16 + hl;
            // EXTH follows the header directly and is read only when the flag bit at r0+128 is set
            // and the EXTH marker is present.
            if ((u32(d, r0 + 128) & 0x40) != 0 && new String(d, e, 4, StandardCharsets.ISO_8859_1).equals("EXTH")) {
                int count = u32(d, e + 8);
                for (int i = 0, p = e + 12; i < count; i++) {
                    // Each EXTH entry has a type and a total length that includes its 8-byte head,
                    // so the data is len - 8 bytes long. Type 100 adds an author, 503 gives the
                    // title, and 201 gives the cover as an offset from the first image record.
                    int type = u32(d, p), len = u32(d, p + 4);
                    if (type == 100)
                        names.add(new String(d, p + 8, len - 8, charset).trim());
                    else if (type == 503)
                        exthTitle = new String(d, p + 8, len - 8, charset);
                    else if (type == 201)
                        coverOffset = u32(d, p + 8);
                    p += len;
                }
            }
        }
        // Example: the database name "My_Book" followed by NUL bytes becomes "My Book".
        String dbName = new String(d, 0, 32, StandardCharsets.ISO_8859_1).replaceAll("\0.*", "").replace('_', ' ');
        // An EXTH title is preferred, then the full name, then the database name.
        title = exthTitle != null ? exthTitle : fullName != null ? fullName : dbName;
        authors = String.join(", ", names);
        if (!text)
            return;
        // The cover record is read only if firstImage + coverOffset is an existing record.
        if (coverOffset >= 0 && firstImage > 0 && firstImage + coverOffset < n)
            cover = Arrays.copyOfRange(d, off[firstImage + coverOffset], off[firstImage + coverOffset + 1]);
        int compression = u16(d, r0), records = u16(d, r0 + 8);
        // A nonzero field at r0+12, or a compression value other than 1 or 2, stops parsing with
        // an IOException.
        if (u16(d, r0 + 12) != 0 || (compression != 1 && compression != 2))
            throw new IOException("encrypted or unsupported compression");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Text records start at record 1 and stop at the record count or the last record,
        // whichever comes first.
        for (int i = 1; i <= records && i < n; i++) {
            // Trailing entries are cut off before each record is copied or decompressed.
            int end = trailing(d, off[i], off[i + 1], extra);
            if (compression == 1)
                out.write(d, off[i], end - off[i]);
            else
                palmdoc(d, off[i], end, out);
        }
        model = new BookModel(false);
        List<Object[]> headings = new ArrayList<>();
        // mobi has no table of contents of its own here, so chapters always come from headings.
        html(new String(out.toByteArray(), charset), headings);
        headingToc(headings);
    }

    /** End of a text record without its trailing entries (extra data flags of the MOBI header). */
    private static int trailing(byte[] d, int start, int end, int flags) {
        // Each set flag bit from 15 down to 1 marks one trailing entry, and those entries are
        // removed from the end inward.
        for (int bit = 15; bit > 0; bit--) {
            if ((flags & (1 << bit)) == 0)
                continue;
            int size = 0;
            // The size is read backwards from the current end, 7 bits per byte, stopping at a byte
            // with its high bit set or after four bytes. For example, a last byte of 0x85 gives
            // size 5, so end moves back by 5.
            for (int shift = 0, i = end - 1; i >= start; i--) {
                int b = d[i] & 0xff;
                size |= (b & 0x7f) << shift;
                shift += 7;
                if ((b & 0x80) != 0 || shift >= 28)
                    break;
            }
            end -= size;
        }
        // Bit 0 marks one more entry whose length is the low two bits of the last byte plus one.
        if ((flags & 1) != 0 && end > start)
            end -= (d[end - 1] & 3) + 1;
        // Never returns a position before start, even when the sizes add up to more than the
        // record.
        return Math.max(start, end);
    }

    /** PalmDOC (LZ77) decompression of one record. */
    private static void palmdoc(byte[] d, int start, int end, ByteArrayOutputStream out) {
        // The output buffer holds at least 8192 bytes, or eight times the input.
        byte[] o = new byte[Math.max(8192, (end - start) * 8)];
        int n = 0;
        // The loop stops once fewer than 11 bytes remain free. The longest single step writes 10
        // bytes, so every write stays in bounds and overlong output is cut short.
        for (int i = start; i < end && n < o.length - 10; ) {
            int c = d[i++] & 0xff;
            // A byte from 1 to 8 means that many literal bytes follow.
            if (c >= 1 && c <= 8) {
                for (int k = 0; k < c && i < end; k++)
                    o[n++] = d[i++];
            } else if (c < 0x80) {
                o[n++] = (byte) c;
            } else if (c >= 0xc0) {
                // A byte of 0xc0 or above means a space followed by that byte XOR 0x80. For
                // example, 0xE5 gives a space and then 0x65.
                o[n++] = ' ';
                o[n++] = (byte) (c ^ 0x80);
            } else if (i < end) {
                // Bytes 0x80 to 0xbf start a two-byte back reference: 11 bits of distance and 3
                // bits of length plus 3.
                int pair = (c << 8) | (d[i++] & 0xff);
                int dist = (pair >> 3) & 0x7ff, len = (pair & 7) + 3;
                // Copying byte by byte lets the source overlap the output. For example, 0x80 0x1A
                // gives distance 3 and length 5, so "abc" becomes "abcabcab". A zero distance or
                // one reaching before the output start copies nothing.
                for (int k = 0; k < len && dist > 0 && dist <= n; k++, n++)
                    o[n] = o[n - dist];
            }
        }
        out.write(o, 0, n);
    }

    private static int u16(byte[] d, int at) {
        return ((d[at] & 0xff) << 8) | (d[at + 1] & 0xff);
    }

    private static int u32(byte[] d, int at) {
        // Big-endian; a field with its top bit set reads as negative.
        return ((d[at] & 0xff) << 24) | ((d[at + 1] & 0xff) << 16) | ((d[at + 2] & 0xff) << 8) | (d[at + 3] & 0xff);
    }

    // pdf

    private void pdf(File f, boolean text) throws IOException {
        PDDocument doc = PDDocument.load(f);
        try {
            PDDocumentInformation info = doc.getDocumentInformation();
            // Either value can be null when the document information lacks it; parse trims the
            // title only when it is present.
            title = info.getTitle();
            authors = info.getAuthor();
            if (!text)
                return;
            model = new BookModel(true);
            // Each page becomes exactly one paragraph, so paragraph indexes line up with page
            // indexes for the outline.
            for (int i = 0; i < doc.getNumberOfPages(); i++)
                model.addParagraph(PdfPage.read(doc, i).text.toString());
            PDDocumentOutline outline = doc.getDocumentCatalog().getDocumentOutline();
            if (outline != null)
                outline(doc, outline.children(), model.TOCTree);
            // Assigned last, so any failure before this point leaves pdf null and the finally
            // block closes the document.
            pdf = doc;
        } finally {
            // Covers both the metadata-only return and any exception.
            if (pdf == null)
                doc.close();
        }
    }

    private static void outline(PDDocument doc, Iterable<PDOutlineItem> items, TOCTree tree) {
        for (PDOutlineItem item : items) {
            int page = 0;
            try {
                PDPage p = item.findDestinationPage(doc);
                // A destination that cannot be resolved, is missing, or is not found among the
                // pages maps to page 0.
                page = p == null ? 0 : Math.max(0, doc.getPages().indexOf(p));
            } catch (IOException ignored) {
            }
            TOCTree t = new TOCTree(tree, item.getTitle(), page);
            if (item.hasChildren())
                outline(doc, item.children(), t);
        }
    }

    /** A PDF page's text, with each character's box (null for the spaces and line ends added). */
    public static class PdfPage extends PDFTextStripper {
        /**
         * One entry in boxes for every char in text: each writer goes through add, which keeps the
         * two the same length.
         */
        public final StringBuilder text = new StringBuilder();
        public final List<RectF> boxes = new ArrayList<>();
        /**
         * Size of the page's crop box.
         */
        public float width;
        public float height;

        /**
         * Instances come only from read, which limits the stripper to one page.
         */
        private PdfPage() throws IOException {
        }

        public static PdfPage read(PDDocument doc, int index) throws IOException {
            PdfPage p = new PdfPage();
            PDRectangle box = doc.getPage(index).getCropBox();
            p.width = box.getWidth();
            p.height = box.getHeight();
            // Page numbers in the stripper start at 1, so index i is page i + 1.
            p.setStartPage(index + 1);
            p.setEndPage(index + 1);
            // getText drives the writeString and separator callbacks below, which fill text and
            // boxes.
            p.getText(doc);
            int n = p.text.length();
            // Trailing whitespace is trimmed from text, and boxes is cut to the same length so the
            // two stay aligned.
            while (n > 0 && Character.isWhitespace(p.text.charAt(n - 1)))
                n--;
            p.text.setLength(n);
            p.boxes.subList(n, p.boxes.size()).clear();
            return p;
        }

        private void add(String s, RectF box) {
            text.append(s);
            for (int i = 0; i < s.length(); i++)
                boxes.add(box);
        }

        @Override
        protected void writeString(String s, List<TextPosition> positions) {
            // Text comes from each glyph's unicode, and s is not used. A glyph with several chars,
            // such as a ligature, gives every char the same box, running from the baseline up by
            // the glyph height.
            for (TextPosition tp : positions)
                add(tp.getUnicode(), new RectF(tp.getXDirAdj(), tp.getYDirAdj() - tp.getHeightDir(),
                        tp.getXDirAdj() + tp.getWidthDirAdj(), tp.getYDirAdj()));
        }

        @Override
        protected void writeString(String s) {
            // Text passed without positions gets null boxes.
            add(s, null);
        }

        @Override
        protected void writeWordSeparator() {
            add(" ", null);
        }

        @Override
        protected void writeLineSeparator() {
            add("\n", null);
        }
    }
}
