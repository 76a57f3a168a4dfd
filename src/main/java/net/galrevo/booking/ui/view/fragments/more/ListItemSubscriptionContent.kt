/*
 * Composes the three children of a constraint layout item: a title, a description placed under it,
 * and a call-to-action text drawn as a white pill at the end. Each composition writes
 * contentTracker first, so a measure pass that reads it can be invalidated. It then rebuilds
 * references on the shared scope. After the composition is applied, a remembered
 * ListItemSubscriptionSideEffect publishes a snapshot of the scope's container.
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
import kotlinx.coroutines.channels.Channel
import net.galrevo.booking.R
import unnamed.ScreenTextStyles
import unnamed.ev2
import unnamed.rfa
import unnamed.wba

class ListItemSubscriptionContent(
    private val contentTracker: MutableState<Unit>,

    private val compositionSource: rfa<ev2>,

    private val scope: ConstraintLayoutScope,

    private val channel: Channel<wba>,

    private val start: MutableState<wba?>,

    private val end: MutableState<wba?>,

    private val titleText: String,

    private val descriptionText: String,

    private val ctaText: String
) : @Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only ev2.Unknown is replaced here; any other value already held is left unchanged.
        if (compositionSource.a == ev2.Unknown) {
            compositionSource.a = ev2.Content
        }
        // Reset must come before createRefs so that every composition hands out references from a
        // fresh start, rather than adding to those made last time.
        scope.reset()
        val (title, description, cta) = scope.createRefs()
        val titleModifier = with(scope) {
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
            // Keyed on title, so the block is rebuilt only when that reference changes. It sets
            // the description directly below the title and aligns their start edges.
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
        // Background is applied before padding, so the 8 dp and 4 dp insets fall inside the white
        // shape: a 40 by 16 dp text gives a 56 by 24 dp pill.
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
        // Keyed only on scope and channel, so the same effect object is reused while those stay
        // equal, even if start or end change.
        val sideEffect = androidx.compose.runtime.remember(scope, channel) {
            ListItemSubscriptionSideEffect(
                scope = scope,
                start = start,
                end = end,
                channel = channel,
            )
        }
        androidx.compose.runtime.SideEffect(
            effect = sideEffect,
        )
    }
}
