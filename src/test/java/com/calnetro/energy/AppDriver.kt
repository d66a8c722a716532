/*
 * Test-side helpers that drive the app through Robolectric. idle advances the paused main looper,
 * and start builds and resumes an activity from an intent. followNext and land chase the intents
 * the app itself started, and the text helpers read what the view tree shows. Most helpers idle
 * afterwards, so callers see the screen after the app's posted work has run.
 */
package com.calnetro.energy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives the app as a person would: starts what the app starts, and reads what the screen shows. */
object AppDriver {
    /**
     * idle() runs only tasks that are already due. A positive millis also moves the looper clock
     * forward that far, which runs the delayed posts that fall inside it.
     */
    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis))
    }

    /** The launcher activity, as the home screen starts it. */
    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // An explicit component wins. Otherwise the package manager resolves the intent, and an
        // intent that nothing resolves fails the test.
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: throw AssertionError("no activity of the app answers $intent")
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start and resume and makes it visible. The
        // 500 ms idle then lets its first posted work run.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle(500)
        return activity
    }

    /** Starts the app's own screen it asked for last (system screens such as permission prompts are passed by); null when none. */
    fun followNext(): Activity? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = null
        while (true) {
            // nextStartedActivity removes each intent as it returns it, so this loop empties the
            // queue and keeps only the last intent aimed at the app. Earlier app intents are
            // dropped as well, not only system ones.
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName == app.packageName || next.`package` == app.packageName) intent = next
        }
        return intent?.let { start(it) }
    }

    /** Follows the app's own starts until it stops starting activities. */
    fun land(first: Activity): Activity {
        var current = first
        // Each round starts the newest app intent. When a screen starts nothing more, followNext
        // returns null and the current activity is returned.
        while (true) current = followNext() ?: return current
    }

    /** Taps a view as a person can: only one that is shown and enabled. */
    fun click(view: View) {
        org.junit.Assert.assertTrue("$view is not clickable as shown", view.isShown && view.isEnabled)
        view.performClick()
        idle(1600)
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<android.widget.EditText>(id).setText(text)
        idle()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Visibility is checked per view, so INVISIBLE and GONE subtrees are skipped whole.
            // Texts come out in depth-first order.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The screen's visible texts, a showing dialog's first. */
    fun screenTexts(activity: Activity): List<String> =
        (dialog()?.window?.decorView?.let { texts(it) } ?: emptyList()) + texts(activity.window.decorView)

    /** Pairs of visible texts whose boxes on the screen overlap, as "a / b"; empty when a person can read each. */
    fun overlappingTexts(root: View): List<String> {
        val boxes = mutableListOf<Pair<String, android.graphics.Rect>>()
        fun walk(v: View) {
            // isShown also checks the ancestors. Zero-sized text views are left out, since they
            // have no box that could overlap.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank() && v.width > 0 && v.height > 0) {
                val at = IntArray(2).also { v.getLocationOnScreen(it) }
                boxes += v.text.toString() to android.graphics.Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // Each pair i<j is tested once. Rect.intersects needs a positive overlap, so (0,0,100,40)
        // and (0,40,100,80), which only share the edge y=40, are not reported.
        return boxes.indices.flatMap { i -> (i + 1 until boxes.size).filter { android.graphics.Rect.intersects(boxes[i].second, boxes[it].second) }
            .map { "${boxes[i].first} / ${boxes[it].first}" } }
    }
}
