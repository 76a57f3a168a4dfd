/*
 * Runs many small two-argument callbacks through one class: screen content, sheet anchors, pointer
 * drags, paging hints, modifier chains and dismiss thresholds. Each instance pairs one captured
 * object with a kind number. invoke casts that object and both arguments to the types the kind
 * expects, does the kind's work and returns its result or Unit. Instances share no state.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.material.AnchorsFactory
import androidx.compose.material.BottomSheetStateHolder
import androidx.compose.material.SwipeToDismissKt
import androidx.compose.material.TextKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.paging.HintHandlerKt

import kotlin.Pair
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.LongRef

// Shared body of several two-argument lambdas; [kind] selects the one that runs.
class ComposeDispatchLambda(val captured: Any?, val kind: Int) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * A captured object or argument of the wrong type for the kind throws ClassCastException at
     * its cast. Any kind without a branch of its own falls into the dismiss-threshold branch at
     * the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val selectedKind = kind
        when (selectedKind) {
            // Builds sheet anchors from the measured size and the maximum constraint height, then
            // picks the value to settle on. The current value is kept only when no anchors exist
            // yet and the new set contains it. Otherwise a Hidden target stays Hidden, and a half
            // or full target tries HalfExpanded, then Expanded, then Hidden. Example: target
            // Expanded, with new anchors only for Hidden and Expanded, gives Expanded.
            5 -> {
                val it1 = ((p1 as IntSize)).packedValue
                val it2 = ((p2 as Constraints)).value
                val height = ((Constraints.getMaxHeight_impl(it2))).toFloat()
                var stage = captured as BottomSheetStateHolder
                val newAnchors = AnchorsFactory.create(SheetAnchorsBuilder(height, stage, it1))
                val anchoredDraggableState = stage.draggableState
                var targetValue = anchoredDraggableState.currentValue as SheetValue2
                if (anchoredDraggableState.anchors.size > 0 || !newAnchors.hasAnchorFor(targetValue)) {
                    when (anchoredDraggableState.targetValue as SheetValue2) {
                        SheetValue2.Hidden -> targetValue = SheetValue2.Hidden
                        SheetValue2.HalfExpanded, SheetValue2.Expanded -> {
                            targetValue = SheetValue2.HalfExpanded
                            if (!newAnchors.hasAnchorFor(targetValue)) {
                                targetValue = SheetValue2.Expanded
                                if (!newAnchors.hasAnchorFor(targetValue)) {
                                    targetValue = SheetValue2.Hidden
                                }
                            }
                        }
                        else -> {
                            // A target other than the three sheet values goes to
                            // FailureThrower.fail, and null is returned if that call comes back.
                            FailureThrower.fail()
                            return null
                        }
                    }
                }
                return Pair(newAnchors, targetValue)
            }
            // Composes the captured view's Content. The changed bits decide whether it runs: when
            // the low two bits equal 2 the first test passes false. For example, 2 gives false and
            // 0, while 3 gives true and 1. When shouldExecute refuses, the whole group is skipped.
            0 -> {
                val gt = p1 as SlotComposer
                val it1 = (p2 as Number).toInt()
                if (gt.shouldExecute(it1 and 0x00000003 != 0x00000002, it1 and 0x00000001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -656146368,
                            it1,
                            -1,
                            "androidx.compose.ui.platform.AbstractComposeView.ensureCompositionCreated.<anonymous> (ComposeView.android.kt:264)"
                        )
                    }
                    (captured as AbstractComposeView).Content(gt, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else gt.skipToGroupEnd()
                return Unit
            }
            // Consumes the pointer change and stores the drag offset, still packed as a Long, in
            // the captured reference, replacing any earlier value.
            6 -> {
                val p: PointerEvent2 = p1 as PointerEvent2
                val it1 = (p2 as Offset).packedValue
                p.consume()
                (captured as LongRef).element = it1
                return Unit
            }
            // Hands the integer and the semantics node to the content-capture manager's
            // appeared-node update.
            1 -> {
                val it1 = (p1 as Number).toInt()
                val it2 = p2 as SemanticsNode
                (captured as AndroidContentCaptureManager).updateBuffersOnAppeared(it1, it2)
                return Unit
            }
            // Consumes the change first, then passes the drag delta to the reorderable state.
            8 -> {
                val p: PointerEvent2 = p1 as PointerEvent2
                val it1 = (p2 as Offset).packedValue
                p.consume()
                (captured as DragController).state.`onDrag_k_4lQ0M$reorderable_release`(it1)
                return Unit
            }
            // Consumes the change and writes the float delta into the captured box, overwriting
            // any earlier value.
            10 -> {
                val p: PointerEvent2 = p1 as PointerEvent2
                val it1 = (((p2 as Number)).toFloat())
                p.consume()
                (captured as FloatBox).value = it1
                return Unit
            }
            // Sets the pull-refresh position from the first float argument.
            7 -> {
                val it1 = (((p1 as Number)).toFloat())
                val it2 = (((p2 as Number)).toFloat())
                (captured as PullRefreshState).set_position(it1)
                return Unit
            }
            // True only when both phases are PostExit and the exit data's hold flag is false; for
            // example, PostExit and PostExit with hold true gives false.
            2 -> {
                val it1 = p1 as VisibilityPhase
                val it2 = p2 as VisibilityPhase
                val any = ((captured as ExitTransitionValue).data).hold
                return it1 === VisibilityPhase.PostExit && it2 === VisibilityPhase.PostExit && !any
            }
            // Runs the captured composable with EmptyModifier, using the same changed-bit test and
            // trace bracket as the view content above.
            9 -> {
                val gt = (p1 as SlotComposer)
                val it1 = (p2 as Number).toInt()
                if (gt.shouldExecute(it1 and 0x00000003 != 0x00000002, it1 and 0x00000001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1409196448,
                            it1,
                            -1,
                            "androidx.compose.material.Scaffold.<anonymous> (Scaffold.kt:235)"
                        )
                    }
                    (captured as Function3<Any?, SlotComposer, Int, Any?>).invoke(EmptyModifier, gt, 54)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                else gt.skipToGroupEnd()
                return Unit
            }
            // Offers the captured range to the prepend hint state first and to the append one
            // second. Each state takes the range only if shouldPrioritizeOver agrees for its
            // direction. It then stores the range as its hint and emits it with tryEmit.
            4 -> {
                val it1 = ((p1 as HintFlowState))
                val it2 = ((p2 as HintFlowState))
                val second = captured as PagingLoadStateRange
                if (HintHandlerKt.shouldPrioritizeOver(second, it1.hint, InsertEventSource.PREPEND)) {
                    it1.hint = second
                    it1.flow.tryEmit(second)
                }
                if (HintHandlerKt.shouldPrioritizeOver(second, it2.hint, InsertEventSource.APPEND)) {
                    it2.hint = second
                    it2.flow.tryEmit(second)
                }
                return Unit
            }
            // Chains one modifier element onto the accumulated modifier. A composed element is
            // first built by its factory with this composer and then materialized, so the chain
            // holds the built result.
            3 -> {
                var w = (p1 as Modifier)
                var other: Modifier = (p2 as ModifierElement)
                val composer = captured as SlotComposer
                if (other is ComposedElement) {
                    other = ModifierMaterializer.materialize(
                        composer,
                        other.factory.invoke(EmptyModifier, composer, 0) as Modifier
                    )
                }
                return w.then(other)
            }
            // Shows the captured snackbar message as Text, passing null or zero for the other
            // parameters, under the same changed-bit test and trace bracket.
            11 -> {
                var gt = (p1 as SlotComposer)
                var it1 = (p2 as Number).toInt()
                if (gt.shouldExecute(it1 and 0x00000003 != 0x00000002, it1 and 0x00000001)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -261845785,
                            it1,
                            -1,
                            "androidx.compose.material.Snackbar.<anonymous> (Snackbar.kt:183)"
                        )
                    }
                    val text = ((captured as SnackbarInfo)).message
                    TextKt.Text__4IGK_g(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        gt,
                        0x00000000,
                        0x00000000,
                        0x0001fffe
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                else gt.skipToGroupEnd()
                return Unit
            }
            else -> {
                val it1 = ((p1 as DismissPosition))
                val it2 = ((p2 as DismissPosition))
                val direction = SwipeToDismissKt.getDismissDirection(it1, it2)
                return (captured as Function1<SwipeDirection, DismissThreshold>).invoke(direction)
            }
        }
    }
}
