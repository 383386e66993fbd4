/*
 * Drives the reader module under Robolectric against the four files TestBooks writes into a
 * temporary folder. Helpers open a book the way the app's activity does, send synthetic touch
 * events to the page widget, advance the main looper's clock and locate drawn characters. Recorder
 * logs listener callbacks as strings, and each test takes and compares them in order. The tests
 * cover Storage loading, reading and covers, page turning, navigation and search, selection popups
 * with notes and highlights kept through saved info, settings kept across opens, and the resource
 * ids pinned in public.xml.
 */
package com.example.bookreader.widgets

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.example.bookreader.R
import com.example.bookreader.TestBooks
import com.example.bookreader.app.Storage
import com.example.bookreader.interfaces.SearchListener
import org.geometerplus.zlibrary.core.view.ZLViewEnums
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The reader module on books the test writes: Storage, FBReaderView and its popups, as a user drives them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderModuleTest {
    /**
     * Each test gets a fresh temporary folder. Every book and the broken epub are written there.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Records the Listener and SearchListener calls, as ReaderActivity receives them. */
    class Recorder : FBReaderView.Listener, SearchListener {
        // Holds callback names in the order they arrive. take() returns them and empties the list,
        // so each assertion sees only what happened since the previous take.
        private val calls = mutableListOf<String>()
        // Holds the bookmark passed to the last onActionNote call.
        var note: Storage.Bookmark? = null
        // TTS status, dialog dismissal, search close and messages are not recorded.
        override fun ttsStatus(isPlaying: Boolean) {}
        // Logs the PageIndex name, so page turns read as scroll next, scroll previous or scroll
        // current.
        override fun onScrollingFinished(index: ZLViewEnums.PageIndex) { calls += "scroll $index" }
        override fun onBookmarksUpdate() { calls += "bookmarks" }
        override fun onActionShowNavigation() { calls += "navigation" }
        override fun onActionShowFullScreen() { calls += "fullscreen" }
        override fun onActionNote(bookmark: Storage.Bookmark?) { note = bookmark; calls += "note" }
        override fun onActionCopy(text: String?) { calls += "copy $text" }
        override fun onDismissDialog() {}
        override fun onActionTranslate(text: String) { calls += "translate $text" }
        override fun onSearchClose() {}
        override fun onSearchFail() { calls += "search fail" }
        override fun onMessage(msg: String?) {}
        // PDF search results and other formats' results are logged separately, as index/count.
        override fun onSearchPdf(index: Int, count: Int) { calls += "pdf $index/$count" }
        override fun onSearchOther(index: Int, count: Int) { calls += "other $index/$count" }
        fun take(): List<String> = calls.toList().also { calls.clear() }
    }

    /**
     * Writes all four books afresh. The linked map keeps the order epub, fb2, mobi, pdf, and each
     * key is the extension Storage.getExt must report.
     */
    private fun books() = linkedMapOf(
        "epub" to TestBooks.epub(tmp.root), "fb2" to TestBooks.fb2(tmp.root),
        "mobi" to TestBooks.mobi(tmp.root), "pdf" to TestBooks.pdf(tmp.root)
    )

    /**
     * Advances the paused main looper's clock by ms and runs everything then due; with 0 it runs
     * only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens a book as ReaderActivity and ReaderViewModel do, in a plain activity. */
    private fun open(file: File, r: Recorder, savedInfo: String? = null): FBReaderView {
        val storage = Storage(context)
        val book = storage.load(Uri.fromFile(file))
        // Saved info replaces the loaded RecentInfo before read, which is how a stored position
        // and bookmarks come back.
        if (savedInfo != null) book.info = Storage.RecentInfo(context, JSONObject(savedInfo))
        val fbook = storage.read(book)!!
        // The activity goes through create, start, resume and visible, with the view as its
        // content, before the book is configured and loaded.
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val view = FBReaderView(controller.get())
        controller.get().setContentView(view)
        controller.start().resume().visible()
        // config gets true only for files whose extension is pdf.
        view.config(Storage.getExt(context, Uri.fromFile(file)) == "pdf")
        view.setActivity(controller.get())
        view.setWindow(controller.get().window)
        view.listener = r
        view.setSearchListener(r)
        view.loadBook(fbook)
        // Gives loading 100 ms of clock, so posted and delayed layout work runs before the test
        // reads pages.
        idle(100)
        return view
    }

    private fun event(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down time and event time are both now, with metaState 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** A finger down at the first point, held for holdMs, moved through the others and lifted. */
    private fun touch(v: View, vararg points: Pair<Float, Float>, holdMs: Long = 0) {
        event(v, MotionEvent.ACTION_DOWN, points[0].first, points[0].second)
        // A holdMs of 1000 lets the clock pass the long-press timeout between the down event and
        // the first move.
        idle(holdMs)
        for (p in points.drop(1)) event(v, MotionEvent.ACTION_MOVE, p.first, p.second)
        // The up event lands on the last point, so a single-point touch is a tap.
        event(v, MotionEvent.ACTION_UP, points.last().first, points.last().second)
        idle()
    }

    /**
     * fx and fy are fractions of the widget's size; for example, 0.9, 0.5 is near the right edge
     * at mid-height.
     */
    private fun tap(view: FBReaderView, fx: Float, fy: Float) =
        touch(view.widget, view.widget.width * fx to view.widget.height * fy)

    /** Draws the screen (what lays out the page's lines for touches). */
    private fun draw(view: FBReaderView) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /** Where the n-th char of the page's line is drawn. */
    private fun at(view: FBReaderView, line: Int, char: Int): Pair<Float, Float> {
        // Drawing first fills widget.areas for the current page.
        draw(view)
        val a = view.widget.areas[line]
        // Xs holds character boundaries, so Xs[char] and Xs[char + 1] bound the character. The
        // point is its centre: Xs 10 and 20 with Top 100 and Bottom 120 give (15, 110).
        return (a.Xs[char] + a.Xs[char + 1]) / 2 to (a.Top + a.Bottom) / 2
    }

    /**
     * Returns the most recent PopupWindow the application's shadow recorded, whichever view showed
     * it.
     */
    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /**
     * Collects, depth-first, every view with the id, starting with v itself. findViewById would
     * return only the first, and this helper is used where several swatches share R.id.color.
     */
    private fun views(v: View, id: Int): List<View> = if (v.id == id) listOf(v)
    else if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), id) } else emptyList()

    @Test
    fun storageReadsMetadataTextAndCoversOfTheFourFormats() {
        val storage = Storage(context)
        // Each format goes in turn through load, read and createCover.
        for ((ext, file) in books()) {
            val book = storage.load(Uri.fromFile(file))
            assertEquals(ext, TestBooks.TITLE, book.info.title)
            assertEquals(ext, TestBooks.AUTHOR, book.info.authors)
            assertEquals(ext, Storage.getExt(file))
            val fbook = storage.read(book)!!
            // read must keep the very RecentInfo object that load produced.
            assertSame(book.info, fbook.info)
            // Expects two case-insensitive matches across all paragraphs, one per chapter.
            assertEquals(ext, 2, Regex("harbour", RegexOption.IGNORE_CASE).findAll(fbook.model.Paragraphs.joinToString("\n")).count())
            // The PDF's TOC is not checked; its model must hold two paragraphs for its two pages.
            if (ext == "pdf") assertEquals(2, fbook.model.Paragraphs.size)
            else assertEquals(ext, TestBooks.CHAPTERS, fbook.model.TOCTree.subtrees().map { it.text })
            val cover = Storage.coverFile(context, book)
            // A second load of the same file must give the same cover path.
            assertEquals(cover, Storage.coverFile(context, storage.load(Uri.fromFile(file))))
            storage.createCover(fbook, cover)
            assertTrue(ext, cover.length() > 0)
            // The EPUB's cover is the 1x1 PNG, so the decoded width is 1.
            if (ext == "epub") assertEquals(1, BitmapFactory.decodeFile(cover.path).width) // its own image
            fbook.close()
        }
        // The file is not a zip. load still yields info, with the title taken from the file name
        // without its extension and no authors, while read returns null.
        val broken = File(tmp.root, "Broken Book.epub").apply { writeText("not a zip") }
        val book = storage.load(Uri.fromFile(broken))
        assertEquals("Broken Book", book.info.title)
        assertNull(book.info.authors)
        assertNull(storage.read(book))
        val cover = Storage.coverFile(context, book)
        // With no book, the cover is expected at a width of 400.
        storage.createCover(null, cover) // generated from cover_generate
        assertEquals(400, BitmapFactory.decodeFile(cover.path).width)
    }

    @Test
    fun readerViewOpensEachFormatTurnsPagesJumpsAndSearches() {
        for ((ext, file) in books()) {
            val r = Recorder()
            val view = open(file, r)
            val tv = view.app.textView
            // Pages count from 1, and every format must lay out at least two.
            val total = tv.pagePosition().Total
            assertTrue("$ext pages: $total", total >= 2)
            assertEquals(1, tv.pagePosition().Current)
            // A tap near the right edge at mid-height turns forward.
            tap(view, 0.9f, 0.5f)
            assertEquals(ext, 2, tv.pagePosition().Current)
            // Moving right from x 60 to 260 at y 200 turns back to page 1.
            touch(view.widget, 60f to 200f, 120f to 200f, 260f to 200f) // swipe to the right: back
            assertEquals(ext, 1, tv.pagePosition().Current)
            assertEquals(ext, listOf("scroll next", "scroll previous"), r.take())
            // A centre tap, then a tap near the bottom, must log fullscreen, then navigation.
            tap(view, 0.5f, 0.4f)
            tap(view, 0.5f, 0.9f)
            assertEquals(listOf("fullscreen", "navigation"), r.take())
            // gotoPage and gotoHome each log one scroll current.
            tv.gotoPage(total)
            assertEquals(total, tv.pagePosition().Current)
            tv.gotoHome()
            assertEquals(listOf("scroll current", "scroll current"), r.take())
            // The PDF's TOC isn't read, so only the other formats get the chapter jumps.
            if (ext != "pdf") {
                val toc = view.app.Model.TOCTree.subtrees()
                view.gotoPosition(toc[1].reference)
                // For EPUB, the second reference carries the #top fragment. In every format, the
                // jump must make Chapter Two current on a page past 1.
                assertEquals(TestBooks.CHAPTERS[1], view.app.currentTOCElement.text)
                assertTrue(tv.pagePosition().Current > 1)
                view.gotoPosition(toc[0].reference)
                assertEquals(TestBooks.CHAPTERS[0], view.app.currentTOCElement.text)
                assertEquals(List(2) { "scroll current" }, r.take())
                tv.gotoHome()
                // Returns to page 1 and clears the log before searching.
                r.take()
            }
            val report = if (ext == "pdf") "pdf" else "other"
            view.app.runAction("search", "harbour")
            // search must jump to the first of two hits, logging scroll current, then 1/2.
            assertEquals(ext, listOf("scroll current", "$report 1/2"), r.take())
            val first = tv.pagePosition().Current
            view.app.runAction("findNext")
            assertEquals(ext, listOf("scroll current", "$report 2/2"), r.take())
            // The second hit must be on a later page, and findPrevious must return exactly to the
            // first hit's page.
            assertTrue(ext, tv.pagePosition().Current > first)
            view.app.runAction("findPrevious")
            assertEquals(listOf("scroll current", "$report 1/2"), r.take())
            assertEquals(first, tv.pagePosition().Current)
            // Results are cleared first. A word with no hits must log only search fail, with no
            // scroll.
            view.app.runAction("clearFindResults")
            view.app.runAction("search", "zebra")
            assertEquals(listOf("search fail"), r.take())
            // The page must still draw areas after all the jumps, and closeBook runs before the
            // next format.
            draw(view)
            assertTrue(ext, view.widget.areas.isNotEmpty())
            view.closeBook()
        }
    }

    @Test
    fun notesAndHighlightsFromASelectionAreKeptThroughRecentInfo() {
        val file = TestBooks.epub(tmp.root)
        val r = Recorder()
        val view = open(file, r)
        // Moves to page 2 and discards the page-turn log.
        view.app.textView.gotoPage(2)
        r.take()
        // long press on a word, then Note: the note is in the book's list before onActionNote
        touch(view.widget, at(view, 1, 2), holdMs = 1000)
        val popup = latestPopup() as SubSelectionPopup
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<TextView>(R.id.txtNote).performClick()
        val note = r.note!!
        // bookmarks comes before note, so the note must already be in book.info.bookmarks when the
        // listener receives it.
        assertEquals(listOf("bookmarks", "note"), r.take())
        assertTrue(view.book.info.bookmarks.contains(note))
        assertTrue(note.text.isNotBlank())
        // After the rename, bookmarksUpdate must log bookmarks again, and dismissAll closes the
        // popup.
        note.name = "remember"
        view.bookmarksUpdate()
        view.dismissAll()
        assertEquals(listOf("bookmarks"), r.take())
        // another word: Highlight, then a colour; copy reaches the listener too
        touch(view.widget, at(view, 3, 1), holdMs = 1000)
        popup.contentView.findViewById<TextView>(R.id.txtHighlight).performClick()
        // Highlight must show the colour row. Green then sets 0xFFCAEB82 on the newest bookmark,
        // which is the second.
        assertEquals(View.VISIBLE, popup.contentView.findViewById<ConstraintLayout>(R.id.layoutColor).visibility)
        popup.contentView.findViewById<View>(R.id.colorGreen).performClick()
        val highlight = view.book.info.bookmarks.last()
        assertEquals(0xFFCAEB82.toInt(), highlight.color)
        assertEquals(2, view.book.info.bookmarks.size)
        view.dismissAll()
        // Copy must send the selected text to onActionCopy and hide the popup.
        touch(view.widget, at(view, 5, 1), holdMs = 1000)
        popup.contentView.findViewById<TextView>(R.id.txtCopy).performClick()
        assertTrue(r.take().last().startsWith("copy "))
        assertTrue(!popup.isShowing)
        // tapping the highlight shows its BookmarkPopup; a swatch there recolours it
        touch(view.widget, at(view, 3, 1))
        val bmPopup = latestPopup()
        assertNotSame(popup, bmPopup)
        assertTrue(bmPopup.isShowing)
        // Clicks the third swatch through the parent of its R.id.color view. The highlight must
        // take COLORS[2], and the log must hold bookmarks.
        views(bmPopup.contentView, R.id.color)[2].let { it.parent as View }.performClick()
        assertEquals(BookmarkPopup.COLORS[2], highlight.color)
        assertTrue(r.take().contains("bookmarks"))
        view.dismissAll()
        // saved as ReaderActivity saves it, reopened as ReaderViewModel opens it
        val info = view.book.info
        // Copies the position into info before saving, then passes the JSON string to open as
        // saved info.
        info.position = view.position
        val json = info.save(context).toString()
        view.closeBook()
        val again = open(file, Recorder(), json)
        // The reopened view must start on page 2 with both bookmarks in order: the note named
        // remember with colour 0, and the highlight unnamed with COLORS[2].
        assertEquals(2, again.app.textView.pagePosition().Current)
        val kept = again.book.info.bookmarks
        assertEquals(listOf(note.text, highlight.text), kept.map { it.text })
        assertEquals(listOf("remember", null), kept.map { it.name })
        assertEquals(listOf(0, BookmarkPopup.COLORS[2]), kept.map { it.color })
        // The note must keep its start, end and page through the save.
        assertEquals(note.start, kept[0].start)
        assertEquals(note.end, kept[0].end)
        assertEquals(note.currentPage, kept[0].currentPage)
        // a tap on the reopened note shows its popup again
        touch(again.widget, at(again, 1, 2))
        assertTrue(latestPopup().isShowing)
    }

    @Test
    fun settingsAreKeptAcrossOpens() {
        val file = TestBooks.fb2(tmp.root)
        val view = open(file, Recorder())
        val pages = view.app.textView.pagePosition().Total
        // theme_night must land in default preferences under theme, which is checked after
        // reopening.
        view.saveColorConfig("theme_night")
        view.reset()
        // Doubling the font size must lay out more pages than before.
        val size = view.getFontSizeFB() * 2
        view.setFontSizeFB(size)
        assertTrue(view.app.textView.pagePosition().Total > pages)
        view.setFontFB("serif")
        // Passing false here must read back as getStatusHorizontal false after reopening.
        view.setScrollOrientation(false)
        // Brightness 30 must become 0.3 in the window's attributes.
        view.widget.screenBrightness = 30
        assertEquals(0.3f, (view.context as Activity).window.attributes.screenBrightness, 0.001f)
        view.closeBook()
        // A second open of the same file must restore the size, font, orientation and brightness.
        val again = open(file, Recorder())
        assertEquals("theme_night", PreferenceManager.getDefaultSharedPreferences(context).getString("theme", ""))
        assertEquals(size, again.getFontSizeFB())
        assertEquals("serif", again.getFontFB())
        assertEquals(false, again.getStatusHorizontal())
        assertEquals(30, again.widget.screenBrightness)
        assertEquals(0.3f, (again.context as Activity).window.attributes.screenBrightness, 0.001f)
        tap(again, 0.5f, 0.9f) // vertical pages: the bottom third turns forward
        assertEquals(2, again.app.textView.pagePosition().Current)
    }

    @Test
    fun pinnedIdsResolveToTheModulesResources() {
        val res = context.resources
        // Each pin yields type, name and hex id from public.xml, a path read relative to the
        // working directory.
        val pins = Regex("""<public type="(\w+)" name="(\w+)" id="0x(\w+)"""")
            .findAll(File("src/main/res/values/public.xml").readText()).toList()
        // Requires more than 30 matches before checking each one.
        assertTrue(pins.size > 30)
        for (m in pins) {
            val (type, name, hex) = m.destructured
            // Parsed through Long, so a hex id with the top bit set still becomes its 32-bit Int.
            val id = hex.toLong(16).toInt()
            // The generated R inner class for the type must hold the pinned value, and the
            // resources must map that id back to the same type and name.
            assertEquals(id, Class.forName("com.example.bookreader.R\$$type").getField(name).getInt(null))
            assertEquals("$type/$name", res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id))
            if (type == "drawable") assertNotNull(name, ContextCompat.getDrawable(context, id))
        }
        // Inflating the selection popup, the bm_color swatch and cover_generate checks that these
        // layouts hold the ids and view classes the popups use.
        val popup = View.inflate(context, R.layout.popup_selection, null)
        assertEquals("Copy", popup.findViewById<TextView>(R.id.txtCopy).text.toString())
        assertTrue(popup.findViewById<View>(R.id.layoutColor) is ConstraintLayout)
        val swatch = View.inflate(context, R.layout.bm_color, null)
        assertNotNull(swatch.findViewById(R.id.color))
        assertNotNull(swatch.findViewById(R.id.checkbox))
        assertTrue(View.inflate(context, R.layout.cover_generate, null) is WallpaperLayout)
    }
}
