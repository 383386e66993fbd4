package com.elrino.bookreader.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.elrino.bookreader.AppHost
import com.elrino.bookreader.R
import com.elrino.bookreader.data.DataRepositorySource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.MainViewModel
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.utils.FileUtils
import com.example.bookreader.TestBooks
import com.example.bookreader.widgets.FBReaderView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.geometerplus.zlibrary.text.view.ZLTextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The app as a person uses it for reading: books in the phone's Download folder, put into the
 * library through the app's repository; the reader driven by taps, touches and its buttons.
 */
class Reading {
    val host = AppHost()
    val prefs = SharedPreferenceHelper(host.app.getSharedPreferences("Book_Reader", Context.MODE_PRIVATE))
    /** The phone's shared storage (it has one; Robolectric starts without). */
    val download = File(ShadowEnvironment.addExternalDir("emulated/0"), "Download").apply { mkdirs() }

    val main get() = host.front as MainActivity
    val reader get() = host.front as ReaderActivity
    val view: FBReaderView get() = reader.binding.readerView
    val repo: DataRepositorySource get() = ViewModelProvider(main)[MainViewModel::class.java].dataRepository

    fun book(ext: String): File = when (ext) {
        "epub" -> TestBooks.epub(download)
        "fb2" -> TestBooks.fb2(download)
        "mobi" -> TestBooks.mobi(download)
        else -> TestBooks.pdf(download.also { PDFBoxResourceLoader.init(host.app) }) // the writer's fonts
    }

    /** A book of this format whose title is [title] (as long as TestBooks.TITLE; not for epub, whose text is zipped). */
    fun book(ext: String, title: String): File = book(ext).apply {
        writeBytes(String(readBytes(), Charsets.ISO_8859_1).replace(TestBooks.TITLE, title).replace(TestBooks.TITLE.replace(' ', '_'), title.replace(' ', '_')).toByteArray(Charsets.ISO_8859_1))
    }

    /** A later run of the app: straight to Home. */
    fun startApp(): MainActivity {
        prefs.isFirstOpenApp = false
        prefs.isShowLanguageFirstOpen = false
        host.launchFromIcon()
        host.run(3000)
        return main
    }

    /** Puts a book file into the library as the app's downloads do. */
    fun add(file: File): BookEntity {
        host.run(100) // the id is the time it was added
        val book = FileUtils.getBookFromUri(host.app, Uri.fromFile(file).toString())
        runBlocking { repo.insertBook(book) }
        return book
    }

    fun stored(book: BookEntity): BookEntity = runBlocking { repo.getBookByPath(book.path).first().single { it.bookId == book.bookId } }

    /** Lets the app run (its background work takes real time) until [done], at most 10 s. */
    fun await(done: () -> Boolean) = host.until(10_000, done)

    fun pressBack() {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) host.front.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        host.run(100)
    }

    /** Back, as the system's back button; waits until the reader has gone. */
    fun back() {
        val was = host.front
        pressBack()
        await { host.front !== was }
    }

    fun tab(id: Int) {
        main.binding.bottomAppBar.selectedItemId = id
        host.run(1000)
    }

    /** Library tab, then a tap on the n-th book of that title; the reader's tips are tapped away. */
    fun openFromLibrary(n: Int = 0, title: String = TestBooks.TITLE): ReaderActivity {
        tab(R.id.libraryFragment)
        tapShown(title, n)
        return opened()
    }

    /** Taps the n-th shown view with this text (its clickable holder), as a person does. */
    fun tapShown(text: String, n: Int = 0) {
        val all = { shown(host.front.window.decorView).filter { it.text.toString() == text } }
        await { all().size > n } // lists are read in the background
        var v: View = all()[n]
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** A finger down and up on the shown text (a real touch, for views that watch touches). */
    fun touchShown(text: String) {
        val v = shown(host.front.window.decorView).first { it.text.toString() == text }
        val loc = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            host.front.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, loc[0] + v.width / 2f, loc[1] + v.height / 2f, 0))
        host.run(500)
    }

    /** The shown texts' views, in screen order. */
    fun shown(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        v is TextView -> listOf(v)
        else -> emptyList()
    }

    /** Waits for the reader to show the book; the tips are tapped away. */
    fun opened(): ReaderActivity {
        await { (host.front as? ReaderActivity)?.binding?.readerView?.book != null }
        host.run(500)
        tapTips()
        return reader
    }

    fun tapTips() {
        if ("Tips" in host.visibleText()) host.tap("Tips")
    }

    fun page(): Int = view.app.textView.pagePosition().Current
    fun pages(): Int = view.app.textView.pagePosition().Total

    private fun touch(action: Int, x: Float, y: Float, down: Long) {
        val loc = IntArray(2).also { view.widget.getLocationInWindow(it) }
        val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, loc[0] + x, loc[1] + y, 0)
        reader.window.decorView.dispatchTouchEvent(e)
    }

    /** A finger on the page at (fx, fy) of its size, held for holdMs. */
    fun tapPage(fx: Float, fy: Float, holdMs: Long = 0) {
        val x = view.widget.width * fx
        val y = view.widget.height * fy
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, x, y, down)
        host.run(holdMs)
        touch(MotionEvent.ACTION_UP, x, y, down)
        host.run(100)
    }

    /** A long press on the n-th character of the page's n-th line (selects its word). */
    fun pressWord(line: Int, char: Int) {
        val a = drawPage().second[line]
        val x = (a.Xs[char] + a.Xs[char + 1]) / 2
        val y = (a.Top + a.Bottom) / 2
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, x, y, down)
        host.run(ViewConfiguration.getLongPressTimeout() + 200L)
        touch(MotionEvent.ACTION_UP, x, y, down)
        host.run(100)
    }

    private fun areas(w: FBReaderView.PageWidget): List<ZLTextView.Area> =
        FBReaderView.PageWidget::class.java.getDeclaredField("areas").apply { isAccessible = true }.get(w) as List<ZLTextView.Area>

    /** A finger drags a slider from its middle to [fraction] of its length and lets go. */
    fun drag(bar: SeekBar, fraction: Float) {
        val t = SystemClock.uptimeMillis()
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        for ((a, at) in listOf(MotionEvent.ACTION_DOWN to bar.width / 2f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), a, at, bar.height / 2f, 0))
        host.run(100)
    }

    /** The page as drawn: its pixels, and where each line's characters went. */
    fun drawPage(): Pair<Bitmap, List<ZLTextView.Area>> {
        val w = view.widget
        val bitmap = Bitmap.createBitmap(w.width, w.height, Bitmap.Config.ARGB_8888)
        w.draw(Canvas(bitmap))
        return bitmap to areas(w)
    }

    /** The page bar: the counter and pages left, as shown. */
    fun counter(): List<String> = listOf(reader.binding.txtPage.text.toString(), reader.binding.txtPageLeft.text.toString())

    /** Taps a text (or a view by id) in the latest popup window; the outside intent it sent, if any. */
    fun tapInPopup(text: String): Intent? = tapInPopup { find(it, text) }

    fun tapInPopup(id: Int): Intent? = tapInPopup { it.findViewById(id) }

    private fun tapInPopup(which: (View) -> View?): Intent? {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        which(popup.contentView)!!.performClick()
        val sent = shadowOf(host.app).nextStartedActivity
        host.run(100)
        return sent
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
