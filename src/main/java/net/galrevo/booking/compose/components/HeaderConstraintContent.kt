/*
 * Composes a header inside a ConstraintLayout scope with a bold title, an OK row holding a check
 * icon and a label, and a cancel label. Each of the three is bound to its own reference. Every
 * call writes the content tracker, which HeaderMeasurePolicy reads as well, then rebuilds the
 * references and children. After composition succeeds, HeaderSideEffect receives the same scope,
 * start and end holders, and channel.
 */
package net.galrevo.booking.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import net.galrevo.booking.R
import unnamed.ColorPalette
import unnamed.CompositionSource
import unnamed.CompositionSourceState
import unnamed.ConstrainToParentLinker
import unnamed.ConstraintsApplier
import unnamed.EventChannel
import unnamed.TitleLinker
import unnamed.ValueWithSetter

class HeaderConstraintContent(private val contentTracker: ValueWithSetter<Unit>,
                              private val compositionSource: CompositionSource,
                              private val scope: ConstraintLayoutScope,
                              private val channel: EventChannel,
                              private val start: ValueWithSetter<ConstraintsApplier?>,
                              private val end: ValueWithSetter<ConstraintsApplier?>,
                              private val title: String,
                              private val onOkClick: () -> Unit,
                              private val onCancelClick: () -> Unit,
                              private val cancelText: String,
                              private val horizontalMargin: Float,
                              private val verticalMargin: Float,
                              private val okText: String) {


    @Composable
    operator fun invoke() {
	    // This write happens on every composition. HeaderMeasurePolicy.measure reads the same
	    // holder.
	    contentTracker.value = Unit
	    // Only the first composition moves the source out of Unknown, and any other state is left
	    // unchanged.
	    if (compositionSource.state == CompositionSourceState.Unknown){
		    compositionSource.state = CompositionSourceState.Content
	    }
	    with(scope) {
		    // reset() runs before createRefs(), so each recomposition gets a fresh set of three
		    // references instead of adding to earlier ones.
		    reset()
		    // The three references are taken in order: title, OK button, cancel button.
		    val (titleId, btn, btnCancel) = createRefs()
		    // The title fills the width, and TitleLinker positions it using the OK button
		    // reference and both margins.
		    TextBold18(
			    modifier = Modifier
				    .fillMaxWidth()
				    .constrainAs(
					    ref = titleId,
					    constrainBlock = TitleLinker(btn, horizontalMargin, verticalMargin)
				    ),
			    text = title,
			    color = ColorPalette.titleColor
		    )
		    // clickable comes before constrainAs, so the whole row responds to onOkClick, both the
		    // icon and the label. HeaderButtonsConstraints receives both button references.
		    Row(
			    modifier = Modifier
				    .clickable(
					    onClick = onOkClick
				    )
				    .constrainAs(
					    ref = btn,
					    constrainBlock = HeaderButtonsConstraints(btn, btnCancel)
				    )
				    .wrapContentWidth(),
			    horizontalArrangement = Arrangement.Start,
			    verticalAlignment = Alignment.CenterVertically
		    ) {
			    // The content description is null, so the OK label alone names the action.
			    Icon(
				    painter = painterResource(id = R.drawable.ic_check_primary_500),
				    contentDescription = null,
				    modifier = Modifier.size(24.dp),
				    tint = ColorPalette.okIconTint,
			    )
			    TextExtraBold16(
				    text = okText,
				    color = ColorPalette.okTextColor,
				    modifier = Modifier.padding(
					    horizontal = 4.dp,
					    vertical = 6.dp
				    )
			    )
		    }
		    // Padding comes after clickable, so the 12 dp by 6 dp padding is inside the click
		    // area. ConstrainToParentLinker positions the label relative to the OK button.
		    TextExtraBold16(
			    text = cancelText,
			    color = ColorPalette.cancelTextColor,
			    modifier = Modifier
				    .clickable(
					    onClick = onCancelClick
				    )
				    .padding(
					    horizontal = 12.dp,
					    vertical = 6.dp
				    )
				    .constrainAs(
					    ref = btnCancel,
					    constrainBlock = ConstrainToParentLinker(btn, horizontalMargin)
				    )
				    .wrapContentWidth()
		    )
		    // The side effect is registered on every composition and runs only after that
		    // composition is applied.
		    SideEffect(HeaderSideEffect(this, start, end, channel))

	    }
    }
}
