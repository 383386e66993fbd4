package com.elrino.bookreader

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part of running the app under Robolectric, as Android does it on a phone: it starts
 * the activities the app asks for (clearing the task when asked), closes the ones that finish and
 * lets the main looper's timers run. It knows nothing of the app's screens.
 */
class AppHost {
    val app = RuntimeEnvironment.getApplication()
    private val task = mutableListOf<ActivityController<out Activity>>()
    /** Who started an activity for a result, and with which intent: the result goes back there. */
    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()

    /** The activity in front. */
    val front: Activity get() = task.last().get()

    /** Turns the phone (a configuration change of the front activity). */
    fun rotate() {
        val c = android.content.res.Configuration(front.resources.configuration)
        c.orientation = if (c.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) android.content.res.Configuration.ORIENTATION_PORTRAIT else android.content.res.Configuration.ORIENTATION_LANDSCAPE
        task[task.size - 1] = task.last().configurationChange(c)
    }

    /** The activities of the task, bottom first. */
    fun task(): List<Activity> = task.map { it.get() }

    /** Starts the app as a tap on its launcher icon does. */
    fun launchFromIcon(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Starts the activity an intent names, as the system does (also one another app sends). */
    fun start(intent: Intent): Activity {
        val caller = task.lastOrNull()?.get()
        val forResult = caller?.let { shadowOf(it).peekNextStartedActivityForResult() }?.takeIf { it.intent.filterEquals(intent) }
        if (forResult != null) shadowOf(caller).nextStartedActivityForResult
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // Android clears the task only when CLEAR_TASK comes with NEW_TASK.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            task.forEach { it.pause().stop().destroy() }
            task.clear()
        } else task.lastOrNull()?.pause()?.stop()
        task += Robolectric.buildActivity(cls, intent).setup()
        if (forResult != null) callers[front] = caller!! to forResult.intent
        return front
    }

    /**
     * Lets app time pass, step by step, while the app's background work runs on its own threads,
     * until [done] holds; fails after [limitMs] of real time.
     */
    fun until(limitMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on ${front.javaClass.simpleName}: ${visibleText()}" }
            Thread.sleep(10)
            run(STEP)
        }
    }

    /** Lets [ms] of app time pass, step by step. */
    fun run(ms: Long) {
        repeat((ms / STEP).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP))
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.packageName == app.packageName) start(next)
            }
            val top = task.lastOrNull()
            val finished = task.filter { it.get().isFinishing }
            finished.forEach {
                it.pause().stop().destroy(); task.remove(it)
                callers.remove(it.get())?.let { (caller, intent) ->
                    shadowOf(caller).receiveResult(intent, shadowOf(it.get()).resultCode, shadowOf(it.get()).resultIntent)
                }
            }
            if (top in finished && task.isNotEmpty()) task.last().restart().resume()
        }
    }

    /**
     * Ends the front screen for good. A turned screen left behind would keep observing the app's
     * shared results in later tests.
     */
    fun close() {
        front.finish()
        run(100)
    }

    /** The user goes to another app's screen (e.g. the phone's settings) and comes back. */
    fun leaveAndComeBack() {
        task.last().pause().stop().restart().resume()
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The windows on screen, bottom first: the front activity, then its open dialogs. */
    private fun windows(): List<View> = listOf(front.window.decorView) + dialogs().map { it.window!!.decorView }

    /** The texts a person sees, in screen order. */
    fun visibleText(): List<String> = windows().flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Taps the shown view with this text, as a person does; false when none is shown. */
    fun tap(text: String): Boolean {
        val view = windows().reversed().firstNotNullOfOrNull { find(it, text) } ?: return false
        var target: View = view
        while (!target.isClickable && target.parent is View && target.parent !is AdapterView<*>) target = target.parent as View
        val list = target.parent as? AdapterView<*>
        if (list != null) list.performItemClick(target, list.getPositionForView(target), 0)
        else target.performClick()
        return true
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        view is TextView && view.text.toString() == text -> view
        else -> null
    }

    /** Saves what the screen shows (the front activity and its dialogs) as a PNG. */
    fun savePng(file: File) {
        val screen = front.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach { window ->
            canvas.save()
            canvas.translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        const val STEP = 100L
    }
}
