/*
 * Runs the same inflation pass twice, once in the default mode and once with night mode forced on,
 * and records each failure as a line of text instead of stopping at the first. Layout ids come
 * from scanning the compiled R$layout classes of the app and of the inquiry SDK on the test
 * classpath. Binding classes are found the same way, by matching their path against a pattern. A
 * single assertion at the end reports every recorded failure.
 */
package com.obratia.verdict

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * Inflates every layout of the app and of the SDK with the app's theme, and through every
 * ViewBinding class, so a missing view, attribute or resource fails; screens that set their own
 * theme inflate their layout with it too.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflatesInDayAndNightMode() {
        val failures = inflationFailures("day")
        // Night mode is set only after the day pass and reset in finally, because the default
        // night mode is process-wide and would leak into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        try {
            failures += inflationFailures("night")
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // The joined failures become the assertion message, so one run lists every broken layout.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    private fun inflationFailures(mode: String): MutableList<String> {
        // create() alone gives an activity context without resuming it. The theme wrapper applies
        // the app theme whatever the activity's own theme is.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val failures = mutableListOf<String>()
        // Catches Throwable so that failures thrown as Errors, not only Exceptions, are recorded
        // too.
        fun attempt(what: String, block: () -> Unit) = try {
            block()
        } catch (e: Throwable) {
            // Follows the cause chain to the end, because inflation wraps the underlying error in
            // InflateException and the telling message is often deeper.
            failures += "$mode, $what: " + generateSequence(e) { it.cause }.joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }
        }
        // Collects names declared by library R$layout classes (any outside the two own packages)
        // that the app's R.layout lacks. An empty path scans every classpath root.
        val libraryLayouts = classes("", ".*/R\\\$layout").filterNot { it.startsWith("com.obratia.") || it.startsWith("com.jalrador.") }
            .flatMap { Class.forName(it).fields.map { f -> f.name } }.toSet() - R.layout::class.java.fields.map { it.name }.toSet()
        // Maps each name to its id and drops the names collected above. With toMap, a name found
        // in several classes keeps the id from the class listed last.
        val layouts = (listOf(R.layout::class.java.name) + classes("com/jalrador/sdk/inquiry", ".*/R\\\$layout"))
            .flatMap { Class.forName(it).fields.map { f -> f.name to f.getInt(null) } }.toMap() - libraryLayouts
        // Each layout is inflated in its own attempt, so one failure doesn't stop the rest.
        for ((name, id) in layouts) attempt("layout $name") { inflate(context, id) }
        // getResourceEntryName turns the id back into the layout name for the message.
        for ((id, style) in screenThemes) attempt("layout ${context.resources.getResourceEntryName(id)} in its screen's theme") {
            inflate(ContextThemeWrapper(context, style), id)
        }
        val inflater = LayoutInflater.from(context)
        // The pattern matches classes named with a Binding suffix in a databinding directory,
        // which is where ViewBinding generates them.
        for (name in classes("com/obratia/verdict", ".*/databinding/\\w+Binding") + classes("com/jalrador/sdk/inquiry", ".*/databinding/\\w+Binding")) {
            attempt(name) {
                val type = Class.forName(name)
                val parent = FrameLayout(context)
                // Tries the three-argument inflate(inflater, parent, attachToParent) first. A
                // binding whose root is a merge tag has only inflate(inflater, parent), so that
                // one is the fallback.
                type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }?.invoke(null, inflater, parent, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            }
        }
        return failures
    }

    private fun inflate(context: Context, id: Int) {
        val parser = context.resources.getLayout(id)
        // Skips ahead to the first start tag to read the name of the root element.
        while (parser.next() != XmlPullParser.START_TAG) Unit
        // A merge root can only be inflated into a parent it attaches to, so attachToRoot is true
        // just for merge.
        val merge = parser.name == "merge"
        LayoutInflater.from(context).inflate(id, FrameLayout(context), merge)
    }

    /** Names of the classes under [path] whose path matches [pattern]. */
    private fun classes(path: String, pattern: String): List<String> {
        val regex = Regex(pattern)
        // Only classpath roots that are directories (file URLs) are walked, so classes packed in
        // jars are never found.
        return ClassLoader.getSystemClassLoader().getResources(path).toList().filter { it.protocol == "file" }.flatMap { url ->
            val root = File(url.toURI())
            // Builds each file's slash path relative to the root, prefixed with path, and removes
            // ".class" before matching. removePrefix drops the leading slash when path is empty.
            root.walk().map { "$path/${it.relativeTo(root).path}".removePrefix("/").removeSuffix(".class") }.filter { it.matches(regex) }.toList()
        }.map { it.replace('/', '.') }.distinct()
    }

    /** Layouts of screens that set a theme of their own (setStyle) on top of the app's. */
    private val screenThemes = listOf(
        R.layout.dialog_placement to R.style.WrapContentDialogStyle,
        R.layout.dialog_belt_promotion to R.style.WrapContentDialogStyle,
        R.layout.fragment_settings to R.style.VerdictTheme,
        R.layout.fragment_push_notifications to R.style.VerdictTheme,
    )
}
