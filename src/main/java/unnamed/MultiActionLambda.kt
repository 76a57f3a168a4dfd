/*
 * One class serving many unrelated callbacks. As a one-argument function it switches on kind and
 * casts target, arg and the argument to whatever that branch needs. As an OkHttp Callback it
 * resumes the continuation held in arg. Branches 0–2 and 6–8 forward to accessor functions.
 * Branches 3, 5 and the default ignore the Throwable and release a call, future or IME listener.
 * Branches 4 and 10 handle key events and return whether the event was consumed. A mismatched kind
 * and argument fails with ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import android.view.InputDevice
import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CompletableFuture

class MultiActionLambda(val kind: Int, val target: Any?, val arg: Any?) : (Any?) -> Any?, Callback {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return AbstractSignatureParts.`accessor$AbstractSignatureParts$lambda0`(target as AbstractSignatureParts, arg as SignaturePartsKey, p1)
            // The index arrives boxed, so it is read through Number and narrowed to Int.
            1 -> return AbstractSignatureParts.`accessor$AbstractSignatureParts$lambda2`(target as TypeEnhancementInfo, arg as Array<JavaTypeQualifiers>, (p1 as Number).toInt())
            2 -> return AbstractSignatureParts.`accessor$AbstractSignatureParts$lambda3`(target as AbstractSignatureParts, arg as SignatureOwner, p1 as SignaturePartsKey)
            3 -> {
                val e = p1 as Throwable
                // A failing cast or cancel is swallowed, so it does not propagate out of this
                // branch.
                try { (target as Call).cancel() } catch (_: Throwable) {}
                return Unit
            }
            4 -> {
                val keyEvent = (p1 as FlexibleKeyHolder).nativeKeyEvent
                var handled = true
                if ((target as LegacyTextFieldState).handleState == HandleStateType.Selection && keyEvent.keyCode == 4 && BackPressBinder.keyEventType(keyEvent) == 1) {
                    // Back key released while a selection is shown: clear the selection
                    TextFieldSelectionManager.`deselect__kEHs6E$foundation$default`(arg as TextFieldSelectionManager, null, 1, null)
                } else {
                    handled = false
                }
                return handled
            }
            5 -> {
                val e = p1 as Throwable
                (target as CompletableFuture<*>).cancel(false)
                (arg as ContinuationHolder).cont = null
                return Unit
            }
            6 -> return LazyJavaClassMemberScope.`accessor$LazyJavaClassMemberScope$lambda4`(target as LazyJavaClassMemberScope, arg as JavaPackageContext, p1 as JavaMemberContext)
            7 -> return LazyJavaClassMemberScope.`accessor$LazyJavaClassMemberScope$lambda6`(target as JavaClassScopeHelper, arg as LazyJavaClassMemberScope, p1 as JavaMemberContext)
            8 -> return LazyJavaPackageScope.`accessor$LazyJavaPackageScope$lambda1`(target as LazyJavaPackageScope, arg as JavaPackageContext, p1 as JavaPackageQuery)
            9 -> {
                val value = p1 as CameraControlBase
                (target as DrawableUtils).update(arg as CameraControlBase, value)
                return Unit
            }
            10 -> {
                val keyEvent = (p1 as FlexibleKeyHolder).nativeKeyEvent
                val focusManager = target as FocusManager
                // With a null device, the short-circuit returns false before any key is matched.
                val device: InputDevice? = keyEvent.device
                // D-pad key-downs move focus; the center key shows the keyboard
                return device != null && device.supportsSource(513) && (!device.isVirtual || keyEvent.source == 33554433) && BackPressBinder.keyEventType(keyEvent) == 2 && keyEvent.source != 257 && when {
                    // Keys 19 to 22 each map to one moveFocus direction and return its Boolean, so
                    // a move that fails reports the event as not handled.
                    KeyEventMatcher.matches(19, keyEvent) -> focusManager.moveFocus_3ESFkO8(5)
                    KeyEventMatcher.matches(20, keyEvent) -> focusManager.moveFocus_3ESFkO8(6)
                    KeyEventMatcher.matches(21, keyEvent) -> focusManager.moveFocus_3ESFkO8(3)
                    KeyEventMatcher.matches(22, keyEvent) -> focusManager.moveFocus_3ESFkO8(4)
                    // Key 23 is always reported as handled, even when there is no keyboard
                    // controller to show.
                    KeyEventMatcher.matches(23, keyEvent) -> {
                        val keyboardController = (arg as LegacyTextFieldState).keyboardController
                        if (keyboardController != null) {
                            (keyboardController as KeyboardControllerImpl).show()
                        }
                        true
                    }
                    else -> false
                }
            }
            else -> {
                // Default branch for every kind above 10: it detaches the IME listener from the
                // text field state and does not use the Throwable.
                val e = p1 as Throwable
                (target as TransformedTextFieldState).textFieldState.removeNotifyImeListener(arg as ImeNotifyListener)
                return Unit
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure that arrives after the call was cancelled is dropped, so a cancelled call's
        // error never resumes the continuation.
        if (!call.isCanceled()) (arg as CancellableContinuationImpl<Any>).resumeWith(Result.failure(e as Throwable))
    }

    /**
     * Resumes with the Response for any HTTP status, since no status is checked here.
     */
    override fun onResponse(call: Call, response: Response) {
        (arg as CancellableContinuationImpl<Any>).resumeWith(Result.success(response as Any))
    }
}
