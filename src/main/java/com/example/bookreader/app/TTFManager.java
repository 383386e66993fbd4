package com.example.bookreader.app;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.text.TextRunShaper;
import android.os.Build;
import android.os.Environment;
import android.util.Xml;

import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the fonts the system has (named families of /system/etc/fonts.xml, else the files of
 * /system/fonts; a system keeping its fonts elsewhere: those of the default font's folder and the
 * fonts.xml there) into AndroidFontUtil.ourFontFileMap, for the reader's font list.
 */
public class TTFManager {
    /** A font file, and which font it is inside a collection (.ttc; 0 for a single font). */
    public static class TTCFile extends File {
        public final int index;

        public TTCFile(File file, int index) {
            super(file.getPath());
            this.index = index;
        }
    }

    public final Context context;

    public TTFManager(Context context) {
        this.context = context;
    }

    public void preloadFonts() {
        File dir = new File(Environment.getRootDirectory(), "fonts");
        File xml = new File(Environment.getRootDirectory(), "etc/fonts.xml");
        File used = null;
        try { // fonts kept elsewhere: where the default font is drawn from, its fonts.xml beside it
            if (!dir.isDirectory() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                used = TextRunShaper.shapeTextRun("a", 0, 1, 0, 1, 0, 0, false, new Paint()).getFont(0).getFile();
        } catch (RuntimeException e) { // no font file behind it
        }
        if (used != null) {
            dir = used.getParentFile();
            xml = new File(dir, "fonts.xml");
        }
        Map<String, File[]> map = new TreeMap<>();
        try (InputStream is = new FileInputStream(xml)) {
            XmlPullParser x = Xml.newPullParser();
            x.setInput(is, null);
            String family = null;
            for (int ev = x.next(); ev != XmlPullParser.END_DOCUMENT; ev = x.next()) {
                if (ev == XmlPullParser.START_TAG && x.getName().equals("family")) {
                    family = x.getAttributeValue(null, "name");
                } else if (ev == XmlPullParser.START_TAG && x.getName().equals("font") && family != null) {
                    String index = x.getAttributeValue(null, "index");
                    String weight = x.getAttributeValue(null, "weight");
                    boolean italic = "italic".equals(x.getAttributeValue(null, "style"));
                    boolean bold = weight != null && Integer.parseInt(weight) >= 600;
                    StringBuilder name = new StringBuilder(); // the file name, around any <axis> tags
                    for (int e = x.next(); e != XmlPullParser.END_TAG || !x.getName().equals("font"); e = x.next())
                        if (e == XmlPullParser.TEXT)
                            name.append(x.getText());
                    File f = new File(dir, name.toString().trim());
                    if (f.isFile())
                        put(map, family, new TTCFile(f, index == null ? 0 : Integer.parseInt(index)), bold, italic);
                } else if (ev == XmlPullParser.END_TAG && x.getName().equals("family")) {
                    family = null;
                }
            }
        } catch (Exception e) {
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                String name = files[i].getName();
                String lower = name.toLowerCase(Locale.ROOT);
                if (!lower.matches(".*\\.(ttf|otf|ttc)"))
                    continue;
                String family = name.replaceFirst("(-.*)?\\.\\w+$", "");
                put(map, family, new TTCFile(files[i], 0), lower.contains("bold"), lower.contains("italic"));
            }
        }
        map.remove("sans-serif"); // the reader lists the default font under its own label
        AndroidFontUtil.ourFontFileMap = map;
    }

    private static void put(Map<String, File[]> map, String family, TTCFile f, boolean bold, boolean italic) {
        File[] files = map.get(family);
        if (files == null)
            map.put(family, files = new File[4]);
        int slot = (bold ? 1 : 0) + (italic ? 2 : 0);
        if (files[slot] == null)
            files[slot] = f;
    }
}
