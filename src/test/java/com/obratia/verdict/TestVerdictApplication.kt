/*
 * Gives each test fresh application state where library singletons would otherwise survive between
 * tests in one process. onCreate clears Picasso's singleton field and installs a printing
 * uncaught-exception handler if none is set, both before the app's own startup runs. afterTest,
 * which Robolectric calls after each test through TestLifecycleApplication, empties RxBus's
 * subject of subscribers, clears AppCompatDelegate's activity registry and removes every window
 * view, all by reflection on private fields.
 */
package com.obratia.verdict

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.obratia.verdict.helper.RxBus
import com.squareup.picasso.Picasso
import io.reactivex.subjects.PublishSubject
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicReference

/**
 * The application Robolectric runs in tests (found by its name): the app's own, started once per
 * test in one process, so Picasso's process-wide singleton from the last test is dropped first.
 * A library thread that fails under Robolectric is reported, not passed on to Mixpanel's handler,
 * which would end the whole test process. After each test, the activities it left open stop
 * following RxBus events and theme changes, and their windows close, as they would with the test's process gone.
 */
class TestVerdictApplication : VerdictApplication(), TestLifecycleApplication {
    override fun onCreate() {
        // This must run before super.onCreate, so the app's startup builds a new Picasso for this
        // application instead of reusing the previous test's.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // The handler is installed only when none exists, so a handler set earlier in the process
        // is kept.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught in $thread")
                error.printStackTrace()
            }
        }
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val listeners = field(PublishSubject::class.java, "subscribers").get(field(RxBus::class.java, "publisher").get(null)) as AtomicReference<Any>
        // Swapping in PublishSubject's own EMPTY array drops every subscriber at once, without
        // disposing each one.
        listeners.set(field(PublishSubject::class.java, "EMPTY").get(null))
        // The clear holds the same lock AppCompatDelegate uses, so it cannot interleave with an
        // add or remove.
        synchronized(field(AppCompatDelegate::class.java, "sActivityDelegatesLock").get(null)) {
            (field(AppCompatDelegate::class.java, "sActivityDelegates").get(null) as MutableCollection<*>).clear()
        }
        // Its windows close, so a server answer that lands late lays out no view of this test.
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = ArrayList(field(windows.javaClass, "mViews").get(windows) as List<View>)
        val remove = windows.javaClass.getMethod("removeView", View::class.java, Boolean::class.javaPrimitiveType)
        // runCatching keeps one failing removal from stopping the rest, and the true argument asks
        // for immediate removal.
        views.forEach { runCatching { remove.invoke(windows, it, true) } }
    }
}
