/*
 * Routes a one-argument callback to one of thirty fixed behaviours, picked by the case index that
 * each shared companion instance carries. invoke casts its argument to the type that case expects
 * and then does one of three things. It may change layout state: snapshot alignment flags,
 * invalidate a layer, notify observers, request relayout or remeasure, or update a popup. It may
 * instead answer a Boolean test. Otherwise it does nothing beyond the cast. A wrong argument type
 * makes the cast throw, so each instance must only be handed the type its case expects.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.TransitionScope
import java.lang.ref.WeakReference

/**
 * arity goes only to Lambda, and every companion instance passes 1. caseIndex is fixed at
 * construction and selects the branch on every call, so an instance never changes behaviour.
 */
internal class LayoutActionFunction(arity: Int, private val caseIndex: Int) : Lambda<Any>(arity),
    Function1<Any?, Any> {
    /**
     * Action cases return Unit and predicate cases return a Boolean. Casts to a nullable type let
     * null through, while casts to a non-null type throw on null.
     */
    override operator fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val node: AlignmentLinesOwner = p1 as AlignmentLinesOwner
                // The current usedDuringParentLayout is copied into
                // previousUsedDuringParentLayout, so the earlier layout pass's value survives
                // later changes to the current flag.
                node.alignmentLines.previousUsedDuringParentLayout =
                    node.alignmentLines.usedDuringParentLayout
                Unit
            }

            1 -> {
                (p1 as AlignmentLinesOwner).alignmentLines.usedDuringParentMeasurement = false
                Unit
            }

            // Returns Unit without reading or casting the argument.
            2 -> Unit

            // Ignores the argument entirely and answers true.
            3 -> true

            4 -> {
                // Only checks the type: null passes, and a non-null value of any other type
                // throws.
                p1 as TransitionScope?
                Unit
            }

            5 -> {
                val nodeCoordinator: NodeCoordinator = p1 as NodeCoordinator
                // If the coordinator has no layer, the safe call makes this case do nothing.
                nodeCoordinator.layer?.invalidate()
                Unit
            }

            6 -> {
                val observer: ObserverScope = p1 as ObserverScope
                // Observers are notified only while the owner scope is still valid.
                if (observer.isValidOwnerScope) {
                    observer.observerNode.onObservedReadsChanged()
                }
                Unit
            }

            7 -> {
                // Cases 7, 8 and 9 are identical: a nullable type check and a Unit result.
                p1 as FieldSetter?
                Unit
            }

            8 -> {
                p1 as FieldSetter?
                Unit
            }

            9 -> {
                p1 as FieldSetter?
                Unit
            }

            10 -> {
                // Negated, so this answers true exactly when the owner scope is no longer valid.
                !(p1 as OwnerScopeCheck).isValidOwnerScope
            }

            11 -> {
                val node2: LayoutNode = p1 as LayoutNode
                // Every LayoutNode case from 11 to 17 does its request only while the node's owner
                // scope is valid. Cases 11 and 12 behave the same.
                if (node2.isValidOwnerScope) {
                    node2.requestRelayout()
                }
                Unit
            }

            12 -> {
                val node3: LayoutNode = p1 as LayoutNode
                if (node3.isValidOwnerScope) {
                    node3.requestRelayout()
                }
                Unit
            }

            13 -> {
                val node4: LayoutNode = p1 as LayoutNode
                if (node4.isValidOwnerScope) {
                    // Cases 13 and 14 behave the same; both request a lookahead relayout.
                    node4.requestLookaheadRelayout()
                }
                Unit
            }

            14 -> {
                val node5: LayoutNode = p1 as LayoutNode
                if (node5.isValidOwnerScope) {
                    node5.requestLookaheadRelayout()
                }
                Unit
            }

            15 -> {
                val node6: LayoutNode = p1 as LayoutNode
                if (node6.isValidOwnerScope) {
                    // Unlike case 16, this asks for a lookahead remeasure rather than a normal
                    // one.
                    node6.requestLookaheadRemeasure()
                }
                Unit
            }

            16 -> {
                val node7: LayoutNode = p1 as LayoutNode
                if (node7.isValidOwnerScope) {
                    node7.requestRemeasure()
                }
                Unit
            }

            17 -> {
                val node8: LayoutNode = p1 as LayoutNode
                if (node8.isValidOwnerScope) {
                    node8.invalidateSemantics()
                }
                Unit
            }

            // True once the referent has been collected. Cases 18, 19 and 20 are identical.
            18 -> (p1 as WeakReference<*>).get() == null
            19 -> (p1 as WeakReference<*>).get() == null
            20 -> (p1 as WeakReference<*>).get() == null
            21 -> {
                (p1 as () -> Any?).invoke()
                Unit
            }

            22 -> {
                // Cases 22 and 23 do the same thing: a non-null String cast, so null or any other
                // type throws.
                p1 as String
                Unit
            }

            23 -> {
                p1 as String
                Unit
            }

            24 -> {
                p1 as SemanticsTarget?
                Unit
            }

            25 -> {
                val popupLayout: PopupLayout = p1 as PopupLayout
                // The position is updated only while the popup is attached to a window.
                if (popupLayout.isAttachedToWindow()) {
                    popupLayout.updatePosition()
                }
                Unit
            }

            26 -> {
                p1 as FieldSetter?
                Unit
            }

            27 -> {
                p1 as FieldSetter?
                Unit
            }

            28 -> {
                // A non-null cast, so a null or a non-Offset argument throws.
                p1 as Offset
                Unit
            }

            else -> {
                // Reached by index 29 and by any other index outside 0 to 28. The argument must be
                // a non-null DataEntry, and the result is always true.
                p1 as DataEntry
                true
            }
        }
    }

    companion object {
        val resetPreviousAlignment: LayoutActionFunction = LayoutActionFunction(1, 0)
        val clearMeasurementAlignment: LayoutActionFunction = LayoutActionFunction(1, 1)
        val noopV: LayoutActionFunction = LayoutActionFunction(1, 2)
        val alwaysTrue: LayoutActionFunction = LayoutActionFunction(1, 3)
        val noopX: LayoutActionFunction = LayoutActionFunction(1, 4)
        val invalidateLayer: LayoutActionFunction = LayoutActionFunction(1, 5)
        val notifyObservedReadsChanged: LayoutActionFunction = LayoutActionFunction(1, 6)
        val noopD: LayoutActionFunction = LayoutActionFunction(1, 7)
        val noopE: LayoutActionFunction = LayoutActionFunction(1, 8)
        val noopF: LayoutActionFunction = LayoutActionFunction(1, 9)
        val isInvalidOwnerScope: LayoutActionFunction = LayoutActionFunction(1, 10)
        val requestRelayoutH: LayoutActionFunction = LayoutActionFunction(1, 11)
        val requestRelayoutI: LayoutActionFunction = LayoutActionFunction(1, 12)
        val requestLookaheadRelayoutJ: LayoutActionFunction = LayoutActionFunction(1, 13)
        val requestLookaheadRelayoutK: LayoutActionFunction = LayoutActionFunction(1, 14)
        val requestLookaheadRemeasureL: LayoutActionFunction = LayoutActionFunction(1, 15)
        val requestRemeasureM: LayoutActionFunction = LayoutActionFunction(1, 16)
        val invalidateSemanticsN: LayoutActionFunction = LayoutActionFunction(1, 17)
        val weakRefClearedO: LayoutActionFunction = LayoutActionFunction(1, 18)
        val weakRefClearedP: LayoutActionFunction = LayoutActionFunction(1, 19)
        val weakRefClearedQ: LayoutActionFunction = LayoutActionFunction(1, 20)
        val invokeFunction0: LayoutActionFunction = LayoutActionFunction(1, 21)
        val noopStringS: LayoutActionFunction = LayoutActionFunction(1, 22)
        val noopStringT: LayoutActionFunction = LayoutActionFunction(1, 23)
        val noopEsU: LayoutActionFunction = LayoutActionFunction(1, 24)
        val updatePopupPosition: LayoutActionFunction = LayoutActionFunction(1, 25)
        val noopW2: LayoutActionFunction = LayoutActionFunction(1, 26)
        val noopX2: LayoutActionFunction = LayoutActionFunction(1, 27)
        val unboxOffset: LayoutActionFunction = LayoutActionFunction(1, 28)
        /**
         * Index 29 has no branch of its own, so this instance runs the else branch.
         */
        val alwaysTrueNonNull: LayoutActionFunction = LayoutActionFunction(1, 29)
    }
}
