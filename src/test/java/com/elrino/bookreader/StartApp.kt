package com.elrino.bookreader

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a tap on its icon does (README: "Start the app"):
 *
 *     mvn -B test -Dtest=StartApp "-Dtap=Spanish,Done,Empezar"
 *
 * AppHost does the host's part; the texts in -Dtap (none by default) are tapped in turn, each
 * when it shows, as a person would. Each new screen's visible text is printed, and the last screen
 * is saved as target/start-screen.png. Not run by `mvn test` (its name is not a test's name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val host = AppHost()
        val taps = System.getProperty("tap", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
        host.launchFromIcon()
        var shown = listOf<String>()
        repeat(60) {
            Thread.sleep(250) // real time for the app's background threads (the first database open is slow here)
            host.run(500)
            val screen = host.visibleText()
            if (screen != shown) {
                println("=== ${host.front.javaClass.simpleName}\n" + screen.joinToString("\n") { "  $it" })
                shown = screen
            }
            if (taps.isNotEmpty() && host.tap(taps.first())) println("--> tap \"${taps.removeAt(0)}\"")
        }
        host.savePng(File("target/start-screen.png"))
        println("=== last screen saved as target/start-screen.png")
    }
}
