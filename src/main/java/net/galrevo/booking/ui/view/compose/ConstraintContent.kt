/*
 * Lays out three text lines in a ConstraintLayout scope, then publishes the resulting constraint
 * set. Each run writes to the tracker, moves the composition source out of Unknown, resets the
 * scope and places the status, identity and description texts. After composition, a SideEffect
 * clones the scope's container into a ConstraintsApplier. That applier either seeds the shared
 * start and end holders or, once both are filled, goes to the channel.
 */
package net.galrevo.booking.ui.view.compose

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.galrevo.booking.compose.components.TextDemiBold12
import net.galrevo.booking.compose.components.TextRegular12
import unnamed.ColorPalette
import unnamed.CompositionSource
import unnamed.CompositionSourceState
import unnamed.ConstraintsApplier
import unnamed.EventChannel
import kotlin.jvm.internal.Lambda
import unnamed.ValueWithSetter

class ConstraintContent(
    private val contentTracker: ValueWithSetter<Unit>,
    private val compositionSource: CompositionSource,
    private val scope: ConstraintLayoutScope,
    private val channel: EventChannel,
    private val start: ValueWithSetter<ConstraintsApplier?>,
    private val end: ValueWithSetter<ConstraintsApplier?>,
    private val statusText: String,
    private val statusColor: Color,
    private val identityText: String,
    private val descriptionText: String
) : Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        contentTracker.setValue(Unit)
        // Only the Unknown state is changed here, so a source already in another state keeps it.
        if (compositionSource.state == CompositionSourceState.Unknown) {
            compositionSource.state = CompositionSourceState.Content
        }
        // Clears the refs and constraints of the previous run, so that createRefs starts from an
        // empty scope on each recomposition.
        scope.reset()
        with(scope) {
            val ref2 = createRefs()
            val refStatus = ref2.component1()
            val refName = ref2.component2()
            val refDate = ref2.component3()
            // Neither status nor identity has a top link, so both sit on the top row, pinned to
            // the parent's start and end.
            TextDemiBold12(
                Modifier.constrainAs(
                    ref = refStatus,
                    constrainBlock = { constrainScope -> constrainScope.start.linkTo(constrainScope.parent.start) }
                ),
                text = statusText,
                color = statusColor
            )
            TextRegular12(
                Modifier.constrainAs(
                    ref = refName,
                    constrainBlock = { constrainScope -> constrainScope.end.linkTo(constrainScope.parent.end) }
                ),
                text = identityText,
                color = ColorPalette.SECONDARY_TEXT
            )
            // The description spans the width between the parent edges, starts 10dp below the
            // status text and ties the layout bottom to the parent bottom.
            TextRegular12(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(
                        ref = refDate,
                        constrainBlock = { constrainScope ->
                            constrainScope.top.linkTo(anchor = refStatus.bottom, margin = 10.dp)
                            constrainScope.start.linkTo(constrainScope.parent.start)
                            constrainScope.end.linkTo(constrainScope.parent.end)
                            constrainScope.bottom.linkTo(constrainScope.parent.bottom)
                        }
                    ),
                text = descriptionText,
                color = ColorPalette.SECONDARY_TEXT
            )
        }
        // Runs only after the composition is applied, so the clone holds the constraints declared
        // above.
        SideEffect {
            val newConstraintSet = ConstraintsApplier(scope.containerObject.clone())
            // On the first run both holders are null, so start and end get the same set. On later
            // runs both are non-null, and that run's set goes to the channel through trySend,
            // whose result is not checked.
            if (start.getValue() != null) {
                if (end.getValue() != null) {
                    // Both sets are already known, so later changes go through the channel
                    channel.trySend(newConstraintSet)
                    return@SideEffect
                }
            }
            start.setValue(newConstraintSet)
            // end receives the same object stored in start, not a separate clone.
            end.setValue(start.getValue())
        }
    }
}
