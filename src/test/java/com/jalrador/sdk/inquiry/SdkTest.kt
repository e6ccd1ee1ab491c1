/*
 * Test helpers that drive InquiryActivity under Robolectric against a local API server. reset
 * points the SDK at the server, launch starts the activity, and await or awaitUntil step the main
 * looper until the workflow shows the expected screen. Queries read the view tree for the current
 * rendering, the shown texts and the camera screen. Actions click, type or feed camera frames, and
 * each idles the main looper afterwards so posted work has run before the next check.
 */
package com.jalrador.sdk.inquiry

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.jalrador.sdk.camera.CameraPreview
import com.jalrador.sdk.inquiry.governmentid.GovernmentIdCameraScreenViewFactory
import com.jalrador.sdk.inquiry.internal.InquiryIntentKeys
import com.jalrador.sdk.inquiry.selfie.SelfieCameraScreenViewFactory
import com.jalrador.sdk.stubserver.StubServer
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.environment
import com.squareup.workflow1.ui.getRendering
import java.time.Duration
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The verification API stand-in for the SDK's tests (one per test sandbox, the SDK pointed at it
 * by the jalrador.server setting), InquiryActivity started as a host app starts it, and waits that
 * run the main looper with its clock while the SDK's calls and polls go on.
 */
object SdkTest {
    /**
     * Started on first use and then kept for every test in the sandbox; reset clears its data
     * between tests.
     */
    val server: StubServer by lazy { StubServer.start(0) }

    /** Fresh server data, and the SDK pointed at this sandbox's server (sandboxes share system properties). */
    fun reset(): StubServer = server.apply {
        reset()
        // Set on every reset because another sandbox may have pointed the shared property at its
        // own server.
        System.setProperty("jalrador.server", baseUrl())
    }

    /** Starts the inquiry activity for a template, as the host app's intent would. */
    fun launch(templateId: String = StubServer.DEFAULT_TEMPLATE, extras: Intent.() -> Unit = {}): InquiryActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InquiryActivity::class.java)
            .putExtra(InquiryIntentKeys.TEMPLATE_ID, templateId)
            .apply(extras)
        return Robolectric.buildActivity(InquiryActivity::class.java, intent).setup().get()
    }

    /** The rendering the activity's workflow shows now. */
    fun rendering(activity: Activity): Any? {
        // Searches depth first and checks each view before its children, so the outermost view
        // with a rendering wins.
        fun find(view: View): Any? = view.getRendering<Any>()
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    /** Waits until the shown rendering is a [T] (and [condition] holds for it). */
    inline fun <reified T : Any> await(activity: Activity, crossinline condition: (T) -> Boolean = { true }): T {
        var found: T? = null
        try {
            // found is set inside the condition, so when awaitUntil returns, the last matching
            // rendering is in hand and found!! cannot fail.
            awaitUntil(T::class.simpleName!!) { (rendering(activity) as? T)?.takeIf(condition)?.also { found = it } != null }
        } catch (e: AssertionError) {
            // Adds the rendering on screen at timeout to the message.
            throw AssertionError("${e.message}; showing ${rendering(activity)}")
        }
        return found!!
    }

    /** Runs the main looper (its clock moving on) until the condition holds. */
    fun awaitUntil(what: String = "", seconds: Int = 15, condition: () -> Boolean) {
        // Each of the seconds * 100 rounds moves the looper clock 20ms and sleeps 10ms. The
        // default of 15 gives 1500 rounds: 30s of looper time and at least 15s of real time for
        // server threads.
        repeat(seconds * 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what; requests: ${server.requests().takeLast(4)}")
    }

    /** The shown views, top to bottom. */
    fun views(activity: Activity): List<View> {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            // A hidden view's whole subtree is skipped; parents are added before their children.
            if (!view.isShown) return
            views.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return views
    }

    /** The texts of the shown TextViews, top to bottom. */
    fun texts(activity: Activity): List<String> =
        views(activity).filterIsInstance<TextView>().filter { it.text.isNotBlank() }.map { it.text.toString() }

    /** Waits until the activity starts another one for a result (a camera or file picker), and gives its intent. */
    fun awaitStarted(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivityForResult takes the entry off Robolectric's queue, so each start is
        // returned only once.
        awaitUntil("an activity started for a result") { shadowOf(activity).nextStartedActivityForResult?.intent?.also { intent = it } != null }
        return intent!!
    }

    /** Clicks the shown view with this id. */
    fun click(activity: Activity, id: Int) {
        // check fails when the view has no click listener to run.
        check(activity.findViewById<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the shown text (or the row holding it), as a finger on it would. */
    fun clickText(activity: Activity, text: String) {
        var view: View = views(activity).firstOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no text $text in ${texts(activity)}")
        // Climbs to the nearest clickable ancestor, the way a row with a label inside takes the
        // tap.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the shown text field with this id. */
    fun type(activity: Activity, id: Int, text: String) {
        // Sets the text directly, with no key events.
        activity.findViewById<TextView>(id).text = text
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The camera of the shown camera screen. Robolectric has no camera device, so the test is the
     * device: what it shows goes to the analyzer (feed) the screen has bound now.
     */
    fun camera(activity: Activity): CameraPreview {
        val screen = views(activity).first { it.getRendering<Any>() != null }
        val rendering = screen.getRendering<Any>()!!
        // The camera preview comes from the view factory registered for the rendering's class;
        // only the government ID and selfie camera factories have one.
        return when (val factory = screen.environment!![ViewRegistry].getFactoryFor(rendering::class)) {
            is GovernmentIdCameraScreenViewFactory -> factory.cameraPreview
            is SelfieCameraScreenViewFactory -> factory.cameraPreview
            else -> throw AssertionError("no camera on $rendering")
        }
    }

    /** Shows the camera one frame; like CameraX, it reaches the analyzer off the main thread. */
    fun showFrame(activity: Activity, picture: Bitmap) {
        val analyzer = camera(activity).analyzer!!
        // analyze runs on a new thread, and that thread is joined before idling, so whatever it
        // posted to the main looper runs before this returns.
        thread { analyzer.analyze(Frame(picture)) }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** One frame of the stand-in camera device, as CameraX hands frames to an analyzer. */
    class Frame(private val picture: Bitmap) : ImageProxy {
        override fun close() = Unit
        override fun getCropRect() = Rect(0, 0, picture.width, picture.height)
        override fun setCropRect(rect: Rect?) = Unit
        override fun getFormat() = PixelFormat.RGBA_8888
        override fun getHeight() = picture.height
        override fun getWidth() = picture.width
        /**
         * With no planes and no image, an analyzer only gets the picture through toBitmap and the
         * sizes.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage() = null
        override fun toBitmap() = picture
        override fun getImageInfo() = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
    }

    /** The outcome the activity returned to its caller. */
    fun result(activity: Activity): String? =
        shadowOf(activity).resultIntent?.getStringExtra(InquiryIntentKeys.PERSONA_ACTIVITY_RESULT)
}
