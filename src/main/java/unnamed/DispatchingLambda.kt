/*
 * Lets one Function1 class stand in for many small callbacks. Each instance holds a variant number
 * and four untyped captured values. invoke casts those values, plus its single argument, to
 * whatever the chosen branch needs. Most branches forward to an outside function; a few run inline
 * logic for animation clamping, cheque QR scanning, drawer placement and a text toolbar menu. All
 * four constructors fill the same fields: two hard-code the variant (10 and 17) and two take it as
 * a parameter in different positions, so a capture that does not match its variant fails only when
 * invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.lazy.layout.e
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.k
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.c
import androidx.compose.material3.DrawerState
import androidx.compose.material3.`DismissibleNavigationDrawer$lambda$27`
import androidx.compose.material3.`DismissibleNavigationDrawer$lambda$28`
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.a
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation3.runtime.`DecoratedNavEntryProviderKt$decorateEntry$initial$1`
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import net.galrevo.booking.cheque.list.presentation.qr.readCameraBinding
import net.galrevo.booking.cheque.list.presentation.qr.readScannerFlag
import net.galrevo.booking.cheque.list.presentation.qr.writeScannerFlag
import net.galrevo.booking.cheque.selector.presentation.onChequeSelected
import net.galrevo.booking.compose.components.attachment.utils.onCameraPermissionResult
import net.galrevo.booking.compose.components.paymenttype.onAmountChanged
import net.galrevo.booking.compose.components.uploadattachment.composable.buildAttachmentItems
import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao_Impl
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.onCategoryItemClicked
import net.galrevo.booking.ui.product_record.activity.buildNavGraph
import net.galrevo.booking.ui.view.compose.buildReferralList

/** Shared one-argument callback; [variant] selects which captured body runs. */
class DispatchingLambda : Function1<Any?, Any?> {

    /**
     * Set once at construction. Values 0 through 17 each have their own branch, and any other
     * value runs the camera-permission branch.
     */
    @JvmField val variant: Int
    /**
     * The meaning of each slot depends entirely on variant; the names give only slot order, and
     * some branches pass the slots to their target out of that order.
     */
    @JvmField val third: Any?
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?

    constructor(first: pfa, second: MouseWheelScrollingLogic, fourth: nl8, third: Function1<*, *>) {
        // Dedicated constructor for branch 10. The callback is stored in third, which that branch
        // passes after fourth.
        variant = 10
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Copies the fields to locals once, then dispatches on variant. Casts to generic types are
     * unchecked, so a wrong capture shows up as a ClassCastException here or later inside the
     * target, not at construction.
     */
    override fun invoke(argument: Any?): Any? {
        val fourth = this.fourth
        val third = this.third
        val second = this.second
        val first = this.first
        when (variant) {
            // Like most branches, this one just forwards the four slots and the argument to
            // another function and returns its result.
            0 -> return buildAttachmentItems(
                first as List<Any?>,
                second as () -> Unit,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                argument as l77
            )
            // Runs on each animation frame. It first syncs the animatable's internal state from
            // the scope, then clamps the scope's value to the animatable's bounds.
            1 -> {
                val animatable = first as Animatable<Any?, AnimationVector>
                val state = second as AnimationState<Any?, AnimationVector>
                val block = third as ((Animatable<Any?, AnimationVector>) -> Unit)?
                val clampedRef = fourth as Ref.BooleanRef
                val scope = argument as AnimationScope<Any?, AnimationVector>
                scope.updateState(animatable.internalState)
                val clamped = animatable.clampToBounds(scope.value)
                // If clamping changed the value, the bound is hit. For example, with bounds 0..100
                // and a value of 120, both states are set to 100, the block still runs, the
                // animation is cancelled and clampedRef reports true.
                if (clamped != scope.value) {
                    animatable.internalState.value = clamped
                    state.value = clamped
                    if (block != null) {
                        block(animatable)
                    }
                    scope.cancelAnimation()
                    clampedRef.element = true
                } else if (block != null) {
                    block(animatable)
                }
                return Unit
            }
            2 -> return BankSmsDao_Impl.resolveUnknownSmsTypesQuery(
                first as String,
                second as String,
                third as String,
                fourth as String,
                argument as hva
            )
            // Handles one scanned QR text. Once a valid payload has been accepted, the scanned
            // flag turns every later scan into a no-op.
            3 -> {
                val onScanned = third as (ChequeQrData) -> Unit
                val context = first as Context
                val scannedState = second as se8
                val cameraState = fourth as se8
                val text = argument as String
                if (!readScannerFlag(scannedState)) {
                    // Splits on LF or CRLF, with no cap on the number of pieces. For example,
                    // "a\r\nb\nc" gives three lines.
                    val lines = Regex("\\r?\\n").split(text, 0)
                    // A cheque QR payload is used only when its 3rd, 6th and 7th lines are filled in.
                    if (lines.size >= 7) {
                        // A text with fewer than seven lines is ignored without setting the flag,
                        // so scanning continues.
                        val trim = lines[2].trim()
                        val trim2 = lines[5].trim()
                        val trim3 = lines[6].trim()
                        // A line made only of spaces counts as blank after trimming, and the scan
                        // is then skipped.
                        if (!trim.isBlank() && !trim2.isBlank() && !trim3.isBlank()) {
                            // The flag is set before the camera is torn down and the callback
                            // runs, so even a failing callback stops any further scans.
                            writeScannerFlag(scannedState, true)
                            val cameraBinding = readCameraBinding(cameraState)
                            // The binding may be absent. When it is present, its executor is shut
                            // down and its scanner closed so that no more frames arrive.
                            if (cameraBinding != null) {
                                cameraBinding.executor.shutdown()
                                cameraBinding.scanner.close()
                            }
                            // Any Exception thrown by the callback is shown as a short toast
                            // instead of escaping the scanner callback.
                            try {
                                onScanned(ChequeQrData(trim, trim2, trim3))
                            } catch (exception: Exception) {
                                Toast.makeText(context, "Error: " + exception.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                return Unit
            }
            4 -> return k(
                first as LegacyTextFieldState,
                second as bjc,
                third as TextFieldValue,
                fourth as b36,
                argument as fx3
            )
            5 -> return `DecoratedNavEntryProviderKt$decorateEntry$initial$1`.a(
                first as Set<Any?>,
                second as `DecoratedNavEntryProviderKt$decorateEntry$initial$1`,
                third as qh8,
                fourth as ryb,
                argument as fx3
            )
            6 -> return buildNavGraph(
                first as String,
                second as String,
                third as ProductRecord,
                fourth as String,
                argument as NavGraphBuilder
            )
            // Passes third ahead of first and second.
            7 -> return onCategoryItemClicked(
                third as (Any?) -> Unit,
                first as CategoryEntry,
                second as () -> Unit,
                fourth as (Any?) -> Unit,
                argument as CategoryEntry
            )
            8 -> return a(
                first as Ref.ObjectRef<Any?>,
                second as (Any?, Any?, Any?) -> Any?,
                third as AnnotatedString,
                fourth as Map<Any?, Any?>,
                argument as List<Any?>
            )
            9 -> return e(
                first as androidx.compose.foundation.lazy.layout.h,
                second as androidx.compose.foundation.lazy.layout.f,
                third as SubcomposeLayoutState,
                fourth as tu9,
                argument as fx3
            )
            // Passes fourth before third, matching the dedicated constructor's parameter order.
            10 -> return MouseWheelScrollingLogic.a(
                first as pfa,
                second as MouseWheelScrollingLogic,
                fourth as nl8,
                third as (Any?) -> Unit,
                argument as AnimationScope<Any?, AnimationVector>
            )
            11 -> return NavControllerImpl.b(
                first as Ref.BooleanRef,
                second as NavControllerImpl,
                third as NavDestination,
                fourth as Bundle,
                argument as NavBackStackEntry
            )
            // Places drawer and content. The drawer's Closed anchor must sit at minus the drawer
            // width.
            12 -> {
                val drawerState = first as DrawerState
                val placeable = second as Placeable
                val placeable1 = third as Placeable
                val anchorsInitialized = fourth as se8
                val scope = argument as Placeable.PlacementScope
                val positionOf = drawerState.anchoredDraggableState.anchors.positionOf(y34.Closed)
                val minValue = -placeable.width.toFloat()
                // Anchors are rebuilt on the first layout, which also sets the flag once, or
                // whenever the Closed position no longer matches the width. For example, a width
                // of 300 gives anchors built from -300 and 0.
                if (!`DismissibleNavigationDrawer$lambda$27`(anchorsInitialized) || positionOf != minValue) {
                    if (!`DismissibleNavigationDrawer$lambda$27`(anchorsInitialized)) {
                        `DismissibleNavigationDrawer$lambda$28`(anchorsInitialized, true)
                    }
                    drawerState.anchoredDraggableState.updateAnchors(DraggableAnchors(hj8(minValue, 0)))
                }
                // Anchors are updated before requireOffset is read. The content goes right of the
                // drawer: with width 300 and offset -300 (closed), the drawer sits at -300 and the
                // content at 0.
                val width = placeable.width
                with(scope) {
                    placeable1.placeRelative(drawerState.requireOffset().roundToInt() + width, 0)
                    placeable.placeRelative(drawerState.requireOffset().roundToInt(), 0)
                }
                return Unit
            }
            13 -> return onAmountChanged(
                first as String,
                second as ek2,
                third as se8,
                fourth as se8,
                argument as String
            )
            14 -> return buildReferralList(
                first as SnapshotStateList<Any?>,
                second as se8,
                third as AnnotatedString,
                fourth as se8,
                argument as ua7
            )
            // As in branch 7, third is passed ahead of first and second.
            15 -> return onChequeSelected(
                third as (Any?) -> Unit,
                first as ChequeListItem,
                second as () -> Unit,
                fourth as (Any?) -> Unit,
                argument as ChequeItem
            )
            16 -> return c(
                first as ryb,
                second as ContextMenuState,
                third as (Any?, Any?) -> Unit,
                fourth as TextFieldSelectionState,
                argument as ContextMenuScope
            )
            // Text toolbar menu item. The click action always runs first. The menu closes unless a
            // close condition exists and returns false, so with no condition the menu always
            // closes.
            17 -> {
                val onClick = second as () -> Unit
                val closeCondition = first as (() -> Boolean)?
                val state = third as TextFieldSelectionState
                val toolbarState = fourth as nkc
                val menuScope = argument as jec
                onClick()
                if (closeCondition?.invoke() ?: true) {
                    menuScope.close()
                }
                // The toolbar state is updated after every click, whether or not the menu closed.
                state.updateTextToolbarState(toolbarState)
                return Unit
            }
            else -> return onCameraPermissionResult(
                first as se8,
                second as Context,
                third as String,
                fourth as sr7,
                argument as Boolean
            )
        }
    }

    /**
     * Takes the callback last and stores it in third. It works with any variant.
     */
    constructor(variant: Int, first: Any?, second: Any?, fourth: Any?, third: Function1<*, *>) {
        this.variant = variant
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    /**
     * General form, with the slots in plain order and the variant last.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Builds branch 17. The click action goes in second and the optional close condition in first.
     */
    constructor(second: Function0<*>, first: Function0<*>?, third: TextFieldSelectionState, fourth: nkc) {
        variant = 17
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }
}
