package com.example.bookreader.app;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.example.bookreader.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The reader module's books: metadata (load), opened books (read), covers, extensions and the
 * saved reading state (RecentInfo: position and notes) kept by the app as JSON.
 */
public class Storage {
    static final int COVER_WIDTH = 400;
    static final int COVER_HEIGHT = 600;

    public final Context context;
    private Book last; // the last book loaded: names the generated cover when read() gave nothing

    public Storage(Context context) {
        this.context = context;
        PDFBoxResourceLoader.init(context.getApplicationContext());
    }

    /** A book file and what is known of it. */
    public static class Book {
        public Uri url;
        public File file;
        public String ext;
        public RecentInfo info;
    }

    /** An opened book: its text model (and the PDF document for a PDF) and the info it was read with. */
    public static class FBook {
        public File file;
        public String ext;
        public RecentInfo info;
        public BookModel model;
        public PDDocument pdf;
        public byte[] cover;

        public void close() {
            try {
                if (pdf != null)
                    pdf.close();
            } catch (IOException ignored) {
            }
            pdf = null;
        }
    }

    /** A note or a highlight: the text, where it is, its colour (0 = default) and the note (name). */
    public static class Bookmark {
        public String name;
        public String text;
        public int color;
        public long last;
        public ZLTextPosition start;
        public ZLTextPosition end;
        public int currentPage;

        public Bookmark() {
        }

        public Bookmark(String text, ZLTextPosition start, ZLTextPosition end, int currentPage, int color) {
            this.text = text;
            this.start = start;
            this.end = end;
            this.currentPage = currentPage;
            this.color = color;
            this.last = System.currentTimeMillis();
        }
    }

    public static class Bookmarks extends ArrayList<Bookmark> {
    }

    /** Title and authors, and the reading state: position and notes/highlights. */
    public static class RecentInfo {
        public String title;
        public String authors;
        public ZLTextPosition position;
        public Bookmarks bookmarks = new Bookmarks();
        public long last;

        public RecentInfo() {
        }

        public RecentInfo(Context context, JSONObject json) throws JSONException {
            title = json.optString("title", null);
            authors = json.optString("authors", null);
            position = position(json.optJSONObject("position"));
            last = json.optLong("last");
            JSONArray a = json.optJSONArray("bookmarks");
            for (int i = 0; a != null && i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                Bookmark b = new Bookmark();
                b.name = o.optString("name", null);
                b.text = o.optString("text", "");
                b.color = o.optInt("color");
                b.last = o.optLong("last");
                b.start = position(o.optJSONObject("start"));
                b.end = position(o.optJSONObject("end"));
                b.currentPage = o.optInt("currentPage");
                bookmarks.add(b);
            }
        }

        public JSONObject save(Context context) throws JSONException {
            JSONObject json = new JSONObject();
            json.putOpt("title", title);
            json.putOpt("authors", authors);
            json.putOpt("position", json(position));
            json.put("last", System.currentTimeMillis());
            JSONArray a = new JSONArray();
            if (bookmarks != null) {
                for (Bookmark b : bookmarks) {
                    JSONObject o = new JSONObject();
                    o.putOpt("name", b.name);
                    o.put("text", b.text == null ? "" : b.text);
                    o.put("color", b.color);
                    o.put("last", b.last);
                    o.putOpt("start", json(b.start));
                    o.putOpt("end", json(b.end));
                    o.put("currentPage", b.currentPage);
                    a.put(o);
                }
            }
            json.put("bookmarks", a);
            return json;
        }

        static ZLTextPosition position(JSONObject o) {
            return o == null ? null : new ZLTextPosition(o.optInt("paragraph"), o.optInt("char"));
        }

        static JSONObject json(ZLTextPosition p) throws JSONException {
            return p == null ? null : new JSONObject().put("paragraph", p.ParagraphIndex).put("char", p.CharIndex);
        }
    }

    /** Reads a book file's metadata (the file name as title when it has none). */
    public Book load(Uri uri) {
        if (!"file".equals(uri.getScheme()) && uri.getScheme() != null)
            throw new IllegalArgumentException("not a file: " + uri);
        File file = new File(uri.getPath());
        if (!file.isFile())
            throw new IllegalArgumentException("no such file: " + file);
        Book book = new Book();
        book.url = uri;
        book.file = file;
        book.ext = getExt(file);
        book.info = new RecentInfo();
        try {
            BookParser p = BookParser.parse(file, book.ext, false);
            book.info.title = p.title;
            book.info.authors = p.authors;
        } catch (Exception | StackOverflowError e) {
            // unreadable metadata: the file name stands for the title
        }
        if (book.info.title == null || book.info.title.trim().isEmpty()) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            book.info.title = dot > 0 ? name.substring(0, dot) : name;
        }
        last = book;
        return book;
    }

    /** Opens a book: its text as paragraphs and chapters; null when it cannot be read. */
    public FBook read(Book book) {
        if (book == null || book.file == null)
            return null;
        try {
            BookParser p = BookParser.parse(book.file, book.ext, true);
            FBook f = new FBook();
            f.file = book.file;
            f.ext = book.ext;
            f.info = book.info;
            f.model = p.model;
            f.pdf = p.pdf;
            f.cover = p.cover;
            return f;
        } catch (Exception | StackOverflowError | OutOfMemoryError e) {
            return null;
        }
    }

    /** Writes a PNG cover: the book's own image, else title and author drawn on the cover_generate layout. */
    public void createCover(FBook book, File cover) {
        Bitmap bm = null;
        try {
            if (book != null && book.cover != null)
                bm = BitmapFactory.decodeByteArray(book.cover, 0, book.cover.length);
            if (bm == null && book != null && book.pdf != null)
                bm = new PDFRenderer(book.pdf).renderImage(0, COVER_HEIGHT / Math.max(1f, book.pdf.getPage(0).getCropBox().getHeight()));
        } catch (Exception | OutOfMemoryError e) {
            bm = null;
        }
        if (bm == null || bm.getWidth() <= 0) {
            RecentInfo info = book != null ? book.info : last != null ? last.info : null;
            bm = generateCover(info == null ? "" : info.title, info == null ? "" : info.authors);
        }
        File dir = cover.getParentFile();
        if (dir != null)
            dir.mkdirs();
        try (OutputStream os = new FileOutputStream(cover)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    Bitmap generateCover(String title, String authors) {
        // the same plain theme whatever the caller's context, as the cover is a fixed-size image
        Context themed = new ContextThemeWrapper(context, android.R.style.Theme_Material_Light_NoActionBar);
        View v = LayoutInflater.from(themed).inflate(R.layout.cover_generate, null);
        ((TextView) v.findViewById(R.id.title)).setText(title);
        ((TextView) v.findViewById(R.id.author)).setText(authors == null ? "" : authors);
        v.measure(View.MeasureSpec.makeMeasureSpec(COVER_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(COVER_HEIGHT, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, COVER_WIDTH, COVER_HEIGHT);
        Bitmap bm = Bitmap.createBitmap(COVER_WIDTH, COVER_HEIGHT, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        return bm;
    }

    /** One cover file per book file (by its path), in the app's files. */
    public static File coverFile(Context context, Book book) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(book.file.getAbsolutePath().getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d)
                sb.append(String.format(Locale.ROOT, "%02x", b));
            return new File(new File(context.getFilesDir(), "covers"), sb + ".png");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The lower-case extension without the dot ("" when there is none). */
    public static String getExt(File file) {
        return ext(file.getName());
    }

    public static String getExt(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme()))
            return ext(new File(uri.getPath()).getName());
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && !ext(c.getString(0)).isEmpty())
                return ext(c.getString(0));
        } catch (Exception ignored) {
        }
        String e = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        return e == null ? "" : e.toLowerCase(Locale.ROOT);
    }

    static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
