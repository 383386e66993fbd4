/*
 * Checks what a long press on a word offers in the reader. pressWord takes a character's drawn
 * position from the page's line areas and holds a touch past the long-press timeout, which selects
 * the word. tapInPopup clicks in the latest popup window and returns any activity the click
 * started, so share and translate are checked through the intents they send. Highlights and notes
 * are checked in view.book.info.bookmarks and in the Notes tab of the contents panel, including
 * jumping to a note and deleting it.
 */
package com.elrino.bookreader.reader

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import com.elrino.bookreader.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import com.example.bookreader.R as ModuleR

/** Job 5: selected text: copy, share, translate; highlight with a colour and its removal; notes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SelectionTest {
    private val r = Reading()

    @Test
    fun selectedTextIsCopiedSharedAndTranslated() {
        r.startApp()
        r.add(r.book("epub"))
        r.openFromLibrary()
        r.pressWord(1, 2)
        r.tapInPopup("Copy")
        val clip = r.host.app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("Morning", clip) // the first word under the heading
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())
        r.pressWord(1, 2)
        // The word is pressed again before each action. Each time, imvRight is tapped before Share
        // or Translate is looked for.
        r.tapInPopup(ModuleR.id.imvRight)
        val share = r.tapInPopup("Share")!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the SEND intent in EXTRA_INTENT, and its text must be the word that
        // was copied.
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(clip, send.getStringExtra(Intent.EXTRA_TEXT))
        r.pressWord(1, 2)
        r.tapInPopup(ModuleR.id.imvRight)
        // No activity handles PROCESS_TEXT yet, so the result is a VIEW of the web translator with
        // source auto, target en and the word.
        val web = r.tapInPopup("Translate")!! // no translate app: the web translator
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://translate.google.com/#auto/en/Morning", web.dataString)
        // with the translate app on the phone, the text goes to it
        val translate = ComponentName("com.google.android.apps.translate", "com.google.android.apps.translate.TranslateActivity")
        // Registering an activity with a text/plain PROCESS_TEXT filter lets the same tap resolve
        // to that activity.
        shadowOf(r.host.app.packageManager).apply {
            addActivityIfNotPresent(translate)
            addIntentFilterForActivity(translate, IntentFilter(Intent.ACTION_PROCESS_TEXT).apply { addDataType("text/plain") })
        }
        r.pressWord(1, 2)
        r.tapInPopup(ModuleR.id.imvRight)
        val app = r.tapInPopup("Translate")!!
        assertEquals(translate, app.component)
        assertEquals(Intent.ACTION_PROCESS_TEXT, app.action)
        assertEquals("Morning", app.getStringExtra(Intent.EXTRA_PROCESS_TEXT))
    }

    @Test
    fun highlightsAndNotesAreMadeListedJumpedToAndDeleted() {
        r.startApp()
        r.add(r.book("epub"))
        r.openFromLibrary()
        val ui = r.reader.binding
        r.pressWord(1, 2)
        r.tapInPopup("Highlight")
        r.tapInPopup(ModuleR.id.colorGreen)
        // Picking a colour after Highlight must make exactly one bookmark, carrying that colour's
        // value.
        assertEquals(listOf(0xFFCAEB82.toInt()), r.view.book.info.bookmarks.map { it.color })
        r.tapInPopup(ModuleR.id.imvTrash) // and gone again
        assertEquals(0, r.view.book.info.bookmarks.size)

        r.pressWord(2, 1)
        r.tapInPopup("Note")
        assertTrue("Add note" in r.host.visibleText()) // the note's text is asked for
        (ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtInput)).setText("remember this")
        r.host.tap("Save")
        r.host.run(500)
        val note = r.view.book.info.bookmarks.single()
        assertEquals("remember this", note.name)
        // the Notes tab lists it; a tap there jumps to it, and the bookmark box follows
        r.tapPage(0.9f, 0.5f)
        ui.cbxBookmarks.performClick()
        ui.btnContents.performClick()
        r.host.run(500)
        // The tab label is matched with its surrounding spaces.
        r.host.tap("    Notes    ")
        r.host.run(500)
        // The notes list is read in the background, so the test waits until both the quoted text
        // and the note appear.
        r.await { r.host.visibleText().containsAll(listOf(note.text, "remember this")) }
        r.host.tap(note.text)
        r.host.run(500)
        assertEquals(View.GONE, ui.frameMore.visibility)
        assertEquals(1, r.page())
        assertFalse(ui.cbxBookmarks.isChecked)
        // deleted from the tab
        ui.btnContents.performClick()
        r.host.run(500)
        // The delete icon sits in the same row as the note's text, so it is found through that
        // text view's parent, and the deletion is then confirmed.
        r.shown(ui.frameMore).first { it.text == note.text }.let { (it.parent as View).findViewById<View>(R.id.imgDelete) }.performClick()
        r.host.run(100)
        r.host.tap("Delete")
        r.await { "Nothing here yet" in r.host.visibleText() } // the list is read again in the background
        assertEquals(0, r.view.book.info.bookmarks.size)
    }

    @Test
    fun aPdfNoteIsFoundByItsPage() {
        r.startApp()
        r.add(r.book("pdf"))
        r.openFromLibrary()
        // The pdf is turned to page 2 before the note is made. It is then turned back to page 1,
        // so the jump from the Notes tab has to land on page 2.
        r.tapPage(0.9f, 0.5f)
        r.pressWord(0, 0) // the page's first word
        r.tapInPopup("Note")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtInput).setText("page two")
        r.host.tap("Save")
        r.host.run(300)
        assertEquals("Chapter", r.view.book.info.bookmarks.single().text)
        r.tapPage(0.1f, 0.5f)
        r.reader.binding.btnContents.performClick()
        r.host.run(500)
        r.host.tap("    Notes    ")
        r.await { "page two" in r.host.visibleText() }
        r.host.tap("page two")
        r.host.run(300)
        assertEquals(2, r.page())
    }
}
