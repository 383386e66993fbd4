/*
 * Works through the All collections screen reached from the Library tab. The two seeded
 * collections lead the list and new ones are added after them. Each change is checked both in the
 * shown rows and in storedCollections, the repository's copy. Creating or renaming is refused for
 * an empty name or one already taken, and each refusal gives the toast in exists. The last test
 * checks an empty collection's row, its image width, and that the edit sheet comes back after the
 * phone is turned.
 */
package com.elrino.bookreader.ui.main

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.ui.main.adapter.ListCollectionAdapter
import com.elrino.bookreader.ui.main.library.AllCollectionFragment
import com.elrino.bookreader.ui.main.listbook.ListBookFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Create, rename and delete a collection; the seeded Finished and Want to read stay. */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    private val s = MainScreens()
    /**
     * This is the toast text shared by all three refusals.
     */
    private val exists = "A collection with this name already exists"

    private fun openAllCollections() {
        s.openHome()
        s.switchTab(R.id.libraryFragment)
        s.click(R.id.txtSeeAllCollection)
        assertTrue(s.shown() is AllCollectionFragment)
        // The seeded two must be listed before anything is tapped.
        s.until { s.rows(R.id.rcvCollection).size >= 2 }
    }

    @Test
    fun createRenameAndDeleteACollection() {
        openAllCollections()
        s.tap("New collection")
        s.typeAndTap("Classics", "Save")
        // The new collection is added after the seeded ones, both on screen and in storage.
        s.until { s.rows(R.id.rcvCollection) == listOf("Finished", "Want to read", "Classics") }
        assertEquals(listOf("Finished", "Want to read", "Classics"), s.storedCollections())

        s.tap("Classics")
        assertTrue(s.shown() is ListBookFragment)
        s.click(R.id.imgEdit)
        s.tap("Rename")
        s.typeAndTap("Old classics", "Save")
        s.until { "Old classics" in s.host.visibleText() }
        assertEquals(listOf("Finished", "Want to read", "Old classics"), s.storedCollections())

        s.click(R.id.imgEdit)
        s.tap("Delete collection")
        s.tap("Delete")
        // Deleting a collection returns to the All collections screen.
        s.until { s.shown() is AllCollectionFragment && s.rows(R.id.rcvCollection).size == 2 }
        assertEquals(listOf("Finished", "Want to read"), s.rows(R.id.rcvCollection))
        assertEquals(listOf("Finished", "Want to read"), s.storedCollections())
    }

    @Test
    fun emptyAndTakenNamesAreRefused() {
        s.collection("Poetry")
        openAllCollections()
        s.until { s.rows(R.id.rcvCollection).size == 3 }
        s.tap("New collection")
        // An empty name keeps the dialog open and stores nothing.
        s.typeAndTap("", "Save")
        s.host.run(500)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("Finished", "Want to read", "Poetry"), s.storedCollections())
        // The still-open dialog is tried with a seeded name, which is refused too.
        s.typeAndTap("Want to read", "Save")
        assertEquals(exists, ShadowToast.getTextOfLatestToast())
        s.tap("New collection")
        // A name taken by a user's own collection is refused as well.
        s.typeAndTap("Poetry", "Save")
        assertEquals(exists, ShadowToast.getTextOfLatestToast())
        host().run(500)
        assertEquals(listOf("Finished", "Want to read", "Poetry"), s.storedCollections())

        // Drama is added straight through MainScreens, so renaming Poetry to it must be refused.
        s.collection("Drama")
        s.tap("Poetry")
        s.click(R.id.imgEdit)
        s.tap("Rename")
        s.typeAndTap("Drama", "Save")
        // A count of 3 proves the rename gave its own third refusal and did not just leave an
        // earlier toast.
        s.until { ShadowToast.getTextOfLatestToast() == exists && ShadowToast.shownToastCount() == 3 }
        assertEquals("Poetry", s.main.findViewById<android.widget.TextView>(R.id.txtTitle).text)
        assertEquals(listOf("Finished", "Want to read", "Poetry", "Drama"), s.storedCollections())
    }

    @Test
    fun anEmptyCollectionCountsNoBooksAndItsEditSheetOutlivesTurningThePhone() {
        s.collection("Poetry")
        openAllCollections()
        s.until { s.rows(R.id.rcvCollection).size == 3 }
        // An empty collection's row counts 0 book.
        assertEquals("Poetry / Your own collection / 0 book", s.rows(R.id.rcvCollection, all = true)[2])
        // Without ratios given, the images stay within the screen.
        val list = s.shown()!!.requireView().findViewById<RecyclerView>(R.id.rcvCollection)
        // setImageRatio is called with no ratios given. Row 2 (Poetry) is then bound, and its
        // image must be no wider than the screen.
        val adapter = (list.adapter as ListCollectionAdapter).apply { setImageRatio() }
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 2) }
        assertTrue(row.binding.imgCollection.layoutParams.width <= Resources.getSystem().displayMetrics.widthPixels)

        s.tap("Poetry")
        s.click(R.id.imgEdit)
        s.until { "Rename" in s.host.visibleText() }
        // Turning the phone recreates the activity, and the sheet with Rename must be shown again.
        s.host.rotate()
        s.until { "Rename" in s.host.visibleText() }
        s.host.close()
    }

    private fun host() = s.host
}
