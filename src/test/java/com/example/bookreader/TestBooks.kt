/*
 * Writes the same two-chapter book as EPUB, FB2, MOBI and PDF files into a given directory. Each
 * file is built either by hand as zip, XML or binary records, or through PdfBox, from the shared
 * TITLE, AUTHOR, CHAPTERS and paragraphs(). Every writer writes a fixed file name into the
 * directory, overwriting any earlier copy, and returns the File. The writers share no state, so
 * tests can call them in any order against a temporary folder.
 */
package com.example.bookreader

import android.util.Base64
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Small two-chapter books written the way each format lays them out. "harbour" occurs once in each
 * chapter (twice in all); "zebra" nowhere.
 */
object TestBooks {
    /**
     * TITLE and AUTHOR go into each format's metadata: the OPF, the FB2 title-info, the MOBI EXTH
     * records and the PDF document information.
     */
    const val TITLE = "The Harbour Tales"
    const val AUTHOR = "Ann Writer"
    /**
     * The two chapter headings, in order. They label the EPUB navigation points, the FB2 sections,
     * the MOBI h1 elements and the first line of each PDF page.
     */
    val CHAPTERS = listOf("Chapter One", "Chapter Two")
    /**
     * Twelve copies follow each chapter's first paragraph. They pad the chapter with text that
     * holds neither search word.
     */
    private const val FILLER = "The quiet river ran past the old mill and the wide fields beyond it."
    /** A 1x1 PNG, the epub's cover image. */
    val PNG: ByteArray = Base64.decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
        Base64.DEFAULT
    )

    /** Each chapter's paragraphs: the boats in the harbour first, then filler. */
    fun paragraphs(chapter: Int): List<String> =
        listOf("Morning came and the boats ${chapter + 1} left the harbour early.") + List(12) { FILLER }

    /**
     * Builds the EPUB as a zip: the mimetype entry first, then the container pointing at
     * OEBPS/content.opf, the package, the NCX, the cover and one XHTML file per chapter.
     */
    fun epub(dir: File): File {
        val f = File(dir, "tales.epub")
        ZipOutputStream(f.outputStream()).use { z ->
            val mimetype = "application/epub+zip".toByteArray()
            // ZipOutputStream accepts a STORED entry only when its size and CRC-32 are set before
            // writing, hence the computed crc for this uncompressed first entry.
            z.putNextEntry(ZipEntry("mimetype").apply {
                method = ZipEntry.STORED; size = mimetype.size.toLong(); crc = CRC32().apply { update(mimetype) }.value
            })
            z.write(mimetype)
            // put uses the stream's default DEFLATED method, so the other entries need no size or
            // CRC.
            fun put(name: String, data: ByteArray) { z.putNextEntry(ZipEntry(name)); z.write(data) }
            put("META-INF/container.xml", """<?xml version="1.0"?>
<container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles>
<rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""".toByteArray())
            // The meta cover entry names the manifest's cover item, and the spine orders c1 before
            // c2.
            put("OEBPS/content.opf", """<?xml version="1.0" encoding="UTF-8"?>
<package xmlns="http://www.idpf.org/2007/opf" version="2.0" unique-identifier="id">
<metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>$TITLE</dc:title><dc:creator>$AUTHOR</dc:creator>
<dc:identifier id="id">tales</dc:identifier><meta name="cover" content="cover"/></metadata>
<manifest><item id="ncx" href="toc.ncx" media-type="application/x-dtbncx+xml"/>
<item id="cover" href="images/cover.png" media-type="image/png"/>
<item id="c1" href="text/ch1.xhtml" media-type="application/xhtml+xml"/>
<item id="c2" href="text/ch2.xhtml" media-type="application/xhtml+xml"/></manifest>
<spine toc="ncx"><itemref idref="c1"/><itemref idref="c2"/></spine></package>""".toByteArray())
            // The second navPoint targets ch2.xhtml#top, a fragment matching the h1 id in each
            // chapter file, so only one TOC reference carries an anchor.
            put("OEBPS/toc.ncx", """<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE ncx PUBLIC "-//NISO//DTD ncx 2005-1//EN" "http://www.daisy.org/z3986/2005/ncx-2005-1.dtd">
<ncx xmlns="http://www.daisy.org/z3986/2005/ncx/" version="2005-1"><navMap>
<navPoint id="n1"><navLabel><text>${CHAPTERS[0]}</text></navLabel><content src="text/ch1.xhtml"/></navPoint>
<navPoint id="n2"><navLabel><text>${CHAPTERS[1]}</text></navLabel><content src="text/ch2.xhtml#top"/></navPoint>
</navMap></ncx>""".toByteArray())
            put("OEBPS/images/cover.png", PNG)
            // c = 0 and 1 give ch1 and ch2. Each paragraph becomes a p element ending in &nbsp;
            // and a newline.
            for (c in 0..1) put("OEBPS/text/ch${c + 1}.xhtml", ("""<?xml version="1.0" encoding="UTF-8"?>
<html xmlns="http://www.w3.org/1999/xhtml"><head><title>x</title><style>p{margin:0}</style></head><body>
<h1 id="top">${CHAPTERS[c]}</h1>""" + paragraphs(c).joinToString("") { "<p>$it&nbsp;</p>\n" } + "</body></html>").toByteArray())
        }
        return f
    }

    /**
     * The author is split into first and last name, and each chapter is a section titled with its
     * heading. The body title is Tales, not TITLE.
     */
    fun fb2(dir: File): File {
        val f = File(dir, "tales.fb2")
        f.writeText("""<?xml version="1.0" encoding="UTF-8"?>
<FictionBook xmlns="http://www.gribuser.ru/xml/fictionbook/2.0" xmlns:l="http://www.w3.org/1999/xlink">
<description><title-info><author><first-name>Ann</first-name><last-name>Writer</last-name></author>
<book-title>$TITLE</book-title></title-info></description><body><title><p>Tales</p></title>""" +
            (0..1).joinToString("") { c ->
                "<section><title><p>${CHAPTERS[c]}</p></title>" + paragraphs(c).joinToString("") { "<p>$it</p>\n" } + "</section>"
            } + "</body></FictionBook>")
        return f
    }

    /** A MOBI: PalmDB, record 0 (PalmDOC + MOBI + EXTH headers), PalmDOC-compressed text records. */
    fun mobi(dir: File): File {
        // The text is one HTML string with an mbp:pagebreak between the chapters. At about two
        // thousand ASCII bytes, it fits in a single 4096-byte record.
        val html = "<html><body>" + (0..1).joinToString("<mbp:pagebreak/>") { c ->
            "<h1>${CHAPTERS[c]}</h1>" + paragraphs(c).joinToString("") { "<p>$it</p>" }
        } + "</body></html>"
        val text = html.toByteArray(Charsets.US_ASCII) // plain ASCII bytes are PalmDOC literals
        val records = mutableListOf<ByteArray>()
        val r0 = ByteArrayOutputStream()
        // These are big-endian writers. u16 writes the low two bytes of v, high byte first, and
        // u32 writes two u16 halves; ByteArrayOutputStream.write(Int) keeps only the low byte.
        fun ByteArrayOutputStream.u16(v: Int) { write(v shr 8); write(v) }
        fun ByteArrayOutputStream.u32(v: Int) { u16(v shr 16); u16(v) }
        val exth = ByteArrayOutputStream().apply {
            val author = AUTHOR.toByteArray(); val title = TITLE.toByteArray()
            // The length counts the 12-byte EXTH header, two 8-byte record headers and both
            // strings: 12 + 16 + 10 + 17 = 55. The record count of 2 follows.
            write("EXTH".toByteArray()); u32(12 + 16 + author.size + title.size); u32(2)
            // Each record is a type, a length that includes its own 8 header bytes, and the data.
            // Type 100 carries the author and 503 the title.
            u32(100); u32(8 + author.size); write(author)
            u32(503); u32(8 + title.size); write(title)
            // Pads to a multiple of four: 55 bytes become 56, while the length field keeps 55.
            while (size() % 4 != 0) write(0)
        }.toByteArray()
        // Each text record holds at most 4096 bytes.
        val chunks = text.toList().chunked(4096).map { it.toByteArray() }
        // Writes the 16-byte PalmDOC header: compression 2, a zero, the full text length, the
        // record count, the record size and two zero fields.
        r0.u16(2); r0.u16(0); r0.u32(text.size); r0.u16(chunks.size); r0.u16(4096); r0.u16(0); r0.u16(0)
        // The MOBI header is 232 bytes and starts with its identifier; every byte that put32
        // doesn't set stays zero.
        val mobi = ByteArray(232)
        "MOBI".toByteArray().copyInto(mobi)
        // put32 takes offsets counted from the start of record 0, so it subtracts the 16 PalmDOC
        // bytes. For example, put32(20, 232) writes the header length big-endian into mobi[4..7].
        fun put32(at: Int, v: Int) { for (i in 0..3) mobi[at - 16 + i] = (v shr (24 - 8 * i)).toByte() }
        put32(20, 232); put32(24, 2); put32(28, 65001)
        // The full name follows the MOBI header and the EXTH block: 16 + 232 + 56 = 304 bytes into
        // record 0.
        val nameOffset = 16 + 232 + exth.size
        put32(84, nameOffset); put32(88, TITLE.length); put32(108, -1); put32(128, 0x40)
        // Record 0 ends with the title bytes and two zero bytes.
        r0.write(mobi); r0.write(exth); r0.write(TITLE.toByteArray()); r0.write(ByteArray(2))
        records += r0.toByteArray()
        records += chunks
        val out = ByteArrayOutputStream()
        out.write("The_Harbour_Tales".toByteArray().copyOf(32))
        // The PalmDB header is a 32-byte zero-padded name, 28 zero bytes, BOOKMOBI as type and
        // creator, 8 zero bytes and the record count, 78 bytes in all.
        out.write(ByteArray(28)); out.write("BOOKMOBI".toByteArray()); out.write(ByteArray(8)); out.u16(records.size)
        // Records start after the header, one 8-byte entry per record and a 2-byte gap. With two
        // records, the first starts at 78 + 16 + 2 = 96.
        var offset = 78 + 8 * records.size + 2
        // Each entry is the record's offset followed by its index in four bytes. The offset then
        // grows by that record's size.
        records.forEachIndexed { i, r -> out.u32(offset); out.u32(i); offset += r.size }
        out.write(ByteArray(2))
        // Record bytes are written in the same order as their entries, so the offsets line up.
        records.forEach { out.write(it) }
        return File(dir, "tales.mobi").apply { writeBytes(out.toByteArray()) }
    }

    /** A two-page PDF: one chapter's first paragraph and a few lines of filler on each page. */
    fun pdf(dir: File): File {
        val f = File(dir, "tales.pdf")
        PDDocument().use { doc ->
            doc.documentInformation.title = TITLE
            doc.documentInformation.author = AUTHOR
            for (c in 0..1) {
                // The pages are A5. Text starts 40 points from the left edge and 60 below the top.
                val page = PDPage(PDRectangle.A5)
                doc.addPage(page)
                PDPageContentStream(doc, page).use { cs ->
                    cs.beginText()
                    cs.setFont(PDType1Font.HELVETICA, 10f)
                    cs.newLineAtOffset(40f, page.mediaBox.height - 60f)
                    for (line in listOf(CHAPTERS[c]) + paragraphs(c).take(4)) {
                        cs.showText(line)
                        cs.newLineAtOffset(0f, -14f)
                    }
                    cs.endText()
                }
            }
            // use closes the document after the save.
            doc.save(f)
        }
        return f
    }
}
