package net.galrevo.booking.jobs

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import net.galrevo.booking.JobHarness
import org.robolectric.Shadows.shadowOf

/** The Compose nodes of an activity's windows (its own, then its dialogs and sheets), for the bill form's screen tests. */
internal object ComposeWindows {
    /** Every Compose root of [activity]'s windows, laid out as a frame would (Robolectric draws none). */
    fun roots(activity: Activity): List<ViewRootForTest> {
        fun find(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        // the windows added from the activity's own on: its dialogs and sheets
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val own = windows.indexOf(activity.window.decorView)
        return (if (own < 0) listOf(activity.window.decorView) else windows.drop(own)).filter { it.isAttachedToWindow }.flatMap(::find)
            .onEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
    }

    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    fun pairs(activity: Activity) = roots(activity).flatMap { r -> all(r.semanticsOwner.unmergedRootSemanticsNode).map { r to it } }
    fun nodes(activity: Activity) = pairs(activity).map { it.second }
    fun SemanticsNode.text() = when {
        SemanticsProperties.Text in config -> config[SemanticsProperties.Text].joinToString("")
        SemanticsProperties.EditableText in config -> config[SemanticsProperties.EditableText].text
        else -> null
    }
    fun texts(activity: Activity) = nodes(activity).mapNotNull { it.text() }
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** Presses the innermost clickable that shows [label] (the form's background takes clicks too). */
    fun press(activity: Activity, label: String) {
        fun target() = nodes(activity).lastOrNull { SemanticsActions.OnClick in it.config && all(it).any { n -> n.text() == label } }
        try { JobHarness.waitFor("\"$label\"") { target() != null } } catch (e: IllegalStateException) { throw AssertionError("${e.message}; shown: ${texts(activity)}") }
        target()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * A finger's tap on the calculator key [key] (its keys take gestures, not clicks): on the sheet's own window.
     * Compose lays a window out when it draws or takes a touch: the sheet's layout is brought up to date first, or a
     * tap goes where the key stood before the sheet slid up.
     */
    fun key(activity: Activity, key: String) {
        fun onSheet() = pairs(activity).filter { (r, n) -> r.view.rootView != activity.window.decorView && n.text() == key }
        JobHarness.waitFor("the key $key") { onSheet().isNotEmpty() }
        roots(activity).forEach { it.measureAndLayoutForTest() }
        val (root, node) = onSheet().last()
        val c = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        idle()
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        idle()
    }
}
