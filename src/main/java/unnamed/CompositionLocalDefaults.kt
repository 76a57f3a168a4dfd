/*
 * Supplies default-value factories chosen by an integer kind: each companion instance fixes one
 * kind, and invoke builds or returns the matching value each time it is called. Some kinds yield
 * constants (false, true, null, Unit, a tag string), some build objects (a random UUID, light
 * colors, a virtual LayoutNode, a main-looper Handler, or a UI dispatcher joined with its frame
 * clock), and the rest pass a local's name to a reporting function instead of producing a value.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import androidx.compose.material.lightColors
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.noLocalProvidedFor
import androidx.core.os.HandlerCompat

import java.util.UUID

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The arity is handed to Lambda, and kind alone decides which branch invoke takes.
 */
class CompositionLocalDefaults(
    arity: Int,
    private val kind: Int,
) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        // Any kind above 28, including the 29 used by graphicsContextDefault, falls through to the
        // else branch.
        return when (kind) {
            // Kinds 0 to 4 hand the local's name to noLocalProvidedFor rather than returning a
            // usable default.
            0 -> noLocalProvidedFor("LocalConfiguration")
            1 -> noLocalProvidedFor("LocalContext")
            2 -> noLocalProvidedFor("LocalImageVectorCache")
            3 -> noLocalProvidedFor("LocalResourceIdCache")
            4 -> noLocalProvidedFor("LocalView")
            5 -> UUID.randomUUID()
            6 -> false
            7 -> "DEFAULT_TEST_TAG"
            8 -> UUID.randomUUID()
            9 -> {
                // Choreographer.getInstance returns the calling thread's choreographer, so off the
                // main thread the code blocks in runBlocking on Dispatchers.Main and casts the
                // CoroutineTask2 result to Choreographer.
                val instance = if (Looper.myLooper() == Looper.getMainLooper()) Choreographer.getInstance() else runBlocking(Dispatchers.Main, CoroutineTask2(2, 1, null)) as Choreographer
                // An async Handler on the main looper posts messages that are not held back by
                // synchronization barriers.
                val handler = HandlerCompat.createAsync(Looper.getMainLooper())
                val dispatcher = AndroidUiDispatcher(instance, handler)
                // Adding the frame clock to the dispatcher yields one CoroutineContext, so a
                // coroutine started in it gets both the dispatcher and the clock.
                dispatcher.plus(dispatcher.frameClock)
            }

            10, 11, 12 -> Unit
            13 -> {
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper)
            }

            14 -> null
            15 -> false
            16 -> lightColors()
            17 -> LayoutNode(isVirtual = true)
            18, 19 -> null
            // Kinds 20 to 28 and the else branch pass the local's name to reportMissingLocal.
            20 -> reportMissingLocal("LocalAutofillManager")
            21 -> reportMissingLocal("LocalAutofillTree")
            22 -> reportMissingLocal("LocalClipboard")
            23 -> reportMissingLocal("LocalClipboardManager")
            24 -> true
            25 -> reportMissingLocal("LocalDensity")
            26 -> reportMissingLocal("LocalFocusManager")
            27 -> reportMissingLocal("LocalFontFamilyResolver")
            28 -> reportMissingLocal("LocalFontLoader")
            else -> reportMissingLocal("LocalGraphicsContext")
        }
    }

    /**
     * Each field is a zero-argument factory fixed to one kind, for example testTagDefault()
     * returns "DEFAULT_TEST_TAG" and mainHandler() builds a new Handler on every call.
     */
    companion object {
        val testTagDefault = CompositionLocalDefaults(0, 7)
        val secondRandomUuid = CompositionLocalDefaults(0, 8)
        val choreographerDispatcher = CompositionLocalDefaults(0, 9)
        val unitDefaultA = CompositionLocalDefaults(0, 10)
        val unitDefaultB = CompositionLocalDefaults(0, 11)
        val unitDefaultC = CompositionLocalDefaults(0, 12)
        val mainHandler = CompositionLocalDefaults(0, 13)
        val nullDefault = CompositionLocalDefaults(0, 14)
        val falseDefaultB = CompositionLocalDefaults(0, 15)
        val lightColorsDefault = CompositionLocalDefaults(0, 16)
        val layoutNodeDefault = CompositionLocalDefaults(0, 17)
        val nullDefaultB = CompositionLocalDefaults(0, 18)
        val nullDefaultC = CompositionLocalDefaults(0, 19)
        val autofillManagerDefault = CompositionLocalDefaults(0, 20)
        val autofillTreeDefault = CompositionLocalDefaults(0, 21)
        val clipboardDefault = CompositionLocalDefaults(0, 22)
        val clipboardManagerDefault = CompositionLocalDefaults(0, 23)
        val trueDefault = CompositionLocalDefaults(0, 24)
        val densityDefault = CompositionLocalDefaults(0, 25)
        val focusManagerDefault = CompositionLocalDefaults(0, 26)
        val fontFamilyResolverDefault = CompositionLocalDefaults(0, 27)
        val fontLoaderDefault = CompositionLocalDefaults(0, 28)
        val graphicsContextDefault = CompositionLocalDefaults(0, 29)
        val configurationDefault = CompositionLocalDefaults(0, 0)
        val contextDefault = CompositionLocalDefaults(0, 1)
        val imageVectorCacheDefault = CompositionLocalDefaults(0, 2)
        val resourceIdCacheDefault = CompositionLocalDefaults(0, 3)
        val viewDefault = CompositionLocalDefaults(0, 4)
        /**
         * Like secondRandomUuid, this yields a new random UUID on every invocation rather than one
         * shared value.
         */
        val randomUuid = CompositionLocalDefaults(0, 5)
        val falseDefault = CompositionLocalDefaults(0, 6)
    }
}
