/*
 * Holds the bodies of several single-argument Compose, paging, focus and Sentry callbacks, with
 * mode choosing the body on each invoke. Each body casts the argument and the captured first,
 * second and third values to the types it expects, so a mismatched mode and capture fails with
 * ClassCastException. Bodies that only cause side effects return Unit.
 */
package unnamed

import kotlinx.coroutines.launch
import androidx.compose.animation.BoundsAnimation
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.MenuKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import androidx.paging.MutableCombinedLoadStateCollection
import com.example.persian_date_picker.setManualMonth
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Several one-argument lambdas share this class; `mode` selects the body and
// `first`, `second` and `third` hold the values each body captured.
class ComposeTransitionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (mode) {

        0 -> {
            // Mode 0 returns second when the argument equals the transition's target state,
            // otherwise third; either may be null.
            if ((value as Boolean) == (first as BoundsAnimation).transition.targetState) second as Rect?
            else third as Rect?
        }

        1 -> {
            val semantics = value as SemanticsPropertyReceiver
            semantics.paneTitle = first as String
            val drawerState = second as androidx.compose.material.f
            // A dismiss action is added only while the bottom drawer is not Closed.
            if (drawerState.a.currentValue != BottomDrawerValue.Closed)
                semantics.dismiss(action = DrawerDismissAction(9, drawerState, third as CoroutineScope))
            Unit
        }

        2 -> {
            val semantics = value as SemanticsPropertyReceiver
            semantics.paneTitle = first as String
            val drawerState = second as androidx.compose.material.p
            // Same as mode 1, but only an Open drawer gets a dismiss action.
            if (drawerState.a.currentValue as DrawerValue == DrawerValue.Open)
                semantics.dismiss(action = DrawerDismissAction(10, drawerState, third as CoroutineScope))
            Unit
        }

        3 -> {
            val layer = value as GraphicsLayerScope
            // Mode 3: a null state falls back to 1 for alpha and scale and to Center for the
            // origin; one scale value is applied to both axes.
            val scriptFactor = second as State<*>?
            val contentScale = first as State<*>?
            layer.alpha = if (contentScale != null) (contentScale.value as Number).toFloat() else 1f
            layer.scaleX = if (scriptFactor != null) (scriptFactor.value as Number).toFloat() else 1f
            layer.scaleY = if (scriptFactor != null) (scriptFactor.value as Number).toFloat() else 1f
            val transform = third as State<*>?
            layer.transformOrigin = if (transform != null) transform.value as TransformOrigin else TransformOrigin.Center
            Unit
        }

        4 -> {
            val state = value as EnterExitState
            val enterTransition = second as EnterTransition
            val exitTransition = third as ExitTransition
            // Visible uses the captured origin; PreEnter prefers the enter scale's origin and
            // PostExit the exit scale's, each falling back to the other, and null becomes Center.
            when (state) {
                EnterExitState.Visible -> first as TransformOrigin?
                EnterExitState.PreEnter ->
                    (enterTransition.data.scale ?: exitTransition.data.scale)?.transformOrigin
                EnterExitState.PostExit ->
                    (exitTransition.data.scale ?: enterTransition.data.scale)?.transformOrigin
            } ?: TransformOrigin.Center
        }

        5 -> {
            val search = value as FocusTargetNode
            // Mode 5 returns false when the search reaches the captured start node, throws at the
            // root, and otherwise defers to the captured predicate.
            if (search == first as FocusTargetNode?) false
            else {
                val focusOwnerImpl = second as FocusOwnerImpl
                if (search == focusOwnerImpl.rootFocusNode) {
                    throw IllegalStateException("Focus search landed at the root.")
                }
                (third as (FocusTargetNode) -> Boolean)(search)
            }
        }

        6 -> {
            val animate = value as GraphicsLayerScope
            val colorToken = second as State<Float>
            // Both axes read the same state, so the menu scales uniformly.
            animate.scaleX = MenuKt.`DropdownMenuContent$lambda$1`(colorToken)
            animate.scaleY = MenuKt.`DropdownMenuContent$lambda$1`(colorToken)
            animate.alpha = MenuKt.`DropdownMenuContent$lambda$3`(third as State<Float>)
            animate.transformOrigin = (first as MutableState<*>).value as TransformOrigin
            Unit
        }

        7 -> {
            // Mode 7 returns the states computed from the previous value and the two captured
            // LoadStates, the second of which may be null.
            val v = value as CombinedLoadStates?
            (first as MutableCombinedLoadStateCollection).computeNewState(v, second as LoadStates, third as LoadStates?)
        }

        8 -> {
            val it = value as String
            // Mode 8 passes the text on with a setter for the state in first and a callback built
            // from the function and list in second and third.
            setManualMonth(
                it,
                StateUpdateLambda(first as MutableState<*>, 0),
                ListCallbackLambda(11, second as Function1<*, *>, third as List<*>)
            )
            Unit
        }

        9 -> {
            // Mode 9 ignores the offset; each tap launches a new coroutine in the captured scope.
            val it = value as Offset
            (first as CoroutineScope).launch(kotlin.coroutines.EmptyCoroutineContext, kotlinx.coroutines.CoroutineStart.DEFAULT, ScopedSuspendLambda(second as TapTarget, third as State<*>, null, 24) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }

        10 -> {
            val currentNode = value as ViewHierarchyNode
            val bestAreaLeaf = second as ViewHierarchyNode
            val lookingForLcaForBestAreaLeaf = first as Ref.BooleanRef
            // Mode 10: once the flag in first is set, or a node has no visible rect, every later
            // node returns false.
            if (currentNode.visibleRect != null && !lookingForLcaForBestAreaLeaf.element) {
                // A node counts only if it is visible, important for content capture, and its rect
                // contains the best leaf's rect; higher elevation sets the flag and returns false.
                if (!currentNode.isVisible || !currentNode.isImportantForContentCapture ||
                    !currentNode.visibleRect!!.contains(bestAreaLeaf.visibleRect)
                ) false
                else if (currentNode.elevation > bestAreaLeaf.elevation) {
                    lookingForLcaForBestAreaLeaf.element = true
                    false
                } else {
                    if (currentNode.elevation == bestAreaLeaf.elevation) {
                        val lca = (third as ViewHierarchyNode).findLCA(bestAreaLeaf, currentNode)
                        val lcaNode = lca.a
                        val firstBranch = lca.b
                        val secondBranch = lca.c
                        if (lcaNode != currentNode && secondBranch != null && firstBranch != null) {
                            // At equal elevation, if the second branch's distance exceeds the
                            // first's, e.g. 3 against 2, the flag is set and false returned;
                            // otherwise true.
                            val covered = secondBranch.distance > firstBranch.distance
                            lookingForLcaForBestAreaLeaf.element = covered
                            return !covered
                        }
                    }
                    true
                }
            } else false
        }

        else -> {
            val drawContent = value as ContentDrawScope
            val firstRendered = first as io.sentry.compose.a_2
            val parentSpan = second as io.sentry.compose.a_2
            var span: io.sentry.y0? = null
            // Only the first draw calls startChild with ui.render; the flag is set after
            // drawContent, so later draws skip it.
            if (!(firstRendered.a as Boolean)) {
                (parentSpan.a as io.sentry.y0?)?.let { span = it.startChild("ui.render", third as String?) }
            }
            drawContent.drawContent()
            firstRendered.a = true
            span?.finish()
            Unit
        }
    }
}
