/*
 * A zero-argument function object that carries one of 25 unrelated actions, chosen by switchIndex
 * and applied to two captured values, target and argument, each cast to the type that branch
 * expects. invoke() dispatches on switchIndex and returns whatever that branch yields: Unit for
 * side effects, a Boolean for the key check and close requests, a Float for the ratio, or a newly
 * built object such as a paging source. The general constructor takes all three values; the
 * two-argument constructor fixes index 18. A target or argument of the wrong type for the chosen
 * index fails at its cast with ClassCastException, not at construction.
 */
package unnamed

import java.util.Objects
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.input.pointer.HitPathTracker
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.lifecycle.Lifecycle
import androidx.paging.DataSource
import androidx.paging.LegacyPagingSource
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import com.bumptech.glide.integration.compose.GlideNode
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.internal.MainDispatcherLoader
import sh.calvin.reorderable.ReorderableLazyCollectionState

class MultiActionLambda2 : Lambda<Any?>, Function0<Any?> {
    // Selects which captured action invoke() performs
    val switchIndex: Int
    /**
     * Receiver of the selected action; argument is its input. Both are typed Any? because each
     * index expects different types.
     */
    val target: Any?
    val argument: Any?

    constructor(state: ReorderableLazyCollectionState, key: Any?) : super(0) {
        // Index 18 compares key with the state's draggingItemKey, so this constructor builds a
        // predicate telling whether that key is the item currently being dragged.
        this.switchIndex = 18
        this.argument = key
        this.target = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (this.switchIndex) {
            0 -> {
                val draggableState = this.target as AnchoredDraggableState<Any?>
                val targetValue = this.argument
                val dragScope = draggableState.anchoredDragScope
                val targetOffset = draggableState.anchors.positionOf(targetValue)
                // Snaps the state to argument without animation: if the anchors give a position,
                // the offset moves there, velocity resets to 0 and any drag target is cleared. NaN
                // means no anchor exists for that value, yet currentValue is still set below.
                if (targetOffset.isNaN().not()) {
                    val scopeState = (dragScope as AnchoredScopeHolder).draggableState
                    scopeState.offset = targetOffset
                    scopeState.lastVelocity = 0.0f
                    draggableState.dragTarget = null
                }
                draggableState.currentValue = targetValue
                Unit
            }
            1 -> {
                AndroidComposeView.`access$dispatchKeyEvent$s408734394`(this.target as AndroidComposeView, this.argument as KeyEvent)
            }
            2 -> {
                AndroidComposeView.`access$dispatchGenericMotionEvent$s408734394`(this.target as AndroidComposeView, this.argument as MotionEvent)
            }
            3 -> {
                val delegate = this.argument as AndroidComposeViewAccessibilityDelegateCompat
                val item = this.target as OwnerScopedItem
                val hScrollState = item.pendingStart
                val vScrollState = item.pendingEnd
                val accessibilityLatestHScroll = item.anchorStart
                val accessibilityLatestVScroll = item.anchorEnd
                // Each delta is the scroll provider's current value minus the last recorded
                // anchor, e.g. anchorStart 10 and provider 25 give deltaX 15. A null state or a
                // null anchor gives 0, so the first call only records a baseline.
                val deltaX = if (hScrollState != null && accessibilityLatestHScroll != null) {
                    (hScrollState.valueProvider.invoke() as Number).toFloat() - accessibilityLatestHScroll
                } else {
                    0f
                }
                val deltaY = if (vScrollState != null && accessibilityLatestVScroll != null) {
                    (vScrollState.valueProvider.invoke() as Number).toFloat() - accessibilityLatestVScroll
                } else {
                    0f
                }
                // Work is done only when the position moved: refresh the bounds of both focused
                // nodes, invalidate the view, queue the scroll states under the node's virtual id
                // and notify the subtree.
                if (deltaX != 0f || deltaY != 0f) {
                    val semanticsNodeId = item.ownerId
                    val virtualViewId = delegate.semanticsNodeIdToAccessibilityVirtualNodeId(semanticsNodeId)
                    val nodeToSend = delegate.currentSemanticsNodes[delegate.accessibilityFocusedVirtualViewId]
                    if (nodeToSend != null) {
                        // IllegalStateException from the bounds lookup is swallowed so the view is
                        // still invalidated and the scroll events still queued.
                        try {
                            val pendingAnimationInfo = delegate.currentlyAccessibilityFocusedANI
                            pendingAnimationInfo?.j(delegate.boundsInScreen(nodeToSend))
                        } catch (ignored: IllegalStateException) {
                            // ignore
                        }
                    }

                    val nodeToSend2 = delegate.currentSemanticsNodes[delegate.focusedVirtualViewId]
                    if (nodeToSend2 != null) {
                        try {
                            val pendingAnimationInfo = delegate.currentlyFocusedANI
                            pendingAnimationInfo?.j(delegate.boundsInScreen(nodeToSend2))
                        } catch (ignored: IllegalStateException) {
                            // ignore
                        }
                    }
                    delegate.view.invalidate()

                    val semanticsNodeWrapper = delegate.currentSemanticsNodes[virtualViewId]

                    semanticsNodeWrapper?.semanticsNode?.layoutNode?.let { layoutNode ->
                        if (hScrollState != null) {
                            delegate.pendingHorizontalScrollEvents[virtualViewId] = hScrollState
                        }
                        if (vScrollState != null) {
                            delegate.pendingVerticalScrollEvents[virtualViewId] = vScrollState
                        }
                        delegate.notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode)
                    }
                }
                // Anchors are refreshed on every call, moved or not, so the next call measures
                // only movement since this one.
                if (hScrollState != null) {
                    item.anchorStart = hScrollState.valueProvider.invoke() as Float?
                }
                if (vScrollState != null) {
                    item.anchorEnd = vScrollState.valueProvider.invoke() as Float?
                }
                Unit
            }
            4 -> {
                val f = (this.target as androidx.compose.material.e)
                f.d = this.argument as Density
                Unit
            }
            5 -> {
                (this.target as ListenerRegistry).source.removeListener(this.argument as ChangeListener)
                Unit
            }
            6 -> {
                val target = this.target as WorkManagerImpl
                val id = this.argument as UUID

                // Schedulers.schedule runs only after runInTransaction returns, so it reads the
                // database as the transaction left it.
                target.workDatabase.runInTransaction(TaskDispatcher3(19, target, id))
                Schedulers.schedule(target.configuration, target.workDatabase, target.schedulers)
                Unit
            }
            7 -> {
                val toggle = this.target as ValueWithSetter
                // Flips the Boolean, then marks the inline constraint set dirty so the flipped
                // value is picked up.
                toggle.value = (toggle.value as Boolean).not()
                (this.argument as ConstraintSetForInlineDsl).knownDirty = true
                Unit
            }
            8 -> {
                // The factory's create() is called on every invoke, so each paging source gets a
                // fresh DataSource.
                LegacyPagingSource(this.target as kotlinx.coroutines.b, (this.argument as DataSource.Factory<Any, Any>).create())
            }
            9 -> {
                val drawerState = this.target as androidx.compose.material.f

                // The close coroutine is launched in the captured scope only if confirmValueChange
                // accepts Closed; true is returned whether or not it was launched.
                if (drawerState.a.confirmValueChange.invoke(BottomPanelValue.Closed)) {
                    (this.argument as ScopeHandle).launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, SheetCloseCoroutine(drawerState, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                true
            }
            10 -> {
                val panelState = this.target as androidx.compose.material.p

                // Same rule as case 9, checked with the drawer's Closed value.
                if (panelState.a.confirmValueChange.invoke(DrawerStateValue.Closed)) {
                    (this.argument as ScopeHandle).launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, CloseDrawerSuspendFunction(panelState, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                true
            }
            11 -> {
                androidx.compose.material.p(this.target as DrawerStateValue, this.argument as Function1<Any?, Any?>)
            }
            // Cases 12 and 13 write their result into a Ref.ObjectRef, so the caller that created
            // the ref reads the value after invoke returns.
            12 -> {
                (this.target as Ref.ObjectRef<Any?>).element = (this.argument as FocusPinningNode).currentValueOf(LocalHolder.local)
                Unit
            }
            13 -> {
                (this.target as Ref.ObjectRef<Any?>).element = (this.argument as FocusTargetNode).fetchFocusProperties()
                Unit
            }
            14 -> {
                val target = (this.argument as ImageRequest)
                val node = this.target as GlideNode
                val builder = node.requestBuilder
                // The load starts only if the node still holds the builder this lambda captured,
                // so a lambda left over from a replaced request does nothing. ensure is handed the
                // condition that no job is running, and the new job is stored in currentJob.
                if (builder == target) {
                    Exceptions.ensure("", node.currentJob == null)
                    val coroutineScope = node.coroutineScope
                    val dispatcher = DispatcherHolder.main
                    val immediate = MainDispatcherLoader.dispatcher.immediate
                    node.currentJob = (ScopedContext(coroutineScope.coroutineContext.plus(immediate), 1)).launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, MultiCaseSuspendLambda2(node, target, null, 28) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                Unit
            }
            15 -> {
                (this.target as HitPathTracker).removePointerInputModifierNode(this.argument as Modifier.Node)
                Unit
            }
            // Runs the layer block on the shared graphicsLayerScope, then compares the shape by
            // identity and the clip by value. Semantics are invalidated only after the block has
            // run once before and when the clip changed, or the shape changed while clipping is
            // on. For example, a new shape with clip true invalidates, and a new shape with clip
            // false does not. lastClip already holds the new clip when the test reads it. The
            // outline is rebuilt on every call.
            16 -> {
                (this.target as Function1<Any?, Any?>).invoke(NodeCoordinator.graphicsLayerScope)
                val coordinator = this.argument as NodeCoordinator
                val shapeChanged = (coordinator.lastShape !== NodeCoordinator.graphicsLayerScope.shape)
                val clipChanged = (coordinator.lastClip != NodeCoordinator.graphicsLayerScope.clip)
                if (shapeChanged || clipChanged) {
                    coordinator.lastShape = NodeCoordinator.graphicsLayerScope.shape
                    coordinator.lastClip = NodeCoordinator.graphicsLayerScope.clip
                    if (coordinator.wasLayerBlockInvoked && (clipChanged || ((coordinator.lastClip && shapeChanged)))) {
                        coordinator.layoutNode.invalidateSemantics()
                    }
                }
                coordinator.wasLayerBlockInvoked = true
                NodeCoordinator.graphicsLayerScope.let {
                    it.outline = it.shape.createOutline(it.size, it.layoutDirection, it.density)
                }
                Unit
            }
            17 -> {
                (this.target as ReorderDragScope).reorderState.onDragStop()
                (this.argument as Function0<Any?>).invoke()
                Unit
            }
            18 -> {
                this.argument == (this.target as ReorderableLazyCollectionState).draggingItemKey
            }
            19 -> {
                (((this.target as StateHolder4).value as Function0<*>).invoke() as Number).toFloat().div(
                    ((this.argument as StateHolder4).value as Number).toFloat().div(1_000f))
            }
            20 -> {
                val handle = this.target as OwnerHandle
                val state = this.argument as ChainState
                // Objects.equals tolerates a null owner. Items are filtered and the optional
                // invalidator fires only when handle is not the current owner.
                if (!Objects.equals(handle, state.owner)) {
                    kotlin.collections.h.removeAll(state.items, GraphicsLayerRef(handle, 7))
                    state.invalidator?.invalidate()
                }
                Unit
            }
            21 -> {
                (this.target as Function1<Any?, Any?>).invoke(this.argument as WorkDatabase)
            }
            22 -> {
                TransformedSource(this.target as TransformSource, this.argument as Function1<Any?, Any?>)
            }
            // Cases 23 and else detach listeners. Any index above 23, or below 0, lands in else,
            // which casts target to Lifecycle.
            23 -> {
                (this.target as AbstractComposeView).removeOnAttachStateChangeListener(this.argument as View.OnAttachStateChangeListener)
                Unit
            }
            else -> {
                (this.target as Lifecycle).removeObserver(this.argument as LifecycleWatcher)
                Unit
            }
        }
    }

    /**
     * General constructor: the caller must pair switchIndex with a target and argument of the
     * types that branch casts to.
     */
    constructor(switchIndex: Int, target: Any?, argument: Any?) : super(0) {
        this.switchIndex = switchIndex
        this.target = target
        this.argument = argument
    }
}
