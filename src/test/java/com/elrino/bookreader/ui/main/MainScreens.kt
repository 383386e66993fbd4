package com.elrino.bookreader.ui.main

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.AppHost
import com.elrino.bookreader.R
import com.elrino.bookreader.data.DataRepository
import com.elrino.bookreader.data.DataRepositorySource
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.data.local.DatabaseHelper
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.remote.RemoteDataHelper
import com.elrino.bookreader.data.remote.ServiceGenerator
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.di.AppModule
import com.elrino.bookreader.di.DatabaseModule
import com.example.bookreader.TestBooks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The main screens as a user reaches them: books put in the library through the app's own
 * repository (each a real small epub), the app started from its icon onto Home (a later run), and
 * the app's background work (database, debounce) waited for through its looper.
 */
class MainScreens {
    val host = AppHost()
    val app = host.app
    val prefs = SharedPreferenceHelper(app.getSharedPreferences("Book_Reader", Context.MODE_PRIVATE))
    private val bookDir = File(app.filesDir, "books").apply { mkdirs() }

    /** Runs [block] on the app's repository over its database file. */
    fun <T> repo(block: suspend DataRepositorySource.() -> T): T {
        val db = DatabaseModule().provideDataBase(app)
        try {
            val repo = DataRepository(
                DatabaseHelper(DatabaseModule().provideDao(db)),
                RemoteDataHelper(ServiceGenerator(), AppModule().provideNetworkConnectivity(app)),
                AppModule().provideCoroutineContext()
            )
            return runBlocking { repo.block() }
        } finally {
            db.close()
        }
    }

    fun <T> Flow<Resource<T>>.value(): T = runBlocking { last().data!! }

    /** A book in the library: an epub file and its row. */
    fun book(id: Long, name: String, author: String, progress: Int = 0, date: Long = id, finished: Boolean = false): BookEntity {
        val file = File(bookDir, "$id.epub")
        TestBooks.epub(bookDir).renameTo(file)
        return BookEntity(bookId = id, name = name, path = file.path, author = author, size = 1, date = date,
            progress = progress, isFinished = finished).also { b -> repo { insertBook(b) } }
    }

    /** A user collection holding these books. */
    fun collection(name: String, vararg books: BookEntity): Collection = repo {
        insertCollection(Collection(name))
        val c = getAllCollection().value().last()
        books.forEach { addBookToCollection(c, it).last() }
        c
    }

    /** Starts the app from its icon as on a later run and waits for Home. */
    fun openHome(): MainActivity {
        prefs.isFirstOpenApp = false
        prefs.isShowLanguageFirstOpen = false
        prefs.dayOpenApp = System.currentTimeMillis()
        host.launchFromIcon()
        until { host.front is MainActivity && shown() != null }
        host.run(1000)
        return main
    }

    val main: MainActivity get() = host.front as MainActivity

    fun shown(): Fragment? = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /** Lets app time pass until [done] holds (the database answers on its own threads). */
    fun until(done: () -> Boolean) = host.until(done = done)

    /** Waits until this text shows, then taps it. */
    fun tap(text: String) {
        until { text in host.visibleText() }
        host.tap(text)
        host.run(300)
    }

    fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        host.run(300)
    }

    fun switchTab(id: Int) {
        main.binding.bottomAppBar.selectedItemId = id
        host.run(500)
    }

    /**
     * Each row of this list as its adapter binds it (rows off the screen too), in list order: its
     * first text, or all its texts joined by " / ".
     */
    fun rows(id: Int, all: Boolean = false): List<String> {
        val list = shown()!!.requireView().findViewById<RecyclerView>(id)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { pos ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }
            val texts = texts(row.itemView).filter { it.isNotEmpty() }
            if (all) texts.joinToString(" / ") else texts.first()
        }
    }

    /** The first text of each row of this list laid out on the screen, top to bottom. */
    fun shownRows(id: Int): List<String> {
        val list = shown()!!.requireView().findViewById<RecyclerView>(id)
        if (!list.isShown) return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }.map { texts(it).first() }
    }

    private fun texts(v: View): List<String> = when {
        v is android.widget.TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the more button on the row of this book in this list. */
    fun more(listId: Int, title: String) {
        until { title in rows(listId) }
        // Lets a list update still being worked out (on the list's own thread) reach the rows.
        repeat(5) { Thread.sleep(20); host.run(AppHost.STEP) }
        val list = shown()!!.requireView().findViewById<RecyclerView>(listId)
        list.scrollToPosition(rows(listId).indexOf(title))
        host.run(300)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }
        row.findViewById<View>(R.id.imgMore).performClick()
        host.run(500)
    }

    /** Taps this text and gives back the intent it starts, before the host handles it. */
    fun tapForIntent(text: String): android.content.Intent? {
        until { text in host.visibleText() }
        host.tap(text)
        return shadowOf(app).nextStartedActivity
    }

    /** Types [text] into the open input popup and taps its button [button]. */
    fun typeAndTap(text: String, button: String) {
        until { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.edtInput)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtInput).setText(text)
        tap(button)
    }

    /** The books stored in this user collection, by name. */
    fun booksIn(name: String): List<String> = repo {
        val c = getAllCollection().value().first { it.name == name }
        getCollectionWithBooks(c.collectionId).value().books.map { it.name }
    }

    /** The stored book of this name, if any. */
    fun stored(name: String): BookEntity? = repo { getAllBookLocal().value() }.firstOrNull { it.name == name }

    /** The user collections stored, by name. */
    fun storedCollections(): List<String> = repo { getAllCollection(true).value().map { it.name } }

    /** Taps this text in the open popup window (the sort menu). */
    fun tapInPopup(text: String) {
        val popup = shadowOf(app).latestPopupWindow!!
        fun find(v: View): View? = when {
            v is android.widget.TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(popup.contentView)!!.performClick()
        host.run(300)
    }
}
