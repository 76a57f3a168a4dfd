/*
 * Packs one of sixteen forwarding actions into a single one-argument callback. The constructor
 * stores a branch id and two captured values, and invoke casts them and the call's argument to the
 * types its branch needs. Most branches hand all three to another function. Branches 2 and 3
 * instead turn successive animation values into deltas, keeping the last value in a shared Ref
 * between calls.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import net.galrevo.booking.compose.components.uploadattachment.utils.UCropComposeKt

/**
 * Single-argument callback that forwards to one of several captured targets, chosen by [id].
 */
@Suppress("UNCHECKED_CAST")
internal class DispatchingLambda3(
    private val id: Int,
    private val captured: Any?,
    private val captured2: Any?
) : (Any?) -> Any? {
    /**
     * Any id outside 0 to 14 takes the final branch; a value whose type does not match its branch
     * fails at the cast.
     */
    override fun invoke(anchor: Any?): Any? = when (id) {
        0 -> TextLinkScope.d(captured as TextLinkScope, captured2 as AnnotatedString.Range<*>, anchor as LinkRangeScope)
        1 -> TimePickerKt.G(captured as AnalogTimePickerState, captured2 as TimePickerColors, anchor as ClockDrawScope)
        // Each frame applies only the change since the last one: zoom as a ratio, rotation and
        // offset as differences. For example, a previous zoom of 2.0 and rotation of 10, with a
        // current zoom of 3.0 and rotation of 25, gives zoom 1.5 and rotation 15. A previous zoom
        // of 0 yields a ratio of 1.0 rather than a float division by zero.
        2 -> {
            val ref = captured as Ref.ObjectRef<Any?>
            val transform = captured2 as TransformReceiver
            val scope = anchor as AnimationScope<*, *>
            // Applies the change since the previous frame, then remembers the current value
            transform.applyTransform(
                if ((ref.element as TransformValues).zoom == 0.0f) 1.0f
                else (scope.value as TransformValues).zoom / (ref.element as TransformValues).zoom,
                (scope.value as TransformValues).rotation - (ref.element as TransformValues).rotation,
                (scope.value as TransformValues).offset - (ref.element as TransformValues).offset
            )
            // Storing the current value makes the next frame's delta relative to this one; without
            // it each frame would reapply the whole change.
            ref.element = scope.value
            Unit
        }
        // Same delta scheme for a pan alone: the last offset is kept packed in a Long and rebuilt
        // with Offset(Long) before subtracting.
        3 -> {
            val ref = captured as Ref.LongRef
            val transform = captured2 as TransformReceiver
            val scope = anchor as AnimationScope<*, *>
            transform.transformBy(pan = (scope.value as Offset) - Offset(ref.element))
            ref.element = (scope.value as Offset).packedValue
            Unit
        }
        // Maps the argument through the captured function, then passes the result to the captured
        // receiver.
        4 -> {
            (captured as ValueReceiver).accept((captured2 as Function1<Any?, Any?>).invoke(anchor))
            Unit
        }
        5 -> Transition.b(captured as CoroutineScope, captured2 as Transition<*>, anchor as DisposableEffectScope)
        6 -> TransitionKt.e(captured as Transition<*>, captured2 as Transition<*>, anchor as DisposableEffectScope)
        7 -> TransitionKt.h(captured as Transition<*>, captured2 as Transition<*>.DeferredAnimation<*, *>, anchor as DisposableEffectScope)
        8 -> TransitionKt.g(captured as Transition<*>, captured2 as Transition<*>.TransitionAnimationState<*, *>, anchor as DisposableEffectScope)
        9 -> TypefaceRequestCache.a(captured as TypefaceRequestCache, captured2 as TypefaceRequest, anchor as TypefaceResult)
        10 -> UCropComposeKt.onUploadCropResult(captured as SnapshotStateList<Any?>, captured2 as ComposeState, anchor as ActivityResult)
        // Fully qualified because the imported UCropComposeKt belongs to the uploadattachment
        // package.
        11 -> net.galrevo.booking.compose.components.attachment.utils.UCropComposeKt.onAttachmentCropResult(
            captured as Function2<Any?, Any?, Any?>, captured2 as ComposeState, anchor as ActivityResult)
        12 -> net.galrevo.booking.compose.components.attachment.utils.UCropComposeKt.onImagePicked(
            captured as Context, captured2 as CropLauncher, anchor as Uri)
        13 -> UpdatableAnimationState.a(captured as UpdatableAnimationState, captured2 as Function1<Any?, Any?>, anchor as Long)
        14 -> WideNavigationRailKt.a(captured as String, captured2 as ComposeState, anchor as SemanticsReceiver)
        else -> WindowInsetsHolder.Companion.a(captured as WindowInsetsHolder, captured2 as View, anchor as DisposableEffectScope)
    }
}
