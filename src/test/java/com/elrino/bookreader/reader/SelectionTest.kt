package com.elrino.bookreader.reader

import android.content.ClipboardManager
import android.content.Intent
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
        r.tapInPopup(ModuleR.id.imvRight)
        val share = r.tapInPopup("Share")!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(clip, send.getStringExtra(Intent.EXTRA_TEXT))
        r.pressWord(1, 2)
        r.tapInPopup(ModuleR.id.imvRight)
        val web = r.tapInPopup("Translate")!! // no translate app: the web translator
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://translate.google.com/#auto/en/Morning", web.dataString)
    }
}
