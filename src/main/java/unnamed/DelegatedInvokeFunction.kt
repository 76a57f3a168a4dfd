/*
 * Forwards a two-argument call to one of many targets chosen by switchIndex, casting the stored
 * receiver and both arguments to the types that branch expects. Most branches call one method and
 * return Unit, and two branches carry their own focus logic on a node receiver. Branches 12 to 15,
 * 18 and the default return the target's own result. The receiver's type must match the chosen
 * index, or the cast throws ClassCastException before any call is made.
 */
package unnamed

import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.node.observeReads
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.view.dialog.BottomSheetFiltersBillList

// Function reference adapter; switchIndex selects which target a call is forwarded to.
class DelegatedInvokeFunction(
    i: Int,
    o1: Any?,
    p2: Class<*>,
    signature: String,
    signature1: String,
    flags: Int,
    i2: Int,
    val switchIndex: Int
) : FunctionReferenceBase(i, o1, p2, signature, signature1, flags, i2), Function2<Any?, Any?, Any?> {

    /**
     * Every branch returns directly. The else branch catches every index not listed, so a negative
     * value or anything above 18 falls through to the type-equality call.
     */
    override fun invoke(p1: Any?, p2: Any?) : Any? {
        when (switchIndex) {
            // Indices 0 to 6 each pass a start and an end LocalDateTime to a date handler on a
            // filter bottom sheet. The casts target non-null types, so a null argument throws
            // instead of reaching the handler.
            0 -> {
                (this.receiver as BottomSheetFiltersBillList).onPickDate(p1 as java.time.LocalDateTime, p2 as java.time.LocalDateTime)
                return kotlin.Unit
            }
            1 -> {
                (this.receiver as net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCheque).onPickDueDate(
                    p1 as java.time.LocalDateTime, p2 as java.time.LocalDateTime
                )
                return kotlin.Unit
            }
            2 -> {
                (this.receiver as net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCheque).onPickIssueDate(
                    p1 as java.time.LocalDateTime, p2 as java.time.LocalDateTime
                )
                return kotlin.Unit
            }
            3 -> {
                (this.receiver as net.galrevo.booking.ui.view.dialog.BottomSheetFiltersCustomers).onPickDate(
                    p1 as java.time.LocalDateTime, p2 as java.time.LocalDateTime
                )
                return kotlin.Unit
            }
            4 -> {
                (this.receiver as net.galrevo.booking.ui.view.dialog.BottomSheetFiltersLiveBills).onPickDate(
                    p1 as java.time.LocalDateTime, p2 as java.time.LocalDateTime
                )
                return kotlin.Unit
            }
            5 -> {
                (this.receiver as net.galrevo.booking.ui.view.dialog.BottomSheetFiltersProducts).onPickDate(
                    p1 as java.time.LocalDateTime, p2 as java.time.LocalDateTime
                )
                return kotlin.Unit
            }
            6 -> {
                (this.receiver as net.galrevo.booking.ui.view.dialog.BottomSheetFiltersStore).onPickDate(
                    p1 as java.time.LocalDateTime, p2 as java.time.LocalDateTime
                )
                return kotlin.Unit
            }

            // Index 7 hands a String and its CableEventData to the repository receiver's
            // onCableEvent.
            7 -> {
                (this.receiver as net.galrevo.booking.feature.chatwoot.data.repository.ChatwootRepositoryImpl).onCableEvent(
                    p1 as String, p2 as CableEventData
                )
                return kotlin.Unit

            }

            // Both values are narrowed with toInt, so any Number subtype is accepted. A Long
            // outside Int range wraps rather than failing, for example 4294967297L becomes 1.
            8 -> {
                (this.receiver as net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel).moveItem(
                    (p1 as Number).toInt(), (p2 as Number).toInt()
                )
                return kotlin.Unit
            }

            // Unlike most branches, p1 may be null here, while p2 must be a non-null
            // InvoiceProduct.
            9 -> {
                (this.receiver as net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel).setEditedProduct(
                    p1 as Int?, p2 as net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
                )
                return kotlin.Unit
            }

            10 -> {

                // Arguments arrive as the previous and the current focus state. Nothing happens
                // unless the node is attached and isFocused actually changed, so a repeat of the
                // same focus value is ignored.
                val previous = p1 as FocusStateValue
                val current = p2 as FocusStateValue
                val d = this.receiver as FocusPinNode
                if (d.isAttached) {
                    val focused = current.isFocused
                    if (focused != previous.isFocused) {
                        if (focused) {
                            var ref = Ref.ObjectRef<PinnableItem>()
                            // MultiActionLambda2 gets the ref and the node. Whatever it leaves in
                            // ref.element is pinned next, and if it leaves nothing, pinnedHandle
                            // becomes null.
                            d.observeReads(MultiActionLambda2(12, ref, d))
                            d.pinnedHandle = ref.element?.pin()
                        } else {
                            // Releasing before clearing matches each pin with exactly one release.
                            d.pinnedHandle?.release()
                            d.pinnedHandle = null
                        }
                    }
                }
                return kotlin.Unit
            }
            11 -> {

                val previous = p1 as FocusStateValue
                val current = p2 as FocusStateValue
                val d = this.receiver as FocusTrackingNode
                if (d.isAttached) {
                    val focused = current.isFocused
                    if (focused != previous.isFocused) {
                        // The callback sees the new focus value before the pinning, bounds and
                        // interaction work below.
                        d.onFocusChange?.invoke(focused)
                        if (focused) {
                            d.coroutineScope.launch(block = FocusNodeTask(6, d, null))
                            var ref2 = Ref.ObjectRef<PinnableItem>()
                            d.observeReads(StateSyncLambda(5, ref2, d))
                            d.pinnedHandle = ref2.element?.pin()
                            val wVar = d.positionNode
                            // On gain, bounds are reported only while a position node is attached.
                            // On loss they are reported unconditionally.
                            if (wVar != null && wVar.isAttached) {
                                d.notifyFocusedBounds()
                            }
                        } else {
                            d.pinnedHandle?.release()
                            d.pinnedHandle = null
                            d.notifyFocusedBounds()
                        }
                        d.invalidateSemantics()
                        val parent = d.interactionSource
                        if (parent != null) {
                            val child = d.focusInteraction
                            // On gain, any still-open interaction is ended before a new start is
                            // emitted and stored, so at most one focus interaction stays open. On
                            // loss, the stored one is ended and cleared. Without an interaction
                            // source nothing is emitted and focusInteraction is left unchanged.
                            if (focused) {
                                if (child != null) {
                                    d.emitInteraction(parent, FocusInteractionEnd(child))
                                    d.focusInteraction = null
                                }
                                val next = FocusInteractionStart()
                                d.emitInteraction(parent, next)
                                d.focusInteraction = next
                            } else if (child != null) {
                                d.emitInteraction(parent, FocusInteractionEnd(child))
                                d.focusInteraction = null
                            }
                        }
                    }
                }
                return kotlin.Unit

            }
            12 -> {
                // The Continuation comes in as p2, and the callee's return value is passed back
                // unchanged. This lets the suspending call either finish at once or report that it
                // suspended.
                return (this.receiver as PagingViewModel).repository.getUserProfileAndStoryCountById(p1 as String, p2 as kotlin.coroutines.Continuation<Any?>)

            }
            13 -> {
                return (this.receiver as net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnersList).getUserProfileById(p1 as String, p2 as kotlin.coroutines.Continuation<Any?>)

            }

            14 -> {
                // Returns whatever fillNearestIndices yields for the two values after they are
                // narrowed to Int.
                return (this.receiver as androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState).fillNearestIndices( (p1 as Number).toInt(), (p2 as Number).toInt())

            }
            15 -> {
                return (this.receiver as BookListListener).fetchBooks(p1 as String, p2 as kotlin.coroutines.Continuation<Any?>)

            }

            16 -> {
                (this.receiver as net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel).moveItem(
                    (p1 as Number).toInt(), (p2 as Number).toInt()
                )
                return kotlin.Unit

            }
            17 -> {
                (this.receiver as net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel).setEditedProduct(
                    p1 as Int?, p2 as net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
                )
                return Unit

            }
            18 -> {
                // Index 18 returns the intersector's strict-supertype check on the two types.
                return (this.receiver as kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector).isStrictSupertype(p1 as ReflectedType, p2 as ReflectedType)
            }

            else -> {
                // Every index not matched above ends here and compares the two types for equality.
                return (this.receiver as KotlinTypeEquality).areEqualTypes(p1 as ReflectedType, p2 as ReflectedType)
            }

        }
    }
}
