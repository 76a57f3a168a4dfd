/*
 * Composes the same title, description and call-to-action pill as ListItemSubscriptionContent, but
 * publishes no container snapshot and watches the scope's helpersHashCode instead. It reads the
 * value before reset and again after all children are declared. Only when the two readings differ
 * is onHelpersChanged scheduled to run after composition. It writes contentTracker first, so a
 * measure pass reading it can be invalidated.
 */
package net.galrevo.booking.ui.view.fragments.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.galrevo.booking.R
import unnamed.ScreenTextStyles

class ListItemSubscriptionContentWithHelpers(
    private val contentTracker: MutableState<Unit>,

    private val scope: ConstraintLayoutScope,

    private val onHelpersChanged: () -> Unit,

    private val titleText: String,

    private val descriptionText: String,

    private val ctaText: String
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Captured before reset, so the comparison is made against the value left by the previous
        // composition.
        val oldHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val (title, description, cta) = scope.createRefs()
        val titleModifier = with(scope) {
            // remember returns the same object on every recomposition, so the title's constraint
            // block stays identical.
            Modifier.constrainAs(
                ref = title,
                constrainBlock = androidx.compose.runtime.remember {
                    TitleConstraints
                },
            )
        }
        androidx.compose.material3.Text (
            titleText,
            titleModifier,
            color = Color.White,
            style = ScreenTextStyles.title,
        )
        val descriptionModifier = with(scope) {
            // Keyed on title; the block places the description under the title and aligns their
            // starts.
            Modifier.constrainAs(
                ref = description,
                constrainBlock = androidx.compose.runtime.remember<ConstrainScope.() -> Unit>(title) {
                    {
                        top.linkTo(title.bottom)
                        start.linkTo(title.start)
                    }
                },
            )
        }
        androidx.compose.material3.Text (
            descriptionText,
            descriptionModifier,
            color = Color.White,
            style = ScreenTextStyles.description,
        )
        val ctaColor = androidx.compose.ui.res.colorResource(R.color.primary_700)
        val ctaModifier = with(scope) {
            Modifier.constrainAs(
                ref = cta,
                constrainBlock = androidx.compose.runtime.remember {
                    CtaConstraints
                },
            )
        }
            .background(color = androidx.compose.ui.graphics.Color.White, shape = androidx.compose.material3.MaterialTheme.shapes.b)
            .padding(horizontal = 8.dp, vertical = 4.dp)
        androidx.compose.material3.Text (
            ctaText,
            ctaModifier,
            color = ctaColor,
            style = ScreenTextStyles.cta,
        )
        val newHelpersHashCode = scope.helpersHashCode
        // Example: a prior value of 5 that is still 5 schedules nothing; a change to 7 runs
        // onHelpersChanged once after this composition is applied.
        if (oldHelpersHashCode != newHelpersHashCode) {
            androidx.compose.runtime.SideEffect(
                effect = onHelpersChanged,
            )
        }
    }
}
