/*
 * Checks the repository's shelf, search, collection and history rules against a real database. The
 * database and repository are built by the same module providers the app's dependency graph uses.
 * Each test writes through the repository and reads back through value(), which blocks until a
 * flow completes and unwraps the data of its last Resource. The two seeded collections, ids 0
 * "Finished" and 1 "Want to read", exist from the start of every test. Several assertions rely on
 * that.
 */
package com.elrino.bookreader.data

import org.robolectric.RuntimeEnvironment
import com.elrino.bookreader.data.local.AppDatabase
import com.elrino.bookreader.data.local.DatabaseHelper
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.SearchHistory
import com.elrino.bookreader.data.remote.RemoteDataHelper
import com.elrino.bookreader.data.remote.ServiceGenerator
import com.elrino.bookreader.di.AppModule
import com.elrino.bookreader.di.DatabaseModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data rules, through the database and repository built as the app's modules build them. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {
    /**
     * Kept so tearDown can close the database each test opened.
     */
    private lateinit var db: AppDatabase
    private lateinit var repo: DataRepositorySource

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val appModule = AppModule()
        db = DatabaseModule().provideDataBase(context)
        repo = DataRepository(
            DatabaseHelper(DatabaseModule().provideDao(db)),
            RemoteDataHelper(ServiceGenerator(), appModule.provideNetworkConnectivity(context)),
            appModule.provideCoroutineContext()
        )
    }

    @After
    fun tearDown() = db.close()

    /**
     * last() waits for the flow to complete, so this only suits flows that finish; the !! throws
     * if the final Resource carries no data, for example an error.
     */
    private fun <T> Flow<Resource<T>>.value(): T = runBlocking { last().data!! }

    /**
     * The path is derived from the name, so "Emma" gives "/books/Emma.epub", which
     * bookFoundByItsPath looks up.
     */
    private fun book(id: Long, name: String, author: String = "", progress: Int = 0, finished: Boolean = false) =
        BookEntity(bookId = id, name = name, path = "/books/$name.epub", author = author,
            progress = progress, isFinished = finished)

    @Test
    fun seededCollectionsAreKeptApartAndNotReplacedByANewOne() = runBlocking {
        // Passing true includes the seeded collections; the default leaves them out, which is why
        // the plain call is empty here.
        val seeded = repo.getAllCollection(true).value()
        assertEquals(listOf(0 to "Finished", 1 to "Want to read"), seeded.map { it.collectionId to it.name })
        assertTrue(repo.getAllCollection().value().isEmpty())

        // The new collection goes after the seeds in the full list and is the only one in the
        // default list.
        repo.insertCollection(Collection(name = "Sci-fi"))
        val all = repo.getAllCollection(true).value()
        assertEquals(listOf("Finished", "Want to read", "Sci-fi"), all.map { it.name })
        assertEquals(listOf("Sci-fi"), repo.getAllCollection().value().map { it.name })
    }

    @Test
    fun readingNowWantToReadAndFinishedShelves() = runBlocking {
        // Three states: progress 40 and not finished counts as reading now; progress 0 lands in
        // "Want to read" (id 1); finished lands in "Finished" (id 0).
        repo.insertBook(book(1, "Started", progress = 40))
        repo.insertBook(book(2, "Untouched"))
        repo.insertBook(book(3, "Done", progress = 100, finished = true))

        assertEquals(listOf("Started"), repo.getAllBookReadingNow().value().map { it.name })
        assertEquals(listOf("Untouched"), repo.getCollectionWithBooks(1).value().books.map { it.name })
        assertEquals(listOf("Done"), repo.getCollectionWithBooks(0).value().books.map { it.name })
        val shelves = repo.getAllCollectionWithBooks().value()
        // Only the two seeded collections exist in this test, so there are two shelves, in id
        // order.
        assertEquals(listOf(listOf("Done"), listOf("Untouched")), shelves.map { c -> c.books.map { it.name } })
    }

    @Test
    fun searchMatchesTitleOrAuthor() = runBlocking {
        repo.insertBook(book(1, "Moby Dick", author = "Herman Melville"))
        repo.insertBook(book(2, "Emma", author = "Jane Austen"))

        // The lower-case "moby" still finds "Moby Dick", so matching ignores case and takes part
        // of the title; "austen" finds Emma through its author.
        assertEquals(listOf("Moby Dick"), repo.getAllBookWithSearchText("moby").value().map { it.name })
        assertEquals(listOf("Emma"), repo.getAllBookWithSearchText("austen").value().map { it.name })
        assertTrue(repo.getAllBookWithSearchText("tolstoy").value().isEmpty())
    }

    @Test
    fun bookAddedToACollectionAndRemoved() = runBlocking {
        val added = book(7, "Dune", progress = 5).copy(cover = "/covers/7.png")
        repo.insertBook(added)
        repo.insertCollection(Collection(name = "Sci-fi"))
        val collection = repo.getAllCollection().value().single()

        // A non-negative last value from the returned flow is taken as success.
        assertTrue(runBlocking { repo.addBookToCollection(collection, added).last() } >= 0)
        val withBooks = repo.getCollectionWithBooks(collection.collectionId).value()
        assertEquals(listOf(7L), withBooks.books.map { it.bookId })
        // The book's cover path becomes the collection's cover image.
        assertEquals("/covers/7.png", withBooks.collection.coverImage)

        repo.removeBookFromCollection(collection.collectionId, 7)
        assertTrue(repo.getCollectionWithBooks(collection.collectionId).value().books.isEmpty())
    }

    @Test
    fun searchHistoryAddDeleteAndDeleteAll() = runBlocking {
        // "dune" is stored twice, at times 1 and 3, but only one "dune" row is expected. Sorted by
        // time the list is emma(2), dune(3), so the later insert replaced the earlier one.
        repo.insertHistorySearch(SearchHistory("dune", 1))
        repo.insertHistorySearch(SearchHistory("emma", 2))
        repo.insertHistorySearch(SearchHistory("dune", 3))
        assertEquals(listOf("emma", "dune"), repo.getAllHistorySearch().value().sortedBy { it.time }.map { it.name })

        // Deletion takes an entity equal to the stored row, name and time alike.
        repo.deleteHistorySearch(SearchHistory("emma", 2))
        assertEquals(listOf("dune"), repo.getAllHistorySearch().value().map { it.name })

        repo.deleteAllHistorySearch()
        assertTrue(repo.getAllHistorySearch().value().isEmpty())
    }

    @Test
    fun bookFoundByItsPath() = runBlocking {
        repo.insertBook(book(1, "Emma"))
        // This lookup returns a flow of plain lists, not Resources, so last() is used directly; an
        // unknown or null path gives an empty list.
        assertEquals(listOf(1L), repo.getBookByPath("/books/Emma.epub").last().map { it.bookId })
        assertTrue(repo.getBookByPath("/books/other.epub").last().isEmpty())
        assertTrue(repo.getBookByPath(null).last().isEmpty())
    }
}
